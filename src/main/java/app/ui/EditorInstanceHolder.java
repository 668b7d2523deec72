/*
 * Holds one mutable static AutoCutResult reference that every caller shares.
 */
package app.ui;

public final class EditorInstanceHolder {
    public static AutoCutResult instance;
}
