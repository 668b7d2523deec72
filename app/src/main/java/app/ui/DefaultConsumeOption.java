/*
 * ConsumeOption whose value is always 4, set by its no-argument constructor.
 */
package app.ui;

public final class DefaultConsumeOption extends ConsumeOption {
    public DefaultConsumeOption() {
        super(4);
    }
}
