/*
 * Contract for managing bottom-bar items: adding, copying, inserting, replacing, renaming,
 * finding, selecting and removing BottomBarItem entries, mostly addressed by string keys. It also
 * sets a background drawable, per-item hint options and a listener, and clears all items.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import java.util.List;

public interface ItemListController {
    void addItem(BottomBarItem bottomBarItem);

    BottomBarItem copyItem(BottomBarItem bottomBarItem);

    int compareItems(String str, String str2);

    BottomBarItem findItem(String str);

    BottomBarItem getCurrentItem();

    void insertAt(String str, BottomBarItem bottomBarItem, int i, boolean z);

    void putValue(Object obj, String str);

    void removeItem(BottomBarItem bottomBarItem);

    void removeItems(String[] strArr);

    void removeByName(String str);

    void replaceItem(String str, BottomBarItem bottomBarItem, boolean z);

    void renameItem(String str, String str2);

    void selectItem(String str);

    void selectItems(String[] strArr);

    void setBackground(Drawable drawable);

    void setItemOptions(String str, FunctionHintState functionHintState, boolean z);

    void setItems(String str, List<BottomBarItem> list);

    void setListener(EditorBottomBarConfig bottomTabBarScene);

    void unselectItem(String str);

    void clearItems();
}
