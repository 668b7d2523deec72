/*
 * Mutable suggestion state that starts enabled, with no last keyword and an empty, growable
 * history list.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class SearchSuggestState {
    public boolean enabled;
    public String lastKeyword;
    public final List<String> history = new ArrayList();

    public SearchSuggestState() {
        new Gson();
        enabled = true;
    }
}
