/*
 * Filters item lists through Kotlin continuations, either directly or by first fetching item
 * states through an ItemStateLoader.
 */
package app.ui;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface ItemFilterSource {
    <T> Object filter(List<? extends T> list, Continuation<? super List<? extends T>> c);

    Object filterWithLoader(ItemStateLoader loader, List ids, Continuation c);
}
