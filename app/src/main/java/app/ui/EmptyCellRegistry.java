/*
 * Reports no cell classes: getCellClasses returns a new zero-length array on each call.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public final class EmptyCellRegistry implements CellClassProvider {
    @Override
    public Class<? extends PowerCell<? extends DiffItem>>[] getCellClasses() {
        return new Class[0];
    }
}
