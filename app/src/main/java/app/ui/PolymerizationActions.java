/*
 * Callbacks the header views invoke to refresh, close, create an entrance or show menu items.
 */
package app.ui;

import java.util.List;

public interface PolymerizationActions {

    void refresh();

    void close2();

    void createEntrance();

    void setMenuItems(List<FeedbackItemInfo> list);
}
