/*
 * Enum of two constants, each carrying a lowercase string value that getValue returns, plus a
 * shared companion instance.
 */
package app.ui;

public enum IsolateType {
    Isolate("isolate"),
    UNKNOWN("unknown");

    public final static IsolateTypeCompanion Companion = new IsolateTypeCompanion();

    public final String value;

    IsolateType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
