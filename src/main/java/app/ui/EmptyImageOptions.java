/*
 * ImageDisplayOptions that asks for nothing: no tint, shape, action or overlay (all null), not
 * selected, and zero width, height and border.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyImageOptions implements ImageDisplayOptions {
    @Override
    public final Integer getTintColor() {
        return null;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final FrameShape getShape() {
        return null;
    }

    @Override
    public final Function1<IconDrawableBuilder, Unit> getAction() {
        return null;
    }

    @Override
    public final DisplayStyle getOverlayType() {
        return null;
    }

    @Override
    public final Integer getBorderWidth() {
        // The border width is a boxed 0 rather than null, unlike the other Integer getter,
        // getTintColor.
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
