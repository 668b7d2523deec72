/*
 * Listener contract for a search field's focus, clear, text-change and submit events;
 * SearchBarView keeps a list of these and notifies them in order.
 */
package app.ui;

import android.view.View;

public interface SearchInputCallback {
    void onFocusChanged(View view, boolean hasFocus, String str);

    void onClear();

    void onTextChanged(CharSequence text);

    void onQuerySubmitted(String query);
}
