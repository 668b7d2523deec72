/*
 * State reducer that ignores the current state and always returns a new QuickShareState(0),
 * resetting whatever that constructor sets.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareVM;

import kotlin.jvm.functions.Function1;

public final class QuickShareStateReset extends LambdaBase implements Function1 {

    public final QuickShareVM viewModel;

    public QuickShareStateReset(QuickShareVM quickShareVM) {
        super(1);
        this.viewModel = quickShareVM;
    }

    @Override
    public final Object invoke(Object obj) {
        // Calling getClass throws NullPointerException when the view model is null, before any
        // state is built.
        this.viewModel.getClass();
        return new QuickShareState(0);
    }
}
