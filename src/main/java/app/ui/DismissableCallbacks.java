/*
 * Extends AutoPickView with a way to register no-argument actions run on dismissal.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DismissableCallbacks extends AutoPickView {
    void addDismissAction(Function0<Unit> function0);
}
