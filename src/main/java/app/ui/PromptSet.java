/*
 * Set of prompts whose changes are queued as coroutines on the main dispatcher, while reads go to
 * a separate snapshot field. add, remove, clear and removeIf each launch a coroutine in
 * GlobalScope with this set and return at once, so a change may not be visible right after the
 * call. anyMatch and toString read only the snapshot, never items.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PromptSet<T> {
    public final Mutex mutex;
    public Set<? extends T> snapshot;
    public final Set<T> items;

    public PromptSet() {
        // Insertion-ordered set, so iteration follows the order in which items were added.
        this.items = new LinkedHashSet();
        this.mutex = new Mutex(false);
        // Starts as the shared empty set, so anyMatch on a new set returns false.
        this.snapshot = EmptySet.INSTANCE;
    }

    public PromptSet(Collection<? extends T> initialItems) {
        this.items = ListUtils17.newLinkedSet(initialItems);
        this.mutex = new Mutex(false);
        this.snapshot = ListUtils17.newSnapshot(initialItems);
    }

    public final void add(T item) {
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.MAIN, null, new SafeSetAddCoroutine(this, item, null), 2);
    }

    public final void remove(T item) {
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.MAIN, null, new SafeSetRemoveCoroutine(this, item, null), 2);
    }

    public final boolean anyMatch(Function1<? super T, Boolean> predicate) {
        Iterable iterable = this.snapshot;
        // An empty collection returns false without calling the predicate; otherwise the loop
        // stops at the first match.
        if ((iterable instanceof Collection) && ((Collection<?>) iterable).isEmpty()) {
            return false;
        }
        for (Object obj : iterable) {
            if (predicate.invoke((T) obj).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public final void clear() {
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.MAIN, null, new SafeSetClearCoroutine(this, null), 2);
    }

    public final void removeIf(Function1<? super T, Boolean> predicate) {
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.MAIN, null, new SafeSetRemoveAllCoroutine(this, predicate, null), 2);
    }

    @Override
    public final String toString() {
        // Shows the snapshot, which may lag behind queued changes.
        return this.snapshot.toString();
    }
}
