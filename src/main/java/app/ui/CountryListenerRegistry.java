/*
 * Holds two static listener lists. Country listeners are weak references in a LinkedList guarded
 * by the class lock, and notifyCountryChanged walks it, removing cleared entries and calling the
 * rest. Int listeners live in a CopyOnWriteArrayList, so notifyIntChanged iterates a snapshot
 * without locking.
 */
package app.ui;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CountryListenerRegistry {
    public static final List<WeakReference<CountryChangeListener>> countryListeners = new LinkedList<>();
    public static final List<IntListener2> intListeners = new CopyOnWriteArrayList<>();

    public static void notifyCountryChanged(CountryEntry country) {
        synchronized (CountryListenerRegistry.class) {
            for (Iterator<WeakReference<CountryChangeListener>> it = countryListeners.iterator(); it.hasNext(); ) {
                Reference<CountryChangeListener> reference = it.next();
                if (reference.get() == null) {
                    // Removing through the iterator keeps the LinkedList walk valid while the list
                    // shrinks.
                    it.remove();
                } else {
                    reference.get().onCountryChanged(country);
                }
            }
        }
    }

    public static void notifyIntChanged(int value) {
        for (IntListener2 listener : intListeners) listener.onIntChanged(value);
    }
}
