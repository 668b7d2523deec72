/*
 * Waits until a carousel slot's view is laid out and attached and every carousel listener of its
 * components reports ready, then notifies the observer. schedule() chooses the first step from the
 * view's state. checkAndDispatch() re-posts itself on the next animation frame while any listener
 * is not ready. If observer is still null when readiness is reached, nothing is reported.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.IAnoleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CarouselReadyRunnable implements Runnable {
    /**
     * Page index this runnable was created for; it is passed back to the observer so the manager
     * can match it.
     */
    public final int index;
    public SlotReadyListener observer;
    public final CarouselSlot slot;

    public CarouselReadyRunnable(CarouselSlot carouselSlot, int i) {
        this.slot = carouselSlot;
        this.index = i;
    }

    public final void checkAndDispatch() {
        List<AnoleComponent3> list = this.slot.components;
        // With no components there is nothing to wait for, so readiness is reported at once.
        if (list == null || list.isEmpty()) {
            SlotReadyListener slotReadyListener = this.observer;
            if (slotReadyListener != null) {
                slotReadyListener.onComponentReady(this.slot, this.index);
                return;
            }
            return;
        }
        CarouselSlot carouselSlot = this.slot;
        IAnoleManager iAnoleManager = carouselSlot.manager;
        List<AnoleComponent3> list2 = carouselSlot.components;
        ArrayList arrayList = new ArrayList();
        for (AnoleComponent3 anoleComponent3 : list2) {
            // Listeners are found by each component's name, and a component with none registered
            // adds nothing to wait on.
            List<CarouselListener> carouselListeners = iAnoleManager.getCarouselListeners(anoleComponent3.getName());
            if (carouselListeners != null) {
                arrayList.add(carouselListeners);
            }
        }
        List flatten = CollectionUtils2.flatten(arrayList);
        // Check again on the next frame while any listener is not ready
        if (!flatten.isEmpty()) {
            Iterator it = flatten.iterator();
            while (it.hasNext()) {
                if (!((CarouselListener) it.next()).isReady().ready) {
                    this.slot.view.postOnAnimation(this);
                    return;
                }
            }
        }
        SlotReadyListener slotReadyListener2 = this.observer;
        if (slotReadyListener2 != null) {
            slotReadyListener2.onComponentReady(this.slot, this.index);
        }
    }

    public final void cancel() {
        HandlerHook.viewRemoveCallbacks(this.slot.view, this);
    }

    public final void schedule() {
        // Earlier postings of this runnable are cleared before it is posted or run again.
        cancel();
        // A view with zero width or height is not laid out yet, so the check waits for the next
        // animation frame. A sized but detached view is posted to run later instead of being
        // checked now.
        if (this.slot.view.getHeight() <= 0 || this.slot.view.getWidth() <= 0) {
            this.slot.view.postOnAnimation(this);
        } else if (this.slot.view.isAttachedToWindow()) {
            checkAndDispatch();
        } else {
            HandlerHook.viewPost(this.slot.view, this);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("CarouselAnoleComponentReadyRunnable@c974.run");
        try {
            checkAndDispatch();
        } catch (Throwable th) {
            // Throwables the filter deems ignorable are swallowed and the trace is closed. A
            // rethrown one skips the end call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CarouselAnoleComponentReadyRunnable@c974.run");
    }
}
