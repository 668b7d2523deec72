/*
 * Abstract list adapter for diffable items rendered by cells, built around a diff callback
 * supplied by the caller.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class BaseCellAdapter extends ListAdapterBase3<DiffItem2, PowerCell<? extends DiffItem2>> implements PageContract {
    public BaseCellAdapter(ItemDiffCallback6 diffCallback) {
        super(diffCallback);
    }
}
