/*
 * Holds the lazily read integer from ImMufPostSharePanelProvider; callers unbox it through
 * getValue and decide its meaning themselves.
 */
package app.ui;


import kotlin.Lazy;
public final class ImMufPostSharePanelGate {
    public final
    static Lazy imMufPostSharePanel = LazyFactory.create(new ImMufPostSharePanelProvider());
}
