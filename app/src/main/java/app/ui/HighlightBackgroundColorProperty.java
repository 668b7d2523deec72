/*
 * A Kotlin property reference to the highlightBackgroundColor getter of
 * MusicHighlightBackgroundState, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighlightBackgroundColorProperty extends PropertyReference1Impl {
    public static final HighlightBackgroundColorProperty INSTANCE = new HighlightBackgroundColorProperty();

    @Override
    public final Object get(Object musicHighlightBackgroundState) {
        // Throws ClassCastException if musicHighlightBackgroundState is not a
        // MusicHighlightBackgroundState.
        return ((MusicHighlightBackgroundState) musicHighlightBackgroundState).getHighlightBackgroundColor();
    }

    public HighlightBackgroundColorProperty() {
        // The signature string names the JVM getter and shows that it returns a kotlin.Pair, which
        // is what get hands back for each state.
        super(MusicHighlightBackgroundState.class, "highlightBackgroundColor",
                "getHighlightBackgroundColor()Lkotlin/Pair;", 0);
    }
}
