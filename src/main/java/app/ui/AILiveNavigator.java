/*
 * Declares navigation that dispatches an action, supplies a title, and shows a confirm prompt with
 * confirm and cancel callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AILiveNavigator extends ComponentMarker {
    void dispatchAction(AILiveAction action);

    String getTitle();

    void showConfirm(Function0<Unit> onConfirm, Function0<Unit> onCancel);
}
