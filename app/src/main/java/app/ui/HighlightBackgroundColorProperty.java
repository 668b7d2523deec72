package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to MusicHighlightBackgroundState.highlightBackgroundColor, a kotlin Pair,
 * shared through INSTANCE.
 */
public final class HighlightBackgroundColorProperty extends PropertyReference1Impl {
    public static final HighlightBackgroundColorProperty INSTANCE = new HighlightBackgroundColorProperty();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a MusicHighlightBackgroundState.
        return ((MusicHighlightBackgroundState) obj).getHighlightBackgroundColor();
    }

    public HighlightBackgroundColorProperty() {
        super(MusicHighlightBackgroundState.class, "highlightBackgroundColor",
                "getHighlightBackgroundColor()Lkotlin/Pair;", 0);
    }
}
