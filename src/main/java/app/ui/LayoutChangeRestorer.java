/*
 * One-shot layout listener that restores the photo holder's vertical offset after the view's next
 * layout, but only while the cache config reports the item as selected. A pending translation
 * takes precedence. Otherwise a newly computed target translation is saved, applied and flagged as
 * applied.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class LayoutChangeRestorer implements View.OnLayoutChangeListener {
    public final boolean animate;
    public final SmartImagePhotoViewHolderV2 holder;
    public final ImageCacheConfig cacheConfig;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed first, so it handles exactly one layout pass even when nothing ends up applied.
        view.removeOnLayoutChangeListener(this);
        if (this.cacheConfig.isSelected()) {
            SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2 = this.holder;
            if (!smartImagePhotoViewHolderV2.isOffsetApplied && smartImagePhotoViewHolderV2.pendingTranslation != null) {
                smartImagePhotoViewHolderV2.applyPendingTranslation(0, this.animate);
                return;
            }
        }
        if (this.cacheConfig.isSelected()) {
            SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV22 = this.holder;
            // Still unapplied here means no pending translation was set, so the target is computed
            // instead. A null target leaves the holder unchanged.
            if (!smartImagePhotoViewHolderV22.isOffsetApplied) {
                Float targetTranslationY = smartImagePhotoViewHolderV22.computeTargetTranslationY();
                if (targetTranslationY != null) {
                    float floatValue = targetTranslationY;
                    smartImagePhotoViewHolderV22.savedTranslationY = floatValue;
                    smartImagePhotoViewHolderV22.isOffsetApplied = true;
                    smartImagePhotoViewHolderV22.applyTranslation(floatValue, this.animate);
                }
            }
        }
    }

    public LayoutChangeRestorer(ImageCacheConfig imageCacheConfig, SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2, boolean z) {
        this.cacheConfig = imageCacheConfig;
        this.holder = smartImagePhotoViewHolderV2;
        this.animate = z;
    }
}
