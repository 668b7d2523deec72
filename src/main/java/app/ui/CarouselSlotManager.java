/*
 * Tracks at most one pending CarouselReadyRunnable per CarouselSlot, in insertion order, and
 * reacts to page lifecycle events from CarouselBase. Showing a page starts a runnable for that
 * index. Hiding the page, removing its state, or a ready callback drops the runnable, cancels its
 * posting and clears or resets the slot's manager. onDestroy and onRelease cancel every pending
 * runnable.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CarouselSlotManager extends CarouselBase implements SlotReadyListener {
    public final Map<CarouselSlot, CarouselReadyRunnable> pendingRunnables;

    public CarouselSlotManager(SlotProvider slotProvider) {
        super(slotProvider);
        this.pendingRunnables = new LinkedHashMap();
    }

    @Override
    public final void onComponentReady(CarouselSlot carouselSlot, int i) {
        // Only a runnable that is still pending leads to cleanup. A late callback after hide or
        // removal finds no entry and returns.
        CarouselReadyRunnable remove = this.pendingRunnables.remove(carouselSlot);
        if (remove == null) {
            return;
        }
        carouselSlot.manager.clearAll();
        remove.cancel();
    }

    @Override
    public final void onDestroy() {
        clearRunnables();
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        clearRunnables();
    }

    @Override
    public final void onPageHidden(int i) {
        CarouselSlot findSlot = findSlot(i);
        if (findSlot == null) {
            return;
        }
        findSlot.manager.clearAll();
        CarouselReadyRunnable remove = this.pendingRunnables.remove(findSlot);
        if (remove != null) {
            remove.cancel();
        }
    }

    @Override
    public final void onPageShown(int i) {
        CarouselReadyRunnable carouselReadyRunnable;
        CarouselSlot findSlot = findSlot(i);
        if (findSlot == null) {
            return;
        }
        CarouselReadyRunnable carouselReadyRunnable2 = this.pendingRunnables.get(findSlot);
        // The same slot and the same page index means a wait is already under way, so nothing
        // restarts. A different index replaces the old runnable.
        if (carouselReadyRunnable2 != null) {
            // Already waiting for this page
            if (carouselReadyRunnable2.index == i) {
                return;
            }
            this.pendingRunnables.remove(findSlot);
            carouselReadyRunnable2.cancel();
        }
        // No entry for the slot remains at this point, so a new runnable for this index is created
        // and stored.
        Map<CarouselSlot, CarouselReadyRunnable> map = this.pendingRunnables;
        CarouselReadyRunnable carouselReadyRunnable3 = (CarouselReadyRunnable) map.get(findSlot);
        if (carouselReadyRunnable3 != null) {
            carouselReadyRunnable = carouselReadyRunnable3;
        } else {
            CarouselReadyRunnable carouselReadyRunnable4 = new CarouselReadyRunnable(findSlot, i);
            map.put(findSlot, carouselReadyRunnable4);
            carouselReadyRunnable = carouselReadyRunnable4;
        }
        // The manager observes the runnable, so onComponentReady removes the entry once the slot
        // is ready.
        carouselReadyRunnable.observer = this;
        carouselReadyRunnable.schedule();
    }

    @Override
    public final void removeState(int i) {
        // The base runs first. The slot's manager is then reset, whereas onPageHidden only clears
        // it.
        super.removeState(i);
        CarouselSlot findSlot = findSlot(i);
        if (findSlot == null) {
            return;
        }
        findSlot.manager.resetAll();
        CarouselReadyRunnable remove = this.pendingRunnables.remove(findSlot);
        if (remove != null) {
            remove.cancel();
        }
    }

    /**
     * Each runnable is cancelled before the map is emptied, because dropping its map entry alone
     * would leave it posted on its view.
     */
    public final void clearRunnables() {
        Iterator it = ((LinkedHashMap) this.pendingRunnables).values().iterator();
        while (it.hasNext()) {
            ((CarouselReadyRunnable) it.next()).cancel();
        }
        ((LinkedHashMap) this.pendingRunnables).clear();
    }
}
