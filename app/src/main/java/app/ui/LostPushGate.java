/*
 * Holds a lazily computed Boolean from LostPushEnableProvider; callers read it through getValue
 * and cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class LostPushGate {
    public final
    static Lazy lostPushEnabled = LazyFactory.create(new LostPushEnableProvider());
}
