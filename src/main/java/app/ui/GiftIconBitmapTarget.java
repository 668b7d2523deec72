/*
 * Applies a loaded bitmap to a gift tray image view and, for local trays whose target is the
 * section's avatar view, records first-frame timing and render stamps before redrawing the
 * section.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class GiftIconBitmapTarget implements BitmapReadyCallback {
    public final ImageView targetView;
    public final GiftRoomSource source;
    public final GiftTraySenderSection section;
    public final int index;

    public GiftIconBitmapTarget(ImageView imageView, GiftRoomSource source, GiftTraySenderSection section,
                                int index) {
        this.targetView = imageView;
        this.source = source;
        this.section = section;
        this.index = index;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) return;

        // The view gets a copy, not the delivered bitmap; a null or already recycled copy ends the
        // callback with nothing drawn.
        Bitmap copy = BitmapCopier.copy(bitmap);
        if (copy == null || copy.isRecycled()) return;

        if (targetView != null) {
            targetView.setImageBitmap(copy);
        }

        if (source == GiftRoomSource.LOCAL && targetView == section.avatarView) {
            BadgeDefaults defaultsObj = BadgeDefaultsHolder.instance;

            TimingState4 timing = defaultsObj.timings.getTimingState(index);
            if (timing != null) {
                long now = TimeUtils5.currentTime();
                // Elapsed time since the timing started, e.g. startTime 1000 and now 1250 give
                // firstFrameTime 250.
                timing.firstFrameTime = now - timing.startTime;
                timing.frameCount = 1;
            }
            if (section.gift != null) {
                section.gift.renderTime = System.currentTimeMillis();
            }
            if (section.gift != null) {
                section.gift.renderState = 0;
            }
        }

        section.rootView.invalidate();
    }
}
