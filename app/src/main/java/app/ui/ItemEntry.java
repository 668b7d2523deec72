/*
 * Immutable holder pairing a BottomBarItem with a name and a flag, all set at construction.
 */
package app.ui;

public final class ItemEntry {

    public final String name;

    public final BottomBarItem item;
    public final boolean flag;

    public ItemEntry(String name, BottomBarItem item, boolean flag) {
        this.name = name;
        this.item = item;
        this.flag = flag;
    }
}
