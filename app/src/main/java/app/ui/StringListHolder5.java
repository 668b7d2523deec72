/*
 * Wraps a single final, initially empty ArrayList of strings that callers change directly.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder5 {
    public final List<String> items;

    public StringListHolder5() {
        this.items = new ArrayList<>();
    }
}
