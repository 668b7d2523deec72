/*
 * Holds a lazily computed Boolean from MiloSingleTaskProvider; callers read it through getValue
 * and cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class MiloSingleTaskGate {
    public final
    static Lazy singleTask = LazyFactory.create(new MiloSingleTaskProvider());
}
