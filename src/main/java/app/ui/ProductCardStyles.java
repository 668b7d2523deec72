/*
 * Holds product-card spacing constants in pixels and three static helpers. createConfig builds an
 * AnchorProductDecoration, replacing arguments with defaults where a bitmask asks. postText queues
 * a runnable with a text view's current text onto that view. updateCartAction decides how a cart
 * icon or button appears from the product's platform and availability flags.
 */
package app.ui;

import Y.ARunnableS8S1100000_5;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * 商品卡片样式配置
 */
public final class ProductCardStyles {

    public static final ProductCardStyles DEFAULT = new ProductCardStyles();

    // 统一间距常量 (px)
    public static final int spacing4dp = DpUtils2.dpToPx(4.0);
    public static final int spacing7dp = DpUtils2.dpToPx(7.0);
    public static final int spacing8dp = DpUtils2.dpToPx(8.0);
    public static final int spacing12dp = DpUtils2.dpToPx(12.0);
    public static final int spacing16dp = DpUtils2.dpToPx(16.0);

    /**
     * Each set bit of defaultsMask swaps one argument for its default: 2 makes flag false, 4 sets
     * outerSpacing to 16 dp, 8 sets itemSpacing to 12 dp, 16 sets innerSpacing to 4 dp. For
     * example, mask 12 keeps the passed flag and innerSpacing but uses 16 dp outer and 12 dp item
     * spacing.
     */
    public static AnchorProductDecoration createConfig(ProductCardStyles styles,
                                                       List items,
                                                       boolean flag,
                                                       int outerSpacing,
                                                       int itemSpacing,
                                                       int innerSpacing,
                                                       int defaultsMask) {

        if ((defaultsMask & 2) != 0) {
            flag = false;
        }
        if ((defaultsMask & 4) != 0) {
            outerSpacing = spacing16dp;
        }
        if ((defaultsMask & 8) != 0) {
            itemSpacing = spacing12dp;
        }
        if ((defaultsMask & 16) != 0) {
            innerSpacing = spacing4dp;
        }
        // The constructor order is itemSpacing, innerSpacing, items, outerSpacing, flag, which is
        // not this method's parameter order.
        return new AnchorProductDecoration(itemSpacing, innerSpacing, items, outerSpacing, flag);
    }

    public static void postText(TuxTextView textView) {
        if (textView == null) return;
        // The text is read now, at posting time, so edits made before the runnable runs are not in
        // content.
        String content = textView.getText().toString();
        HandlerHook.viewPost(textView, new ARunnableS8S1100000_5(textView, content, 0));
    }

    public static void updateCartAction(View view, boolean available, boolean unavailable, AnchorProductInfoModel anchorProductInfoModel) {
        Integer platform = anchorProductInfoModel.getExtraData().getPlatform();
        // Only platform 5 gets a cart control; a null or other platform makes the view invisible
        // (4) while it keeps its layout space.
        if (platform != null && platform.intValue() == 5) {
            if (view instanceof TuxIconView) {
                TuxIconView tuxIconView = (TuxIconView) view;
                ViewUtils5.setVisibility(0, tuxIconView);
                tuxIconView.setIconRes(R.raw.icon_add_shopping_cart_ltr);
                tuxIconView.setBackground(null);
                // If neither flag is set, the icon stays visible with its default tint and the
                // button is left as it was.
                if (available) {
                    tuxIconView.setTintColorRes(R.attr.zd);
                    return;
                } else if (unavailable) {
                    tuxIconView.setTintColorRes(R.attr.a0z);
                    return;
                }
            } else if (view instanceof TuxButton) {
                TuxButton tuxButton = (TuxButton) view;
                if (available) {
                    tuxButton.setEnabled(true);
                    return;
                } else if (unavailable) {
                    tuxButton.setEnabled(false);
                    // The disabled button is still allowed to take clicks.
                    tuxButton.setSupportClickWhenDisable(true);
                    return;
                }
            }
        } else {
            ViewVisibility4.setVisibility(4, view);
        }
        return;
    }
}
