/*
 * Deferred task that shows a referral banner in one feed cell. It reads the banner from the page
 * cache named by the helper's cacheId, maps its bannerType to one of five slots, inflates the
 * cell's outer layout and inner stubs once, then reuses or creates a per-slot view host and binds
 * it. The helper's rootView, stubs, viewCache, currentType and currentHost persist across runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferralBannerBindTask extends LambdaBase implements Function0<Unit> {
    public final String bannerKey;
    public final int bannerIndex;
    public final View bg;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final ReferralCellHelper cellHelper;
    public final Context context;
    public final ViewStub stub;

    /**
     * Argument order differs from field order: the int is the banner index, and the four trailing
     * views become bg, fourth, fifth and sixth.
     */
    public ReferralBannerBindTask(String str, ReferralCellHelper referralCellHelper, Context context, ViewStub viewStub, int i, View view, View view2, View view3, View view4) {
        super(0);
        this.bannerKey = str;
        this.bannerIndex = i;
        this.bg = view;
        this.fourth = view2;
        this.fifth = view3;
        this.sixth = view4;
        this.cellHelper = referralCellHelper;
        this.context = context;
        this.stub = viewStub;
    }

    @Override
    public Unit invoke() {
        // A null key is looked up as the empty string, and that same string is later passed to
        // bind.
        String str = bannerKey;
        if (str == null) {
            str = "";
        }
        ReferralFeedBanner banner = PageCacheUtils.cacheFor(cellHelper.cacheId).getBanner(str);
        // A missing banner counts as type 0, which selects the default slot.
        int intValue = banner != null ? banner.bannerType : 0;
        // Error code 1 is reported with the banner type before any view work.
        if (context == null) {
            IncentiveFeedErrorReporter.reportError(1, intValue, "context null");
            return Unit.INSTANCE;
        }
        // The outer layout is inflated only on this helper's first run; later runs reuse rootView
        // and the five stubs found inside it.
        if (cellHelper.rootView == null) {
            stub.setLayoutResource(R.layout.fwl);
            cellHelper.rootView = stub.inflate();
            View view = cellHelper.rootView;
            cellHelper.defaultStub = view != null ? (ViewStub) view.findViewById(R.id.xr9) : null;
            View view2 = cellHelper.rootView;
            cellHelper.typeOneStub = view2 != null ? (ViewStub) view2.findViewById(R.id.xr8) : null;
            View view3 = cellHelper.rootView;
            cellHelper.typeTwoStub = view3 != null ? (ViewStub) view3.findViewById(R.id.xr_) : null;
            View view4 = cellHelper.rootView;
            cellHelper.typeThreeStub = view4 != null ? (ViewStub) view4.findViewById(R.id.xrb) : null;
            View view5 = cellHelper.rootView;
            cellHelper.typeFourStub = view5 != null ? (ViewStub) view5.findViewById(R.id.xra) : null;
        }
        // Slot mapping: 8 to 1, 9 to 2, 10 to 3, 100 to 4, anything else to 0; for example,
        // bannerType 9 picks typeTwoStub.
        int i = intValue == 100 ? 4 : intValue != 8 ? intValue != 9 ? intValue != 10 ? 0 : 3 : 2 : 1;
        ViewStub viewStub = null;
        switch (i) {
            case 1:
                viewStub = cellHelper.typeOneStub;
                break;
            case 2:
                viewStub = cellHelper.typeTwoStub;
                break;
            case 3:
                viewStub = cellHelper.typeThreeStub;
                break;
            case 4:
                viewStub = cellHelper.typeFourStub;
                break;
            default:
                viewStub = cellHelper.defaultStub;
                break;
        }
        if (viewStub == null) {
            IncentiveFeedErrorReporter.reportError(2, intValue, "innerStub null");
            return Unit.INSTANCE;
        }
        ReferralCellHelper referralCellHelper2 = cellHelper;
        // When the slot changes, the previous host's views are reset first.
        if (referralCellHelper2.currentType != i && referralCellHelper2.currentHost != null) {
            referralCellHelper2.currentHost.resetViews();
        }
        View view6 = cellHelper.rootView;
        if (view6 != null) {
            ViewUtils5.setViewVisibility(0, view6);
        }
        Integer valueOf = Integer.valueOf(i);
        HashMap hashMap = cellHelper.viewCache;
        ReferralCellHelper referralCellHelper3 = cellHelper;
        // Hosts are cached per slot, not per banner, so different types that land in slot 0 share
        // one host.
        BannerViewHost bannerViewHost = (BannerViewHost) hashMap.get(valueOf);
        if (bannerViewHost == null) {
            ReferralFeedBanner banner2 = PageCacheUtils.cacheFor(referralCellHelper3.cacheId).getBanner(str);
            if (banner2 == null) {
                bannerViewHost = new ReferralBannerView2();
            } else {
                int i2 = banner2.bannerType;
                // The host class comes from bannerType: 8 gives ReferralBannerView3, 9
                // ReferralBannerView, 10 SpecialCardBanner, 100 ReferralBannerView4, and 1, 2 or
                // any other type ReferralBannerView2.
                bannerViewHost = (i2 == 1 || i2 == 2) ? new ReferralBannerView2() : i2 == 100 ? new ReferralBannerView4() : i2 != 8 ? i2 != 9 ? i2 != 10 ? new ReferralBannerView2() : new SpecialCardBanner() : new ReferralBannerView() : new ReferralBannerView3();
            }
            hashMap.put(valueOf, bannerViewHost);
        }
        referralCellHelper3.currentHost = bannerViewHost;
        cellHelper.currentType = i;
        cellHelper.currentHost.bind(viewStub, str, context, bannerIndex, bg, fourth, fifth, sixth, cellHelper.cacheId);
        return Unit.INSTANCE;
    }
}
