/*
 * Contract for getting the selected MatchUser list and selecting a given MatchUser.
 */
package app.ui;

import java.util.List;

public interface SelectionProvider {
    List<MatchUser> getSelectedItems();

    void selectItem(MatchUser matchUser);
}
