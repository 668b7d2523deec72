/*
 * Contract for a bubble overlay. Callers style it with color, corner radius, tail side and a
 * config block. They then place it either against a target view with offsets and paddings, or by
 * paddings alone. It also exposes click coordinates and its window location.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BubbleOverlay {
    void setBackgroundDrawColor(int backgroundColor);

    void setCornerRadius(float radiusPx);

    void setHasLeftTail(boolean hasLeftTail);

    void setUI(Function1<? super BubbleConfig3, Unit> block);

    /**
     * Offsets and paddings are boxed Floats, so callers may pass null for them.
     */
    void showAt(int tailOffset, boolean isUseFillTail, boolean dynamicTailOffset,
                View targetView, Float xOffset, Float yOffset,
                Float xPadding, Float yPadding, boolean isUseGravity);

    void showAtRect(Float tailOffset, Float topPadding,
                    Float rightPadding, Float bottomPadding);

    float getClickX();

    float getClickY();

    void getLocationInWindow(int[] outLocation);
}
