/*
 * Bottom mask pendant: a plain view stretched across its container and pinned to the bottom edge.
 * Binding resolves two colors from the bound value and paints the view with a top-to-bottom
 * gradient between them. It can also apply a height override taken from the value, and it returns
 * false when there is nothing to paint.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.mask.SeaPdpHeaderMaskPendantVO;

/**
 * 底部蒙层容器view holder
 */
public final class MaskPendantCard extends BasePendantHolder {

    public MaskPendantCard(PendantContainerView container, SearchTreeEntry viewModel) {
        super(new View(container.getContext()), viewModel);
    }

    @Override
    public final FrameLayout.LayoutParams createLayoutParams() {
        // Width -1 is MATCH_PARENT. The default height is the value 80 passed through
        // DpConverter2.convert and then DimensionUtils2.toPixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            -1,
            DimensionUtils2.toPixels(
                DpConverter2.convert(Integer.valueOf(80))
            )
        );
        // Gravity 80 is Gravity.BOTTOM, so the mask hugs the container's bottom edge.
        params.gravity = 80;
        return params;
    }

    @Override
    public final boolean bindValue(Object o) {
        Context context = this.view.getContext();
        SeaPdpHeaderMaskPendantVO vo = (SeaPdpHeaderMaskPendantVO) o;
        // Each end color is resolved only when its source string is present; a missing string
        // leaves that end null.
        Integer top = vo.gradientTopColor != null ? RichTextResolver.resolveColor(vo.gradientTopColor, context) : null;
        Integer bottom = vo.gradientBottomColor != null ? RichTextResolver.resolveColor(vo.gradientBottomColor, context) : null;
        // With neither color available the method returns false before touching anything, so the
        // view keeps its previous background and height.
        if (top == null && bottom == null) return false;
        Integer h = vo.height;
        // A height is applied only when it is positive; null, zero or negative keeps the current
        // height.
        if (h != null && h > 0) {
            Integer height = vo.height;
            int currentHeight = this.view.getHeight();
            // The new height goes through the same convert-then-toPixels path as the default
            // layout height and is set only when the stored value differs from the view's current
            // height.
            if (height == null || height != currentHeight) {
                View root = this.view;
                Integer height2 = vo.height;
                DarkModeChecker2.setHeight(DimensionUtils2.toPixels(DpConverter2.convert(height2)), root);
            }
        }
        Drawable background = this.view.getBackground();
        // An existing GradientDrawable is reconfigured in place; any other background, including
        // none, is replaced with a new top-to-bottom gradient.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            GradientDrawable drawable = (GradientDrawable) background;
            // A missing end falls back to 0, which as an ARGB color is fully transparent. For
            // example, with only a top color the gradient fades from that color to transparent at
            // the bottom.
            Integer first = top != null ? top : 0;
            Integer second = bottom != null ? bottom : 0;
            int[] colors = {first, second};
            drawable.setColors(colors);
            this.view.setBackground(background);
        } else {
            View root = this.view;
            Integer first = top != null ? top : 0;
            Integer second = bottom != null ? bottom : 0;
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{first, second});
            root.setBackground(drawable);
        }
        return true;
    }
}
