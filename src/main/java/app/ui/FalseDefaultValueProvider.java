/*
 * Singleton DefaultValueProvider whose default is always false, autoboxed to Boolean.FALSE.
 */
package app.ui;

public final class FalseDefaultValueProvider implements DefaultValueProvider {
    public static final FalseDefaultValueProvider INSTANCE = new FalseDefaultValueProvider();

    @Override
    public final Object getDefaultValue() {
        return false;
    }
}
