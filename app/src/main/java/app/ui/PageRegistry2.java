/*
 * Holds a static string-keyed map of registries; each instance owns its own page-state map, and
 * its name is always empty.
 */
package app.ui;

import java.util.HashMap;

public final class PageRegistry2 {
    public static final HashMap<String, PageRegistry2> registries = new HashMap<>();
    public final HashMap<String, PageState11> pageStates;
    public final String name;

    public PageRegistry2() {
        this.pageStates = new HashMap<>();
        this.name = "";
    }
}
