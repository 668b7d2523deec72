/*
 * Relays authentication results into NoPasskeyPageViewModel. Errors move continueStatus according
 * to retryCount, success starts the password-removal coroutine on the IO dispatcher in the view
 * model scope, and dismissal does nothing.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.account.passwordless.leaked.NoPasskeyPageViewModel;

public final class NoPasskeyPageCallback implements AuthCallback2 {
    public final NoPasskeyPageViewModel model;

    public NoPasskeyPageCallback(NoPasskeyPageViewModel viewModel) {
        this.model = viewModel;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onError(boolean z, Throwable th, boolean z2) {
        NoPasskeyPageViewModel noPasskeyPageViewModel = this.model;
        // The first error (count 0) publishes PasskeyError and later ones publish
        // PasskeyRetryLimitReached, while a negative count changes nothing. The count rises by one
        // every time, so it goes 0 → 1 → 2.
        if (noPasskeyPageViewModel.retryCount == 0) {
            noPasskeyPageViewModel.continueStatus.setValue(PasskeyError.INSTANCE);
        } else if (noPasskeyPageViewModel.retryCount >= 1) {
            noPasskeyPageViewModel.continueStatus.setValue(PasskeyRetryLimitReached.INSTANCE);
        }
        this.model.retryCount = this.model.retryCount + 1;
    }

    @Override
    public final void onSuccess(String str) {
        NoPasskeyPageViewModel noPasskeyPageViewModel = this.model;
        // getClass() throws NullPointerException before the launch if the model is null; the
        // string passed to onSuccess is not used.
        noPasskeyPageViewModel.getClass();
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(noPasskeyPageViewModel), CoroutineDispatchers.ioDispatcher, null, new RemovePasswordCoroutine(noPasskeyPageViewModel, null), 2);
    }
}
