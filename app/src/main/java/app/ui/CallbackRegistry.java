/*
 * Declares how three callback shapes are registered: one takes an Integer and a Float, one takes
 * no argument, and one takes a String, all returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CallbackRegistry {

    void addProgressCallback(Function2<? super Integer, ? super Float, Unit> callback);

    void addCompletionCallback(Function0<Unit> callback);

    void addStringCallback(Function1<? super String, Unit> callback);
}
