/*
 * Callback that, when a boolean signal arrives as true, makes the checkbox and the discount cell's
 * background match the cell's couponSelected flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

public final class CouponCheckedAction extends AbstractLambda implements Function2 {
    /**
     * May be null; then only the cell background is refreshed.
     */
    public final TuxCheckBox checkBox;
    public final PlatformDiscountsCell cell;
    public final PromotionCouponModule module;

    public CouponCheckedAction(TuxCheckBox tuxCheckBox, PlatformDiscountsCell platformDiscountsCell, PromotionCouponModule promotionCouponModule) {
        super(2);
        this.checkBox = tuxCheckBox;
        this.cell = platformDiscountsCell;
        this.module = promotionCouponModule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueHolder valueHolder = (ValueHolder) obj2;
        // Only the second argument matters, and only a ValueHolder whose value is Boolean true; a
        // null holder or false changes nothing and still returns Unit.
        if (valueHolder != null && (Boolean) valueHolder.value) {
            TuxCheckBox tuxCheckBox = this.checkBox;
            if (tuxCheckBox != null) {
                tuxCheckBox.setChecked(this.cell.couponSelected);
            }
            PlatformDiscountsCell platformDiscountsCell = this.cell;
            boolean couponSelected = platformDiscountsCell.couponSelected;
            String bannerText = this.module.bannerText;
            // The second argument is true when bannerText is null or when a0.LJJJ accepts it.
            platformDiscountsCell.applyCouponBackground(couponSelected, bannerText == null || a0.LJJJ(bannerText));
        }
        return Unit.INSTANCE;
    }
}
