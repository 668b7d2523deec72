/*
 * A list entry of type DIVIDER that carries a height in pixels.
 */
package app.ui;

public final class DividerItem5 extends SpaceItem {
    public final int height;

    public DividerItem5() {
        // Passing null selects the Object overload, because an int parameter cannot take null, so
        // this builds the default height.
        this(null);
    }

    public DividerItem5(int height) {
        super();
        this.height = height;
    }

    // Default height: half a dp in pixels.
    public DividerItem5(Object marker) {
        this(DimenUtils3.toPx(DpConverter.dp(0.50d)));
    }

    @Override
    public final ItemType2 getItemType() {
        return ItemType2.DIVIDER;
    }
}
