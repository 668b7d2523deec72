/*
 * Loads by string key, then reports a value to the first callback or an error and a flag to the
 * second.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DataLoader2<T> {
    void load(String str, Function1<? super T, Unit> function1, Function2<? super Throwable, ? super Boolean, Unit> function2);
}
