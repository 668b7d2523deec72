/*
 * Wraps one container ViewGroup as the photo-mode slot's component. Mounting shows the container
 * and mounts it under the slot name, while unmounting hides it and removes the slot.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;

public final class CarouselComponent implements AnoleComponent3 {
    public final ViewGroup container;

    public CarouselComponent(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final String getName() {
        return AnoleSlot.TT_PHOTO_MODE_PIC_FULL.getSlotName();
    }

    public final void mountTo(IAnoleManager iAnoleManager) {
        // 0 is View.VISIBLE.
        ViewUtils5.setViewVisibility(0, this.container);
        iAnoleManager.mount(this.container, AnoleSlot.TT_PHOTO_MODE_PIC_FULL.getSlotName(), null);
    }

    @Override
    public final void unmount(IAnoleManager iAnoleManager) {
        // 8 is View.GONE, so the hidden container also takes no layout space.
        ViewUtils5.setViewVisibility(8, this.container);
        iAnoleManager.removeSlot(AnoleSlot.TT_PHOTO_MODE_PIC_FULL.getSlotName());
    }
}
