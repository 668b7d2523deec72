/*
 * Keyed renderer contract that binds a PowerCell of any item type.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public interface PowerCellRenderer extends ImagePickerBase {
    @Override
    String getKey();

    void bindCell(PowerCell<?> cell);
}
