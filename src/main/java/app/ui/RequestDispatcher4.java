/*
 * Submits a fetch with a completion callback, or cancels it; each returns a boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RequestDispatcher4 {
    boolean submit(FetchRequest5 fetchRequest5, ResourceResponse2 resourceResponse2, Function1<? super ResourceResponse2, Unit> callback);

    boolean cancel();
}
