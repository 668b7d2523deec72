/*
 * Fan-out hub for photo slide events. It keeps five CopyOnWriteArrayList registries, and each
 * notify method walks one list and forwards the call to every listener in insertion order. Because
 * these lists iterate over a snapshot, listeners can be added or removed during dispatch without
 * ConcurrentModificationException. clearListeners empties four of the lists and leaves
 * photoLoadListeners populated.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PhotoSlideListeners {

    public final CopyOnWriteArrayList<PageSelectionListener2> pageSelectionListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<SearchCallback3> dataReadyListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<EnabledListener> enabledListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<PhotoSizeCallback> photoLoadListeners = new CopyOnWriteArrayList<>();

    /**
     * photoLoadListeners is not cleared here, so size and image-load callbacks survive this call.
     */
    public final void clearListeners() {
        pageSelectionListeners.clear();
        dataReadyListeners.clear();
        enabledListeners.clear();
        triggerListeners.clear();
    }

    /**
     * i and z are not passed on; listeners get only onDataReady.
     */
    public final void notifyDataReady(int i, boolean z) {
        CopyOnWriteArrayList<SearchCallback3> copyOnWriteArrayList = dataReadyListeners;

        // The iterator walks the array as it was at this point, so listeners added during dispatch
        // are first called on the next notification.
        Iterator<SearchCallback3> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onDataReady();
        }
    }

    public final void notifyPageSelected(int i) {
        CopyOnWriteArrayList<PageSelectionListener2> copyOnWriteArrayList = pageSelectionListeners;

        Iterator<PageSelectionListener2> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onPageSelected(i);
        }
    }

    /**
     * Forwards z to each listener as the enabled flag.
     */
    public final void notifyScrollChanged(boolean z) {
        CopyOnWriteArrayList<EnabledListener> copyOnWriteArrayList = enabledListeners;

        Iterator<EnabledListener> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onEnabledChanged(z);
        }
    }

    /**
     * z is dropped; each listener only receives onTrigger.
     */
    public final void notifyResetChanged(boolean z) {
        CopyOnWriteArrayList<TriggerListener> copyOnWriteArrayList = triggerListeners;

        Iterator<TriggerListener> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onTrigger();
        }
    }

    /**
     * Size callbacks and image callbacks both go to the same photoLoadListeners list, with all
     * five values passed through unchanged.
     */
    public final void notifySizeReady(int i, int i2, int i3, int i4, String str) {
        CopyOnWriteArrayList<PhotoSizeCallback> copyOnWriteArrayList = photoLoadListeners;

        Iterator<PhotoSizeCallback> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onSizeReady(i, i2, i3, i4, str);
        }
    }

    public final void notifyImageLoaded(Drawable drawable, String str) {
        CopyOnWriteArrayList<PhotoSizeCallback> copyOnWriteArrayList = photoLoadListeners;

        Iterator<PhotoSizeCallback> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onImageLoaded(drawable, str);
        }
    }

    /**
     * Uses the same pageSelectionListeners list as notifyPageSelected but calls onRefresh,
     * ignoring i and z.
     */
    public final void notifyPageChanged(int i, boolean z) {
        CopyOnWriteArrayList<PageSelectionListener2> copyOnWriteArrayList = pageSelectionListeners;

        Iterator<PageSelectionListener2> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            it.next().onRefresh();
        }
    }
}
