/*
 * Shared default value objects, created once at class load; DEFAULT_LONG holds -1.
 */
package app.ui;

public final class DefaultValues5 {

    public static final ZeroDoubleValue DEFAULT_DOUBLE = new ZeroDoubleValue();

    public static final DefaultFloatHolder DEFAULT_FLOAT = new DefaultFloatHolder();

    public static final DefaultLongValue DEFAULT_LONG = new DefaultLongValue();

    public DefaultValues5() {
    }
}
