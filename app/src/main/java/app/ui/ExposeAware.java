/*
 * Views implement this to receive visibility callbacks; a null listener is skipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ExposeAware {
    Function1<Boolean, Unit> getExposeListener();
}
