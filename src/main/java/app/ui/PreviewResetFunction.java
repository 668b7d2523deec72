/*
 * Stateless function mapping a PhotoState to PhotoState.copy of it with fixed arguments. Unlike
 * PreviewDefaultResetFunction, it passes Boolean.FALSE rather than null in the slot after the four
 * false values, and it uses a different trailing int.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

/**
 * Lambda that copies the photo state, setting one nullable Boolean flag to false.
 */
public final class PreviewResetFunction extends _0mlQ implements Function1 {

    public PreviewResetFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        // A non-PhotoState input fails the cast with ClassCastException; a null input passes the
        // cast and reaches copy as null.
        PhotoState previewState = (PhotoState) state;
        return PhotoState.copy(
                previewState,
                0,
                0,
                false,
                false,
                false,
                false,
                Boolean.FALSE,
                false,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                4194239
        );
    }
}
