/*
 * Shared LiveData observer that submits each emitted keyword string to the search controller held
 * by SearchServiceDelegate's tracker.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class KeywordObserverB<T> implements Observer {
    public static final KeywordObserverB INSTANCE = new KeywordObserverB<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        SearchServiceDelegate.tracker.getSearchController().submitSearch(str);
    }
}
