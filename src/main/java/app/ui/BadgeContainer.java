/*
 * Wraps one brand tag view that is sized to its content and placed at the end side in RTL or the
 * start side otherwise. The helper then gives it 6dp of padding.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class BadgeContainer extends FrameLayout {
    public final BrandTagLayout badgeView;

    public BadgeContainer(Context context) {
        super(context, null, 0);
        BrandTagLayout brandTagLayout = new BrandTagLayout(context, null, 6);
        this.badgeView = brandTagLayout;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = RtlUtils6.isRtl() ? 8388613 : 8388611;
        addView(brandTagLayout, layoutParams);
        RtlUtils4.setPadding(brandTagLayout, 0, 0, 0, DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 6)), false, 16);
    }
}
