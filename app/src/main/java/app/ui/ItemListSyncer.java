/*
 * Suspending update of the items stored under key, with an optional Boolean flag; completes with
 * Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemListSyncer {
    Object updateItems(String key, List<? extends ChatMessage4> items, Boolean flag, Continuation<? super Unit> continuation);
}
