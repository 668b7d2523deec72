/*
 * Holds the image monitor scene list in a DeferredValue2 that wraps LiveImageMonitorSceneGetter.
 */
package app.ui;

public final class ImageMonitorSceneHolder {
    public static final DeferredValue2 imageMonitorScenes;

    static {
        imageMonitorScenes = LazyFactory2.create(new LiveImageMonitorSceneGetter());
    }
}
