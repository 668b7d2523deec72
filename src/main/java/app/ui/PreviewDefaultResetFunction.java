/*
 * Stateless function that maps a PhotoState to the result of PhotoState.copy. copy is called with
 * the given state, a fixed list of arguments and a fixed trailing int, so the output depends only
 * on the input state.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

/**
 * Lambda that copies the photo state, resetting one boolean flag to false.
 */
public final class PreviewDefaultResetFunction extends _0mlQ implements Function1 {

    public PreviewDefaultResetFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        // Any input that is not a PhotoState fails here with ClassCastException.
        PhotoState previewState = (PhotoState) state;
        return PhotoState.copy(
                previewState,
                0,
                0,
                false,
                false,
                false,
                false,
                null,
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
                4192255
        );
    }
}
