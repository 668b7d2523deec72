/*
 * Takes a no-argument Kotlin callback to use as the close action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CloseActionHolder {
    void closeAction(Function0<Unit> function0);
}
