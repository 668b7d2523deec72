/*
 * Gives each thread its own StringBuilder, created empty on that thread's first get.
 */
package app.ui;

public final class StringBuilderLocal extends ThreadLocal {
    public StringBuilderLocal() {
    }

    @Override
    public final Object initialValue() {
        return new StringBuilder();
    }
}
