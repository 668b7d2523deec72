/*
 * Click-tracking action for a subscription banner item. It counts visible benefits, reads the
 * fragment's source and the banner id, and passes them to SubscribeBannerReporter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubLiveBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivilegeBannerTrackAction extends LambdaBase implements Function0 {
    public final PgcSubBannerItem holder;

    public PrivilegeBannerTrackAction(PgcSubBannerItem holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        PgcSubBannerItem bannerItem = this.holder;
        String visibleCount = PGCPrivilegeExtKt.countVisibleBenefits(bannerItem.data);
        // The holder is cast to PgcPrivilegeItem2, so this action needs an item of that type.
        AbsPrivilegeDetailBaseFragment fragment = ((PgcPrivilegeItem2) bannerItem).fragment;
        String fragmentSource;
        // A missing fragment and a null source both become an empty string.
        if (fragment == null || (fragmentSource = fragment.source) == null) {
            fragmentSource = "";
        }
        String bannerId = "";
        PGCSubLiveBanner banner = ((PgcPrivilegeItem2) bannerItem).data.banner;
        if (banner != null) {
            // The numeric id is reported as decimal text, for example 42 becomes "42". Without a
            // banner the id is empty.
            bannerId = Long.valueOf(banner.id).toString();
        }
        SubscribeBannerReporter.reportBannerClick(visibleCount, fragmentSource, bannerId);
        return Unit.INSTANCE;
    }
}
