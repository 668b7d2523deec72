/*
 * Maps a lowercase type name to a config value type. Any name that is not recognised falls back to
 * DEFAULT.
 */
package app.ui;

public enum ConfigValueType {
    DEFAULT,
    INT,
    FLOAT,
    STRING;

    public static ConfigValueType fromString(String value) {
        // Matching is exact and case-sensitive, so "INT" gives DEFAULT. A null value throws
        // NullPointerException, because Java cannot switch on a null String.
        switch (value) {
            case "string":
                return STRING;
            case "int":
                return INT;
            case "float":
                return FLOAT;
            default:
                return DEFAULT;
        }
    }
}
