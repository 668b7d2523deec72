/*
 * Click callback for a subscription banner item. When invoked, it gathers a title, the owning
 * fragment's entrance value and the banner id, passes them to
 * SubscribeBannerReporter.reportBannerClick and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerClickReporter extends LambdaBase implements Function0 {
    public final SubBannerItem item;

    public BannerClickReporter(SubBannerItem subBannerItem) {
        super(0);
        this.item = subBannerItem;
    }

    @Override
    public final Object invoke() {
        // The title goes in as the first argument of reportBannerClick, which stores it under
        // subscribe_state only when it is non-null.
        String title = PrivilegeDetailUtils.getTitle(this.item.data);
        SubPrivilegeItem privilegeItem = this.item;
        AbsPrivilegeDetailBaseFragment fragment = privilegeItem.fragment;
        String showEntrance = "";
        String strValue1;
        // Falls back to an empty string when there is no fragment or its entrance is null.
        if (fragment == null || (strValue1 = fragment.showEntrance) == null) {
            strValue1 = "";
        }
        // The id stays empty without a banner; otherwise id 42 is sent as "42".
        SubLiveBanner banner = privilegeItem.data.banner;
        if (banner != null) {
            String strValue2 = String.valueOf(banner.id);
            if (strValue2 != null) {
                showEntrance = strValue2;
            }
        }
        SubscribeBannerReporter.reportBannerClick(title, strValue1, showEntrance);
        return Unit.INSTANCE;
    }
}
