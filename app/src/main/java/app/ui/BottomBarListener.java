/*
 * Callbacks that receive a list of strings when bottom bar items are hidden or shown.
 */
package app.ui;

import java.util.List;

public interface BottomBarListener {
    void onItemsHidden(List<String> list);

    void onItemsShown(List<String> list);
}
