/*
 * Activity result listener that calls the selector's onSuccess only for RESULT_OK (-1) and ignores
 * every other code.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

public final class ResultOkCallback<O> implements ResultListener {
    public final AccountTypeSelector state;

    public ResultOkCallback(AccountTypeSelector accountTypeSelector) {
        this.state = accountTypeSelector;
    }

    @Override
    public final void onResult(Object obj) {
        // The argument must be an ActivityResult, because any other type fails the cast.
        if (((ActivityResult) obj).getResultCode() == -1) {
            this.state.onSuccess.invoke();
        }
    }
}
