package app.ui;

/**
 * Returns the exact string given at construction, which may be null.
 */
public final class StringHolder4 implements StringSupplier2 {

    public final String value;

    public StringHolder4(String str) {
        this.value = str;
    }

    @Override // app.ui.StringSupplier2
    public final String get() {
        return this.value;
    }
}
