/*
 * Keeps named androidx Observer instances in a HashMap that is read through a DeferredValue2 built
 * from HashMapFactory2. addObserver stores an observer as given, while addCallback first wraps a
 * function in ValueChangeObserver. Both use put, so reusing a name replaces the earlier entry.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class ObserverRegistry2 {
    public final DeferredValue2 observers$delegate = LazyFactory2.create(new HashMapFactory2());
    public final DeferredValue2 pendingList$delegate = LazyFactory2.create(new ArrayListFactory());

    public final HashMap<String, Observer<ChangeEvent>> getObservers() {
        return (HashMap) this.observers$delegate.getValue();
    }

    public final void addObserver(String str, Observer observer) {
        getObservers().put(str, observer);
    }

    public final void addCallback(String str, Function1 function1) {
        getObservers().put(str, new ValueChangeObserver<>(function1));
    }
}
