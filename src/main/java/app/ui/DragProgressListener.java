/*
 * Turns drag offsets into the holder's zoom flag and text visibility, only for photos that have a
 * subtitle.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DragProgressListener implements OffsetListener2 {
    public final MediaCardViewHolder controller;

    public DragProgressListener(MediaCardViewHolder controller) {
        this.controller = controller;
    }

    @Override
    public final void onOffset(float offset) {
        MediaCardViewHolder event = controller;
        PhotoInfoEntity photoInfo = event.photoInfo;
        String imageAlt = photoInfo != null ? photoInfo.subtitle : null;
        if (imageAlt != null) {
            // Offsets are ignored while the lazily created drag flag is set.
            if (((AtomicBoolean) event.dragFlagLazy.getValue()).get()) {
                return;
            }
            // An offset above 1, e.g. 1.5, sets the flag and hides the text; 1 or less clears it
            // and shows the text.
            if (offset > 1.0f) {
                event.getFlag().compareAndSet(false, true);
            } else {
                event.getFlag().compareAndSet(true, false);
            }
            event.updateTextVisibility(!event.getFlag().get());
        }
    }
}
