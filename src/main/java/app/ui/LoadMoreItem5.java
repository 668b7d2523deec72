/*
 * List item of LOAD_MORE type that carries no data.
 */
package app.ui;

public final class LoadMoreItem5 extends SpaceItem {
    @Override
    public final ItemType5 getType() {
        return ItemType5.LOAD_MORE;
    }
}
