/*
 * Default ShareCardStyle that leaves the share card's layout as it is. Every bind, attach and
 * align hook does nothing, and most int or float hooks that take a value return it unchanged. The
 * remaining getters return fixed numbers or dp sizes converted to pixels and scaled through
 * DimensionUtils2.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class NoOpLayoutConfig implements ShareCardStyle {
    public static final NoOpLayoutConfig INSTANCE = new NoOpLayoutConfig();

    @Override
    public final boolean shouldUseCustomLayout() {
        return false;
    }

    @Override
    public final boolean shouldAdjustIcon() {
        return false;
    }

    @Override
    public final void attachLayout(RelativeLayout container) {}

    /**
     * Identity mapping. This and the other single-value int hooks (spacing, adjusted, scaled,
     * clamped, inset, height offset) pass v straight back, so 120 returns 120.
     */
    @Override
    public final int getOffsetForWidth(int v) {
        return v;
    }

    @Override
    public final int getSpacing(int v) {
        return v;
    }

    @Override
    public final int getLabelTextSize() {
        // A fixed 12, returned without dp conversion or scaling, unlike getTextSize.
        return 12;
    }

    @Override
    public final void alignViews(View anchor, View target, int left, int top, int right, int bottom, int gravity) {}

    @Override
    public final void bindTitle(TuxTextView titleView) {}

    @Override
    public final void updateMargins(int left, int top, int right, int bottom, int gravity, View target) {}

    @Override
    public final int getAdjustedSize(int v) {
        return v;
    }

    @Override
    public final int getExtraMargin() {
        return 0;
    }

    @Override
    public final int getItemHeight() {
        // A fixed 49, returned as a raw number with no conversion.
        return 49;
    }

    @Override
    public final void bindIcon(View iconContainer, TuxIconView iconView) {}

    @Override
    public final IconLayoutParams createIconLayoutParams(int marginStart, int marginTop, int marginEnd, int result, int addFlag, int modeIndex) {
        // Packs the six arguments into an IconLayoutParams without change, in the same order.
        return new IconLayoutParams(marginStart, marginTop, marginEnd, result, addFlag, modeIndex);
    }

    @Override
    public final void bindContainer(View target, ConstraintLayout source, TuxIconView icon, TuxIconView iconAlt, TuxTextView title) {}

    @Override
    public final int getIconSize() {
        // Converts 48 dp to pixels, then passes the result through DimensionUtils2.scale.
        // getTextSize and getMinSize follow the same two steps with 54 dp and 36 dp.
        return DimensionUtils2.scale(DpConverter2.dpToPx(48));
    }

    @Override
    public final void bindLabel(CheckableView badgeView, TuxTextView iconView) {}

    @Override
    public final int getScaledSize(int v) {
        return v;
    }

    @Override
    public final boolean isCompact() {
        return false;
    }

    @Override
    public final void bindBadge(TuxIconView iconView) {}

    @Override
    public final void attachToParent(ViewGroup contentViewParent) {}

    @Override
    public final int getTextSize() {
        return DimensionUtils2.scale(DpConverter2.dpToPx(54));
    }

    @Override
    public final int getClampedSize(int v) {
        return v;
    }

    @Override
    public final int getBoundedSize(boolean flag) {
        // The flag only chooses between two fixed values: true gives 93 and false gives 92.
        if (flag) {
            return 93;
        }
        return 92;
    }

    @Override
    public final int getPaddedSize(int v, boolean flag) {
        // The flag is ignored and v comes back as it was.
        return v;
    }

    @Override
    public final int getOffsetForHeight(int v) {
        return v;
    }

    @Override
    public final boolean isVisibleState() {
        return false;
    }

    @Override
    public final int getInsetSize(int v) {
        return v;
    }

    @Override
    public final TabletRightItemSize createFloatLayout(float coef1, float coef2, float extra1, float extra2, float extra3, float extra4, float extra5, float extra6, float extra7, boolean flag) {
        // Passes the arguments through, except that 40.0F is inserted as the second constructor
        // value and flag is dropped. As a result, coef2 and the extras each shift one position to
        // the right.
        return new TabletRightItemSize(coef1, 40.0F, coef2, extra1, extra2, extra3, extra4, extra5, extra6, extra7);
    }

    @Override
    public final int getMaxSize() {
        // A fixed 32, returned without dp conversion or scaling.
        return 32;
    }

    @Override
    public final int getMinSize() {
        return DimensionUtils2.scale(DpConverter2.dpToPx(36));
    }

    @Override
    public final float getScaledFloat(float v) {
        // Float identity: v is returned unchanged.
        return v;
    }
}
