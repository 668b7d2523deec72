/*
 * Receives a Boolean, and only when it is false clears the list view's selected items and resets
 * its hasSelection flag; a true value leaves the selection untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookStateResetAction extends LambdaBase implements Function1 {
    public final PlaybookListView viewModel;

    @Override
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            this.viewModel.selectedItems.clear();
            this.viewModel.hasSelection = false;
        }
        return Unit.INSTANCE;
    }

    public PlaybookStateResetAction(PlaybookListView viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
