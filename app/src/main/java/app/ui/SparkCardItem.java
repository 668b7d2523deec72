/*
 * List item for spark cards, created with type code 10000 and height 800.
 */
package app.ui;

public final class SparkCardItem extends NativeTypeBase {
    public final String key;
    /**
     * Stays null until the adapter's getItemViewType first sees this item and stores a type here.
     */
    public Integer assignedViewType;
    public int height;
    public String text;

    public SparkCardItem(String key) {
        super(10000);
        this.key = key;
        this.height = 800;
    }
}
