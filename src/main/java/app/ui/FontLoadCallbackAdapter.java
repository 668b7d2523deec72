/*
 * Turns load outcomes into one completion action. Success just runs the action; failure sets the
 * shared flag first and then runs the same action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontLoadCallbackAdapter implements FontLoadCallback3 {
    public final Function0<Unit> successCallback;
    public final BooleanHolder failedFlag;

    public FontLoadCallbackAdapter(
            LoadFinishedAction successCallback,
            BooleanHolder failedFlag) {
        this.successCallback = successCallback;
        this.failedFlag = failedFlag;
    }

    @Override
    public void onSuccess() {
        successCallback.invoke();
    }

    @Override
    public void onFail() {
        // The flag is set before the action runs, so the action can read it to tell failure from
        // success.
        failedFlag.element = true;
        successCallback.invoke();
    }
}
