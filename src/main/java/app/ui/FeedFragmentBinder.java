/*
 * FeedBinder2 whose constructor keeps none of its arguments and whose bind call does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FeedFragmentBinder implements FeedBinder2 {
    public FeedFragmentBinder(FeedContext feedContext, CellContextState cellContextState, Fragment fragment) {
    }

    @Override // app.ui.FeedBinder2
    public final void bind() {
    }
}
