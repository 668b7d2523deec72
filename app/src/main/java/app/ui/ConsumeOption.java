/*
 * Immutable holder for a single int option value, fixed when constructed.
 */
package app.ui;

public class ConsumeOption {
    public final int value;

    public ConsumeOption(int value) {
        this.value = value;
    }
}
