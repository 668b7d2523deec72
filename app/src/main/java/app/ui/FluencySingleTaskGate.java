/*
 * Holds a lazily computed Boolean from FluencySingleTaskProvider; callers read it through getValue
 * and cast it themselves.
 */
package app.ui;


import kotlin.Lazy;
public final class FluencySingleTaskGate {
    public final
    static Lazy singleTask = LazyFactory.create(new FluencySingleTaskProvider());
}
