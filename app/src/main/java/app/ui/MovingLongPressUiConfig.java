/*
 * Holds spacing and padding for a moving long-press layout, resolved to pixels once at
 * construction and never changed after. Each bit of a mask chooses a dp default, converted to px
 * and rounded; equals, hashCode and toString all cover the same three fields.
 */
package app.ui;

import kotlin.math.MathKt;

/**
 * 移动式长按样式配置。
 *
 * [itemSpacing] 菜单项间距（默认 5dp）。
 * [topPadding] 顶部留白（默认 10dp）。
 * [bottomPadding] 底部留白（默认 12dp）。
 */
public final class MovingLongPressUiConfig {
    public final int itemSpacing;

    public final int topPadding;

    public final int bottomPadding;

    public MovingLongPressUiConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields take their defaults and the passed
        // spacing of 0 is ignored.
        this(0, 7);
    }

    // defaultsMask 的每一位让对应字段取默认值；未选中时 topPadding / bottomPadding 为 0
    public MovingLongPressUiConfig(int itemSpacing, int defaultsMask) {
        // With bit 1 clear the caller's spacing is kept; for example, mask 6 with spacing 8 gives
        // itemSpacing 8 and both paddings at their dp defaults.
        int spacing = (defaultsMask & 1) != 0 ? MathKt.roundToInt(DpConverter2.toPx(Integer.valueOf(5))) : itemSpacing;
        int top = (defaultsMask & 2) != 0 ? MathKt.roundToInt(DpConverter2.toPx(Integer.valueOf(10))) : 0;
        int bottom = (defaultsMask & 4) != 0 ? MathKt.roundToInt(DpConverter2.toPx(Integer.valueOf(12))) : 0;
        this.itemSpacing = spacing;
        this.topPadding = top;
        this.bottomPadding = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovingLongPressUiConfig)) {
            return false;
        }
        if (this.itemSpacing != ((MovingLongPressUiConfig) other).itemSpacing) {
            return false;
        }
        if (this.topPadding != ((MovingLongPressUiConfig) other).topPadding) {
            return false;
        }
        if (this.bottomPadding != ((MovingLongPressUiConfig) other).bottomPadding) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier of 31, so configs that are equal by
        // equals hash the same.
        int hash = Integer.valueOf(this.itemSpacing).hashCode();
        hash = hash * 31 + Integer.valueOf(this.topPadding).hashCode();
        hash = hash * 31 + Integer.valueOf(this.bottomPadding).hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("MovingLongPressUIConfig(itemSpacing=").append(this.itemSpacing).append(", topPadding=").append(this.topPadding).append(", bottomPadding=").append(this.bottomPadding).append(')'));
    }
}
