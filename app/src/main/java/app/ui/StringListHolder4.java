package app.ui;

import java.util.ArrayList;
import java.util.List;

// Simple holder for a mutable list of strings
public final class StringListHolder4 {
    /**
     * The reference is final, but the list itself stays mutable.
     */
    public final List<String> items;

    public StringListHolder4() {
        this.items = new ArrayList<>();
    }
}
