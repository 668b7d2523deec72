/*
 * Contract for handing each item of an iterable to a consumer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickyDispatcher {
    <T> void dispatch(Iterable<? extends T> iterable, Function1<? super T, Unit> function1);
}
