/*
 * Component contract pairing a suspend-style check that resumes with a Boolean, plus a dismiss
 * call.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface AwaitableCheck extends ComponentMarker {
    Object checkSaved(Continuation<? super Boolean> continuation);

    void dismiss();
}
