/*
 * Immutable holder of two boolean flags and a label, each set once in the constructor.
 */
package app.ui;

public final class SelectorViewFlags {

    public final boolean enabled;
    public final boolean editable;
    public final String label;

    public SelectorViewFlags(boolean enabled, boolean editable, String label) {
        this.enabled = enabled;
        this.editable = editable;
        this.label = label;
    }
}
