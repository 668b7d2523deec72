/*
 * Marks a view whose Boolean callback ExposeScanner invokes with its visibility.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ExposeTarget {
    Function1<Boolean, Unit> getExposeListener();
}
