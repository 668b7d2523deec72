/*
 * Click handler for a text span inside a nearby feed notice cell, which branches on the notice's
 * NearbyEntryState. The two region notices launch NearbyRegionLauncher from the host activity. The
 * GPS notice opens the location permission popup and passes it a NoticeGpsPermissionCallback. The
 * first-enter intro opens a help page in the in-app webview. Each handled branch reports a banner
 * click through NearbyBannerTracker; a null type or an unlisted one ends in an unexpected-type log
 * message. The span is drawn without an underline.
 */
package app.ui;

import Y.ARunnableS107S0100000_22;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.IAVSettingService;
import com.ss.android.ugc.nearby.notice.NearbyFeedNoticeCell;
import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Arrays;

import kotlin.text.a0;

public final class NoticeClickListener extends BaseClickableSpan {
    public final NearbyFeedNoticeCell cell;
    public final NearbyEntryState type;

    public NoticeClickListener(NearbyEntryState type, NearbyFeedNoticeCell cell) {
        super();
        this.type = type;
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        NearbyEntryState entryState = this.type;
        // A null type skips the switch and reaches the unexpected-type log at the end, the same
        // way as any type without a case.
        if(entryState != null) {
            switch(entryState) {
                case CONTENT_INSUFFICIENT: {
                    // Only a HostActivity can launch the region screen; when the activity is of
                    // another kind or cannot be found, the click ends silently and nothing is
                    // reported.
                    Activity activity = ActivityResolver2.findActivity(this.cell.itemView.getContext());
                    if(activity instanceof HostActivity) {
                        HostActivity hostActivity = (HostActivity) activity;
                        if(hostActivity != null) {
                            long now = System.currentTimeMillis();
                            NearbyRegionLauncher.INSTANCE.getClass();
                            // The click time in milliseconds and the explore_regions_banner source
                            // tag are passed along; the NON_GPS_SUPPORTED_REGIONS branch passes
                            // null for the tag instead.
                            NearbyRegionLauncher.launch(hostActivity, now, "explore_regions_banner");
                            PageFinder finder = this.cell.getPageFinder();
                            NearbyBannerTracker.instance.getClass();
                            // The click is reported only after the launch call, so it is counted
                            // only when a host activity was found.
                            NearbyBannerTracker.reportBannerClick(this.type, true, finder);
                            return;
                        }
                    }

                    return;
                }
                case GPS_SUPPORTED_REGIONS: {
                    // Unlike the region branches, this one reports the click before any activity
                    // lookup, so the click is counted even when no permission popup can be shown.
                    PageFinder finder = this.cell.getPageFinder();
                    NearbyBannerTracker.instance.getClass();
                    NearbyBannerTracker.reportBannerClick(this.type, true, finder);
                    NearbyFeedNoticeCell noticeCell = this.cell;
                    noticeCell.getClass();
                    LocationTokenCerts.INSTANCE.getClass();
                    // The feed location token certificate is passed to the popup together with the
                    // nearby and double_column scene names.
                    TokenCert cert = LocationTokenCerts.getFeedLocationTokenCert();
                    // Carries the homepage_nearby page name and the click_open_gps_banner source
                    // into the permission popup.
                    ExtensionParams extensionParams = new ExtensionParams("homepage_nearby", "click_open_gps_banner", null, null, false, false, null, null, null, 0x1FC);
                    Activity activity = ActivityResolver2.findActivity(noticeCell.itemView.getContext());
                    if(activity != null) {
                        Fragment fragment = MapUtils6.getFragment(noticeCell);
                        // The callback keeps the cell and the activity: on allow it refreshes the
                        // container, and on cancel or deny it shows a toast and refreshes the
                        // cell's state.
                        NoticeGpsPermissionCallback callback = new NoticeGpsPermissionCallback(noticeCell, activity);
                        LocationPermissionManager.INSTANCE.getClass();
                        LocationPermissionManager.showPermissionPopup("nearby", "double_column", cert, activity, fragment, extensionParams, callback);
                        return;
                    }

                    return;
                }
                case NON_GPS_SUPPORTED_REGIONS: {
                    Activity activity = ActivityResolver2.findActivity(this.cell.itemView.getContext());
                    if(activity instanceof HostActivity) {
                        HostActivity hostActivity = (HostActivity) activity;
                        if(hostActivity != null) {
                            long now = System.currentTimeMillis();
                            NearbyRegionLauncher.INSTANCE.getClass();
                            NearbyRegionLauncher.launch(hostActivity, now, null);
                            PageFinder finder = this.cell.getPageFinder();
                            NearbyBannerTracker.instance.getClass();
                            NearbyBannerTracker.reportBannerClick(this.type, true, finder);
                            return;
                        }
                    }

                    return;
                }
                case FIRST_ENTER_INTRO: {
                    // The help URL comes from the client settings, with a built-in address used
                    // when the setting is null.
                    Context context = this.cell.itemView.getContext();
                    NearbyConstantsHolder.INSTANCE.getClass();
                    String url = NearbyClientSettings.getSettings().learnMoreUrlIntroAndroid;
                    if(url == null) {
                        url = "https://support.example/%s/using-app/exploring-videos/nearby";
                    }

                    String appLanguage = ServiceManager.get().getService(IAVSettingService.class).getAppLanguage();
                    // Fill in the app language where the URL has a placeholder for it.
                    String targetUrl = a0.LJJIIJZLJL(url, "%s", false)
                            ? ViewUtils5.format(url, Arrays.copyOf(new Object[]{appLanguage}, 1))
                            : url;
                    // Opens the page on the webview route with an empty title and the separator
                    // line turned on.
                    SmartRoute route = SmartRouter.buildRoute(context, "aweme://webview");
                    route.withParam("url", targetUrl);
                    route.withParam("title", "");
                    route.withParam("show_separate_line", true);
                    route.open();
                    PageFinder finder = this.cell.getPageFinder();
                    NearbyBannerTracker.instance.getClass();
                    // The click is reported after the route has been opened, so it is counted even
                    // if the page fails to load.
                    NearbyBannerTracker.reportBannerClick(this.type, true, finder);
                    RecyclerView.ViewHolder holder = this.cell;
                    // Schedules a runnable bound to the cell to run on the cell's item view 2000
                    // ms after the click.
                    HandlerHook.viewPostDelay(holder.itemView, new ARunnableS107S0100000_22(holder, 60), 2000L);
                    return;
                }
                default: {
                    break;
                }
            }
        }

        // Reached only for a null type or a type with no case above, because each handled case
        // returns before this line, including when its activity lookup fails.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("get unexpected notice type=").append(this.type));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Removes the underline that the base span's draw state may set, while keeping the rest of
        // the superclass styling.
        paint.setUnderlineText(false);
    }
}
