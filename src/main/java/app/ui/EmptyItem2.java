/*
 * List item of EMPTY type that carries an int position fixed at construction.
 */
package app.ui;

public final class EmptyItem2 extends SpaceItem {
    public final int position;

    public EmptyItem2(int i) {
        this.position = i;
    }

    @Override
    public final ItemType5 getType() {
        return ItemType5.EMPTY;
    }
}
