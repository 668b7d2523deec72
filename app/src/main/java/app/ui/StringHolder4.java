/*
 * Fixed string supplier: get always returns the value given to the constructor, null included.
 */
package app.ui;

public final class StringHolder4 implements StringSupplier2 {

    public final String value;

    public StringHolder4(String value) {
        this.value = value;
    }

    @Override // app.ui.StringSupplier2
    public final String get() {
        return this.value;
    }
}
