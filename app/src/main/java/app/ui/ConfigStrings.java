/*
 * Encodes a boolean as "1" or "0", and an int as "server" for 0 or "pitaya" for any other value.
 */
package app.ui;

public final class ConfigStrings {
    public static final String toBitString(boolean z) {
        return z ? "1" : "0";
    }

    public static final String sourceName(int i) {
        return i == 0 ? "server" : "pitaya";
    }
}
