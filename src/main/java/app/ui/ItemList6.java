/*
 * Holds a mutable list of bottom tab launch configurations that starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemList6 {
    public final List<BottomTabLaunchConfig> items = new ArrayList<>();
}
