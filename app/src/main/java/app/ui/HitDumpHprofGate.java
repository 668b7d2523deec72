/*
 * Holds a lazily computed Boolean from HitDumpHprofProvider; callers read it through getValue and
 * cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class HitDumpHprofGate {
    public final
    static Lazy hitDumpHprof = LazyFactory.create(new HitDumpHprofProvider());
}
