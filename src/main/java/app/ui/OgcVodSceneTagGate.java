/*
 * Holds a deferred Boolean from OgcVodSceneTagProvider; callers read it through getValue and cast
 * it.
 */
package app.ui;

public final class OgcVodSceneTagGate {
    public final
    static DeferredValue sceneTagToggle = LazyFactory.create(new OgcVodSceneTagProvider());
}
