/*
 * Supplies the array of list cell classes that a list can register.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public interface CellClassProvider {
    Class<? extends PowerCell<? extends DiffItem>>[] getCellClasses();
}
