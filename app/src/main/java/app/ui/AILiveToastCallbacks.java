/*
 * Declares toast callbacks for a loading state and for messages shown for a given length,
 * optionally with a dismiss callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AILiveToastCallbacks extends ComponentMarker {
    void showLoading(Function0<Unit> action);

    void showMessage(String message, int length);

    void showMessageWithCallback(String message, int length, Function0<Unit> onDismiss);
}
