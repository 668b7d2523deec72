/*
 * Fans each change event out to every registered AdapterDataObserver, one method per event kind,
 * each calling the matching observer callback with its arguments unchanged. The observer list
 * comes from the platform Observable base class, whose registerObserver and unregisterObserver
 * maintain it.
 */
package app.ui;

import android.database.Observable;

import com.bytedance.mt.protector.impl.collections.ListProtector;

/**
 * Dispatches data change events to the registered {@link AdapterDataObserver}s.
 */
public final class FeedDataObservable extends Observable<AdapterDataObserver> {

    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public void notifyChanged() {
        // Walking from the last index down means an observer that unregisters itself inside its
        // callback shifts only entries already visited, so no other observer is skipped.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onChanged();
        }
    }

    public void notifyInvalidated() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onInvalidated();
        }
    }

    public void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void dispatchItemMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * The payload goes to the three-argument callback, whose base form drops it.
     */
    public void dispatchItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ListProtector.get(mObservers, i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

}
