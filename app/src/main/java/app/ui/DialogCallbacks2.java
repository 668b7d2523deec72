/*
 * Supplies the three handlers a dialog needs: cancel, confirm, and an index-change callback that
 * receives an Integer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface DialogCallbacks2 {
    Function0<Unit> getOnCancel();

    Function1<Integer, Unit> getOnIndexChange();

    Function0<Unit> getOnConfirm();
}
