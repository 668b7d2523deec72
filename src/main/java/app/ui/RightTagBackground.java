/*
 * Static helpers that manage a tray tag's layered background. Each helper edits the layer with id
 * view_bg inside a TransitionDrawable, either setting a gift-specific drawable or restoring
 * defaults and rewinding the transition. Any background that is not a TransitionDrawable is left
 * untouched by the layer edit.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RightTagBackground {
    /**
     * Single shared instance; every method shown here is static and does not use it.
     */
    public static final RightTagBackground instance = new RightTagBackground();

    public static void setBackgroundLayer(ScalableTextView2 scalableTextView2, Drawable drawable) {
        Drawable background = scalableTextView2.getBackground();
        // TransitionDrawable extends LayerDrawable, so the cast always succeeds once this check
        // passes; other background types are skipped.
        if (background instanceof TransitionDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) background;
            if (layerDrawable != null) {
                layerDrawable.setDrawableByLayerId(R.id.view_bg, drawable);
                layerDrawable.invalidateSelf();
            }
        }
    }

    public static void applyGiftBackground(ScalableTextView2 scalableTextView2, GiftSendRecord giftSendRecord, DataChannel dataChannel) {
        Context context = scalableTextView2.getContext();
        // Nothing changes when the view has no context or the record and channel fail the
        // background check.
        if (context != null && GiftMessageChecks.shouldApplyBackground(giftSendRecord, dataChannel)) {
            Drawable trayBackground = GiftTrayConfigHelper.getTrayBackground(context, giftSendRecord);
            setBackgroundLayer(scalableTextView2, trayBackground);
        }
    }
    public static void resetTagBackground(ScalableTextView2 scalableTextView2) {
        // Installs the dsv drawable only when the current background is not a TransitionDrawable.
        // If dsv is not one either, the check below fails and the reset does nothing more.
        if (!(scalableTextView2.getBackground() instanceof TransitionDrawable)) {
            scalableTextView2.setBackground(DrawableUtils3.getDrawable(scalableTextView2.getContext(), R.drawable.dsv));
        }
        Drawable background = scalableTextView2.getBackground();
        if (background instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) background;
            if (transitionDrawable != null) {
                // Rewinds the transition to its first layer before the view_bg layer is replaced
                // with dsx.
                transitionDrawable.resetTransition();
                setBackgroundLayer(scalableTextView2, DrawableUtils3.getDrawable(scalableTextView2.getContext(), R.drawable.dsx));
            }
        }
    }
}
