/*
 * Abstract option holding one mutable enabled flag, set at construction.
 */
package app.ui;

public abstract class BooleanOption extends BaseOption2 {
    public boolean enabled;

    public BooleanOption(boolean enabled) {
        this.enabled = enabled;
    }
}
