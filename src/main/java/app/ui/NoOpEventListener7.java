/*
 * Script load listener that ignores both load start and load end.
 */
package app.ui;

public final class NoOpEventListener7 implements ScriptLoadListener {
    @Override
    public final void onLoadEnd(String str) {
    }

    @Override
    public final void onLoadStart(String str) {
    }
}
