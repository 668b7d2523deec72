/*
 * Returns a newly built BoardEditViewModel, constructed with argument 0, each time it is invoked,
 * keeping no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultBoardItemModelProvider extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new BoardEditViewModel(0);
    }

    public DefaultBoardItemModelProvider() {
        super(0);
    }
}
