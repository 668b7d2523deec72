/*
 * Implements IDialogCallback with an empty body in each of its ten overrides. It can be passed
 * wherever a callback is required, and it ignores every result, error, lifecycle or custom event
 * it receives.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

public final class NoOpDialogCallback implements IDialogCallback {
    @Override public final void onResult(HashMap hashMap) { }
    @Override public final void onSubmitted(HashMap hashMap) { }
    @Override public final void onClose() { }
    @Override public final void onDismiss() { }
    @Override public final void onLoaded(HashMap hashMap) { }
    @Override public final void onError(Throwable th) { }
    @Override public final void onShow(int i) { }
    @Override public final void onEvent(String str, String str2, Bundle bundle) { }
    @Override public final void onAttached(Dialog dialog) { }
    @Override public final void onDetached(Dialog dialog) { }
}
