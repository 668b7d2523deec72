/*
 * FlagProvider whose isEnabled returns false on every call, exposed through one shared INSTANCE
 * that the static initializer creates once.
 */
package app.ui;

public final class DisabledFlagProvider3 implements FlagProvider {
    public static final DisabledFlagProvider3 INSTANCE;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    static {
        DisabledFlagProvider3 provider = new DisabledFlagProvider3();
        INSTANCE = provider;
    }
}
