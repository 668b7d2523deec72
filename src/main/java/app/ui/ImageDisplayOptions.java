/*
 * Read-only contract for how an image is shown: width, height, border width, tint, frame shape,
 * overlay style, a selection flag and an optional action that takes an IconDrawableBuilder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ImageDisplayOptions extends RefMarker {
    DisplayStyle getOverlayType();

    Function1<IconDrawableBuilder, Unit> getAction();

    /**
     * Border width and tint are boxed Integers, so an implementation may return null for either
     * one.
     */
    Integer getBorderWidth();

    int getHeight();

    Integer getTintColor();

    int getWidth();

    boolean isSelected();

    FrameShape getShape();
}
