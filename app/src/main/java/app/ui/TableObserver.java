/*
 * Keeps its own copy of the watched table names, so later edits to the caller's array do not
 * change them; subclasses handle each set of invalidated names.
 */
package app.ui;

import java.util.Arrays;
import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;

    public abstract void onTablesInvalidated(Set<String> set);

    public TableObserver(String[] strArr) {
        this.tableNames = Arrays.copyOf(strArr, strArr.length);
    }
}
