/*
 * Holds a lazily computed Boolean from OfflineModeProvider; callers read it through getValue and
 * cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class OfflineModeGate {
    public final
    static Lazy offlineMode = LazyFactory.create(new OfflineModeProvider());
}
