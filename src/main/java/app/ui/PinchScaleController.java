/*
 * Drives a pinch-zoom gesture on a photo holder, including its pinch-to-clear behaviour.
 * onZoomStart clears the saved offset, resets the holder's scale state and hides the visibility
 * callback. onScale tracks the latest scale and whether it ever shrank. onZoomFinish reports both
 * to the holder and shows the callback again. getScale and resetScale compare the current scale
 * with the configured enter scale to drop or restore the content translation and to leave clear
 * mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class PinchScaleController implements ZoomController2 {
    public final ScaleCallback2 callback;
    /**
     * Latest value passed to onScale; 1.0 means unscaled and is restored at each zoom start.
     */
    public float currentScale;
    public final SmartImagePhotoViewHolderV2 holder;
    /**
     * Set as soon as any onScale value is smaller than the one before it, and kept until the next
     * zoom start.
     */
    public boolean scaledDown;

    @Override // app.ui.ZoomController2
    public final void onZoomStart() {
        // The saved offset is cleared so that getScale works it out afresh for this gesture.
        this.holder.savedTranslationY = null;
        this.holder.resetScaleState();
        this.currentScale = 1.0f;
        this.scaledDown = false;
        VisibilityCallback4 visibilityCallback = this.holder.visibilityCallback;
        if (visibilityCallback != null) {
            visibilityCallback.onHide();
        }
    }

    @Override // app.ui.ZoomController2
    public final void notifyScaleChanged() {
        this.callback.onScaleChanged(this.currentScale, this.scaledDown);
    }

    // Below the enter scale the offset is dropped and the undone translation is returned.
    @Override // app.ui.ZoomController2
    public final Float getScale() {
        if (!PhotoModeConfigKt.isPinchClearEnabled()) {
            return null;
        }
        if (this.currentScale < PinchToClearModeSettings.getConfig().enterScale) {
            // E.g. with an enter scale of 0.8 and a current scale of 0.7, a translation of 40 is
            // reset to 0 and -40 is returned.
            float translationY = this.holder.contentView.getTranslationY();
            this.holder.savedTranslationY = null;
            ViewUtils2.setTranslationY(this.holder.contentView, 0.0f);
            this.holder.isOffsetApplied = false;
            return -translationY;
        } else if (this.holder.savedTranslationY != null) {
            return this.holder.savedTranslationY;
        } else {
            SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2 = this.holder;
            // Three cases. An applied offset with nonzero translation is saved and returned. An
            // applied offset at 0 returns null. An unapplied offset is computed, applied, saved
            // and returned.
            if (!smartImagePhotoViewHolderV2.isOffsetApplied || smartImagePhotoViewHolderV2.contentView.getTranslationY() == 0.0f) {
                if (smartImagePhotoViewHolderV2.isOffsetApplied && smartImagePhotoViewHolderV2.contentView.getTranslationY() == 0.0f) {
                    return null;
                }
                Float targetTranslationY = smartImagePhotoViewHolderV2.computeTargetTranslationY();
                if (targetTranslationY != null) {
                    float floatValue = targetTranslationY;
                    smartImagePhotoViewHolderV2.savedTranslationY = floatValue;
                    ViewUtils2.setTranslationY(smartImagePhotoViewHolderV2.contentView, floatValue);
                    smartImagePhotoViewHolderV2.isOffsetApplied = true;
                    return targetTranslationY;
                }
                // A null target leaves the view and flags untouched.
                return null;
            } else {
                float translationY2 = smartImagePhotoViewHolderV2.contentView.getTranslationY();
                smartImagePhotoViewHolderV2.savedTranslationY = translationY2;
                return translationY2;
            }
        }
    }

    @Override // app.ui.ZoomController2
    public final void resetScale() {
        // Only a scale below the enter scale leaves clear mode. The holder's photo state is
        // preferred, and the slides ability's state is the fallback.
        if (PhotoModeConfigKt.isPinchClearEnabled() && this.currentScale < PinchToClearModeSettings.getConfig().enterScale) {
            PhotoHolderState holderState = this.holder.getHolderPhotoState();
            if (holderState != null) {
                holderState.exitClearMode(null, false, false);
                return;
            }
            IPhotoSlidesAbility photoSlidesAbility = this.holder.getPhotoSlidesAbility();
            if (photoSlidesAbility != null) {
                ImageCacheConfig photoState = photoSlidesAbility.getPhotoState();
                if (photoState != null) {
                    photoState.resetClearMode(null, false, false);
                }
            }
        }
    }

    @Override // app.ui.ZoomController2
    public final void onScale(float f) {
        // The 1.01 threshold ignores scales only marginally above 1.
        if (f >= 1.01f) {
            this.holder.onZoomedIn();
        }
        // E.g. 1.2 followed by 1.1 sets scaledDown, and nothing clears it again before
        // onZoomStart.
        if (this.currentScale > f) {
            this.scaledDown = true;
        }
        this.currentScale = f;
    }

    @Override // app.ui.ZoomController2
    public final void onZoomFinish() {
        // The holder receives the final scale and the shrink flag before the visibility callback
        // is shown again.
        this.holder.onZoomFinished(this.currentScale, this.scaledDown);
        VisibilityCallback4 visibilityCallback = this.holder.visibilityCallback;
        if (visibilityCallback != null) {
            visibilityCallback.onShow();
        }
    }

    public PinchScaleController(SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2, ScaleCallback2 scaleCallback2) {
        this.holder = smartImagePhotoViewHolderV2;
        this.callback = scaleCallback2;
        // Starting at 1.0 means a first onScale of 0.9 already counts as a shrink.
        this.currentScale = 1.0f;
    }
}
