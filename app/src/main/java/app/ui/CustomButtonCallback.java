/*
 * Contract that checks enablement for an Integer argument and registers a Kotlin callback that
 * takes a Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CustomButtonCallback {
    boolean checkEnabled(Integer num);

    void setCustomButtonAction(Function1<? super Boolean, Unit> function1);
}
