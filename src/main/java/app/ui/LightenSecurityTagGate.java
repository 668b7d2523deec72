/*
 * Holds a deferred Boolean from LightenSecurityTagProvider; callers read it through getValue and
 * cast it.
 */
package app.ui;

public final class LightenSecurityTagGate {
    public final
    static DeferredValue lightenSecurityTag = LazyFactory.create(new LightenSecurityTagProvider());
}
