/*
 * Supplies a new BoardEditViewModel, built with argument 0, on every invoke, with no state kept
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BlankBoardItemModelProvider extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BoardEditViewModel(0);
    }

    public BlankBoardItemModelProvider() {
        super(0);
    }
}
