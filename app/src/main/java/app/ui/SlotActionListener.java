/*
 * Actions a transition slot panel reports: category choice, duration change, deletion,
 * apply-to-all, item refresh, hiding and closing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public interface SlotActionListener {
    void closePanel();

    void onApplyToAll();

    void onCategorySelected(String category, List list);

    void onDeleteTransition();

    void onDurationChanged(int progress);

    void onItemsUpdated(ArrayList<ResourceCategory> items);

    void onPanelHidden();
}
