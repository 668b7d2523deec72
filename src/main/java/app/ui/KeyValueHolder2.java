/*
 * Owns one KeyValueList, created with the holder and never reassigned.
 */
package app.ui;

public final class KeyValueHolder2 {
    public final KeyValueList entries = new KeyValueList();
}
