/*
 * Handles taps on the share control of the subscription privilege detail page. Each tap first
 * sends an analytics event and then takes one of two paths. When the page already holds a share
 * image, a runnable that shares it is posted through the page's share button. Otherwise a share
 * poster is built from the page's views and the anchor's avatar by SchemeOpener.buildSharePoster.
 * The page is the only state: it is read on every tap, and its cached view fields are filled in on
 * demand.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailShareClickListener extends ThrottledClickListener4 {
    /**
     * Page whose share image, context, views and privilege data are read on each tap, and whose
     * cached view fields this listener writes back.
     */
    public final SubPrivilegeDetailFullPage page;

    public PrivilegeDetailShareClickListener(SubPrivilegeDetailFullPage subPrivilegeDetailFullPage) {
        this.page = subPrivilegeDetailFullPage;
    }

    /**
     * The event is sent on every tap, even when neither share path can run because the context or
     * the share button is missing.
     */
    @Override
    public final void onSingleClick(View view) {
        SubPrivilegeDetailFullPage subPrivilegeDetailFullPage = this.page;
        EventBuilder2 x = EventFactory.createEvent("livesdk_subscribe_privilege_preview_share");
        x.putValue(subPrivilegeDetailFullPage.enterFrom, "show_entrance");
        x.send();
        // A non-null share image selects the posting path; null means a poster has to be built
        // first.
        ShareImage shareImage = this.page.subscriptionStatus;
        if (shareImage == null) {
            Context context = this.page.getContext();
            // Without a context the poster path is skipped entirely, so the tap only records the
            // event.
            if (context != null) {
                SubPrivilegeDetailFullPage subPrivilegeDetailFullPage2 = this.page;
                ShareImgPoster shareImgPoster = new ShareImgPoster(subPrivilegeDetailFullPage2);
                ReturnUnitSupplier4 returnUnitSupplier4 = new ReturnUnitSupplier4();
                // The poster object, a supplier and the page are bundled into the load listener
                // that goes to buildSharePoster.
                SubLinkShareImgLoadListener2 subLinkShareImgLoadListener2 = new SubLinkShareImgLoadListener2(subPrivilegeDetailFullPage2, shareImgPoster, returnUnitSupplier4);
                // Each view field on the page is looked up only while it is null and then cached,
                // so the first tap searches the view tree and later taps reuse the result. If the
                // page has no view yet, the field stays null and the lookup is tried again on the
                // next tap.
                if (subPrivilegeDetailFullPage2.rootLayout == null) {
                    View view2 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.rootLayout = view2 == null ? null : (ConstraintLayout) view2.findViewById(R.id.vt0);
                }
                ConstraintLayout constraintLayout = subPrivilegeDetailFullPage2.rootLayout;
                if (subPrivilegeDetailFullPage2.avatarView == null) {
                    View view3 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.avatarView = view3 == null ? null : (AvatarImageView4) view3.findViewById(R.id.m90);
                }
                AvatarImageView4 avatarImageView4 = subPrivilegeDetailFullPage2.avatarView;
                if (subPrivilegeDetailFullPage2.coverView == null) {
                    View view4 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.coverView = view4 == null ? null : (AvatarImageView4) view4.findViewById(R.id.m8y);
                }
                AvatarImageView4 avatarImageView42 = subPrivilegeDetailFullPage2.coverView;
                if (subPrivilegeDetailFullPage2.emptyLayout == null) {
                    View view5 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.emptyLayout = view5 == null ? null : (ConstraintLayout) view5.findViewById(R.id.vt1);
                }
                ConstraintLayout constraintLayout2 = subPrivilegeDetailFullPage2.emptyLayout;
                if (subPrivilegeDetailFullPage2.priceView == null) {
                    View view6 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.priceView = view6 == null ? null : (AvatarImageView4) view6.findViewById(R.id.m91);
                }
                AvatarImageView4 avatarImageView43 = subPrivilegeDetailFullPage2.priceView;
                if (subPrivilegeDetailFullPage2.priceDescView == null) {
                    View view7 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.priceDescView = view7 == null ? null : (AvatarImageView4) view7.findViewById(R.id.m8z);
                }
                AvatarImageView4 avatarImageView44 = subPrivilegeDetailFullPage2.priceDescView;
                if (subPrivilegeDetailFullPage2.shareView == null) {
                    View view8 = subPrivilegeDetailFullPage2.getView();
                    subPrivilegeDetailFullPage2.shareView = view8 == null ? null : (AvatarImageView4) view8.findViewById(R.id.m94);
                }
                AvatarImageView4 avatarImageView45 = subPrivilegeDetailFullPage2.shareView;
                GetSubPrivilegeDetailResponse.Data data = subPrivilegeDetailFullPage2.privilegeData;
                User anchorDetail;
                ImageModel avatarMedium;
                List<String> urls;
                String str;
                // first avatar url of the anchor, or empty
                if (data == null || (anchorDetail = data.anchorDetail) == null
                        || (avatarMedium = anchorDetail.getAvatarMedium()) == null
                        || (urls = ImageUrlExtractor.extractUrls(avatarMedium)) == null
                        || (str = (String) ListUtils10.getOrNull(0, urls)) == null) {
                    str = "";
                }
                // The avatar model is passed alongside its URL. It stays null when there is no
                // data or anchor, whereas the URL falls back to an empty string, so an anchor
                // without an avatar gives an empty URL and a null model.
                ImageModel avatarModel = null;
                GetSubPrivilegeDetailResponse.Data data1 = subPrivilegeDetailFullPage2.privilegeData;
                if (data1 != null) {
                    User anchorDetail1 = data1.anchorDetail;
                    if (anchorDetail1 != null) {
                        avatarModel = anchorDetail1.getAvatarMedium();
                    }
                }
                // Any of the six views may still be null here if its lookup found nothing.
                SchemeOpener.buildSharePoster(constraintLayout, avatarImageView4, avatarImageView42, constraintLayout2, avatarImageView43, avatarImageView44, avatarImageView45, context, subLinkShareImgLoadListener2, str, avatarModel);
            }
        } else {
            // The share runnable is posted through the share button's view, so nothing is shared
            // when the page has no share button.
            LiveIconView shareButton = subPrivilegeDetailFullPage.getShareButton();
            if (shareButton != null) {
                HandlerHook.viewPost(shareButton, new SubLinkShareRunnableAlt(subPrivilegeDetailFullPage, shareImage));
            }
        }
    }
}
