/*
 * Callback that takes a cause; subclasses route invoke to onCancelled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler5 implements Function1<Throwable, Unit> {
    public abstract void onCancelled(Throwable cause);
}
