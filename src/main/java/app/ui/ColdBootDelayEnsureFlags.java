/*
 * Creates the raw setting lazy and the enabled lazy, which combines the setting's lowest bit with
 * the idle check.
 */
package app.ui;

public final class ColdBootDelayEnsureFlags {
    public static final LazyValue value;
    public static final LazyValue enabled;

    static {
        value = LazyFactory.create(new ColdBootDelayEnsureTaskFlag());
        enabled = LazyFactory.create(new ColdBootDelayEnsureEnabled());
    }
}
