/*
 * FlagHolder implementation reached only through its eagerly created shared INSTANCE.
 */
package app.ui;

public final class DefaultFlagHolder implements FlagHolder {

    public static final DefaultFlagHolder INSTANCE = new DefaultFlagHolder();

    @Override
    public boolean isDisabled() {
        throw null;
    }
}
