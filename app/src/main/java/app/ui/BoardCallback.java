/*
 * Generic interface for board item callbacks; it declares only the contract and holds no state.
 */
package app.ui;

import java.util.Map;

public interface BoardCallback<T> {
    Class<T> getItemClass();

    boolean isSameItem(int i, int i2);

    void onItemChanged(int i, Object obj, Map map);

    void reset();
}
