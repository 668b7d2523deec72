/*
 * Holds one static TuxSheetScene reference that is shared by every instance.
 */
package app.ui;

public final class ConfigHolder109 {
    public static TuxSheetScene holder;
    public ConfigHolder109() {
    }
}
