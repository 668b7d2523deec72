/*
 * Contract for finding an item's index and replacing the shown list together with a count.
 */
package app.ui;

import java.util.List;

public interface EffectListController2<DATA> {
    int indexOf(DATA data);

    void update(int count, List data);
}
