/*
 * Describes one chat list cell type: its PowerCell view class, its style, its message conversion,
 * its filter and its item filtering, plus a supplier of its initial state.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public interface ChatCellFactory<ENUM extends Enum<ENUM>, T extends DiffItem2> {
    /**
     * cell ViewClass
     */
    Class<? extends PowerCell<T>> getCellClass();

    CellStyle getCellStyle();

    /**
     * Cell 的转换
     */
    MessageCellAdapter convert();

    /**
     * cell 的过滤器
     */
    MessageFilter9 getFilter();

    /**
     * 过滤items
     */
    List<ChatItemWrapper> filterItems(List<ChatItemWrapper> items);
    StateSupplier<T> getStateSupplier();
}
