/*
 * List item of HEADER type carrying no data of its own.
 */
package app.ui;

public final class HeaderItem6 extends SpaceItem {
    @Override
    public final ItemType5 getType() {
        return ItemType5.HEADER;
    }
}
