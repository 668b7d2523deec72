/*
 * Holds a writable value whose key is the string click_plus.
 */
package app.ui;

public final class ClickPlusKey extends WritableValueHolder<String> {
    public ClickPlusKey() {
        super("click_plus");
    }
}
