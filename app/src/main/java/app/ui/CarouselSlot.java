/*
 * Immutable bundle of a slot name, its view, the IAnoleManager driving it and its components, read
 * by CarouselReadyRunnable and CarouselSlotManager.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;

import java.util.List;

public final class CarouselSlot {
    public final List<AnoleComponent3> components;
    public final IAnoleManager manager;
    public final String slotName;
    public final View view;

    public CarouselSlot() {
        throw null;
    }

    /**
     * The list is kept by reference, not copied; a null or empty list means there is nothing to
     * wait for.
     */
    public CarouselSlot(String slotName, View view, IAnoleManager manager, List components) {
        this.slotName = slotName;
        this.view = view;
        this.manager = manager;
        this.components = components;
    }
}
