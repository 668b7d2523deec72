/*
 * Satisfies DraftBoxBinder without acting on anything. bind only tests the view's type into a
 * local, and onDestroy is empty, so attaching this binder leaves the view and model untouched.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

public final class DraftBoxNoopBinder implements DraftBoxBinder {

    public DraftBoxNoopBinder() {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE);
    }

    @Override
    public final void bind(View view, DraftBoxPageViewModel model, DraftEnterFromProvider enterFromProvider) {
        boolean isLazy = view instanceof StatusView4;
    }

    @Override
    public final void onDestroy() {
    }
}
