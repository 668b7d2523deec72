/*
 * Forwards collapsing-header scroll events to a StoreHeaderAssem. On each offset change it
 * recomputes the assem's header height, moves the overlay mask by the offset's magnitude, and
 * reports the view height and absolute offset to the header view's listener. Scroll start and stop
 * are passed straight to the assem's list scroll controller, which is fetched through its lazy
 * holder on every call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreHeaderAssem;

import kotlin.jvm.functions.Function2;

public final class HeaderOffsetListener implements MixScrollCallback {
    public final View view;
    public final StoreHeaderAssem assem;

    public HeaderOffsetListener(StoreHeaderAssem storeHeaderAssem, View view) {
        this.assem = storeHeaderAssem;
        this.view = view;
    }

    @Override
    public void onOffsetChanged(int offset) {
        // The offset is added to the full view height, so a negative offset shrinks it: a height
        // of 300 with offset -120 gives 180.
        this.assem.headerHeight = this.view.getHeight() + offset;
        View overlayMask = (View) this.assem.overlayMaskLazy.getValue();
        if (overlayMask != null) {
            final float maskOffset = (float) Math.abs(offset);
            // Translation is reset first so the absolute Y set next is not shifted by a leftover
            // translation; offset -120 places the mask at 120.
            ViewAttachTracker.resetTranslation(overlayMask);
            overlayMask.setY(maskOffset);
        }
        HeaderOffsetView it = (HeaderOffsetView) this.assem.headerViewLazy.getValue();
        if (it != null) {
            int height = this.view.getHeight();
            int abs = Math.abs(offset);
            // If no listener is set on the header view, the update is dropped.
            Function2 offsetListener = it.offsetListener;
            if (offsetListener != null) {
                offsetListener.invoke(height, abs);
            }
        }
    }

    @Override
    public void onScrollStop() {
        ((ListScrollController) this.assem.scrollControllerLazy.getValue()).stop();
    }

    @Override
    public void onScrollStart() {
        ((ListScrollController) this.assem.scrollControllerLazy.getValue()).start();
    }
}
