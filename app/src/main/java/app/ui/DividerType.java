/*
 * Two divider kinds, each carrying a fixed integer code, 0 or 1.
 */
package app.ui;

public enum DividerType {
    DIVIDER_TYPE_NORMAL(0),
    DIVIDER_TYPE_SHARED_BG(1);

    public final int type;

    DividerType(int type) {
        this.type = type;
    }
}
