/*
 * Holds one shared zero-length String array for callers needing an empty array.
 */
package app.ui;

public final class EmptyStringArrayHolder {
    public static final String[] EMPTY = new String[]{};
}
