/*
 * Wraps a SparkView in a WeakReference, so holding this object does not by itself keep the view
 * reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class LoaderWeakHolder {
    public final WeakReference<SparkView> loaderRef;

    public LoaderWeakHolder(SparkView loader) {
        this.loaderRef = new WeakReference<>(loader);
    }
}
