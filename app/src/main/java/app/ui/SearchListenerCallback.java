/*
 * Listener contract for focus, clear and submitted-query events, held in SearchPanelView's
 * deduplicated listener list.
 */
package app.ui;

import android.view.View;

public interface SearchListenerCallback {
    void onFocusChanged(View view, boolean hasFocus, String query);

    void onClear();

    void onQuerySubmitted(String query);
}
