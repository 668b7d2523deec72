/*
 * Import item kinds with codes of -1 for undefined, 0 for video and 1 for image.
 */
package app.ui;

public enum ImportItemType {
    ImportItemType_UNDEFINED(-1),
    ImportItemType_VIDEO(0),
    ImportItemType_IMAGE(1);

    public final int value;

    public final int getValue() {
        return value;
    }

    private ImportItemType(int value) {
        this.value = value;
    }
}
