/*
 * Holds a lazily computed Boolean from PlayerPreCreateTextureViewProvider; callers read it through
 * getValue and cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class PlayerPreCreateTextureViewGate {
    public final
    static Lazy preCreateTextureView = LazyFactory.create(new PlayerPreCreateTextureViewProvider());
}
