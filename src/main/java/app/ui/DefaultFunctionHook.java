/*
 * Singleton hook named "default_function" that ignores every event passed to it.
 */
package app.ui;

public final class DefaultFunctionHook implements NamedHook {
    public static final DefaultFunctionHook INSTANCE = new DefaultFunctionHook();

    @Override
    public final void onEvent(String str) {
    }

    @Override
    public final String getName() {
        return "default_function";
    }
}
