/*
 * Holds one static, mutable list of toolbar items, created empty when the class loads.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MuteRuleCache {
    public static final List<ToolbarItem2> toolbarItems;

    static {
        new ArrayList<ToolbarItem2>();
        toolbarItems = new ArrayList<ToolbarItem2>();
    }
}
