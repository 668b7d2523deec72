/*
 * Listens to image load events for two UI slots, chosen by a kind fixed at construction: kind 0
 * works with an InteractionCardReusedUISlot and kind 1 with a UnifiedSimpleShareUISlot. Each
 * callback switches on kind and either runs a static body for that slot or defers to the base
 * listener. Any kind other than 0 or 1 defers on every callback. For kind 1, the ready and failure
 * bodies put the avatar, icon and fallback views into opposite states, so whichever event arrives
 * last decides which of them shows.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction.InteractionCardReusedUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unified.UnifiedSimpleShareUISlot;

public class ImageLoadListener16 extends BaseImageListener3 {
    /**
     * Each body casts this to the slot type that matches its kind, so pairing a kind with the
     * other slot type throws ClassCastException on the first callback.
     */
    public Object slot;
    // Selects which callback bodies run.
    public final int kind;

    public ImageLoadListener16(Object obj, int kind) {
        super();
        this.kind = kind;
        this.slot = obj;
    }

    public static final void ignoreSubmitImage(ImageLoadListener16 this_, Uri uri, View view) {
    }

    public static final void ignoreLoadFailure(ImageLoadListener16 this_, Uri uri, View view, Throwable th) {
    }

    /**
     * On a kind 1 failure, the icon and fallback views get visibility 0 and the avatar, when
     * present, gets 8, the inverse of what showShareImageOnLoad sets. Only the avatar is
     * null-checked, so the icon view and the fallback view must exist.
     */
    public static final void hideShareOnLoadFailure(ImageLoadListener16 this_, Uri uri, View view, Throwable th) {
        ViewUtils5.setViewVisibility(((UnifiedSimpleShareUISlot) this_.slot).getIconView(), 0);
        ViewUtils5.setVisibilityFor(0, (View) ((UnifiedSimpleShareUISlot) this_.slot).fallbackView.getValue());
        SmartImageView avatarView = ((UnifiedSimpleShareUISlot) this_.slot).getAvatarView();
        if (avatarView != null) {
            ViewUtils5.setVisibilityFor(8, avatarView);
        }
    }

    /**
     * On kind 0 readiness, only the slot's alpha view is hidden; the image size and animatable are
     * not read.
     */
    public static final void hideInteractionCard(ImageLoadListener16 this_, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ViewVisibilityUtils.hide(((InteractionCardReusedUISlot) this_.slot).getAlphaView());
    }

    /**
     * On kind 1 readiness, the avatar is made fully opaque, if present, and the icon and fallback
     * views are set to 8.
     */
    public static final void showShareImageOnLoad(ImageLoadListener16 this_, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        SmartImageView avatarView = ((UnifiedSimpleShareUISlot) this_.slot).getAvatarView();
        if (avatarView != null) {
            ViewUtils5.setViewAlpha(avatarView, 1.0f);
        }
        ViewUtils5.setViewVisibility(((UnifiedSimpleShareUISlot) this_.slot).getIconView(), 8);
        ViewUtils5.setVisibilityFor(8, (View) ((UnifiedSimpleShareUISlot) this_.slot).fallbackView.getValue());
    }

    @Override
    public final void onSubmitImage(Uri uri, View view) {
        // True for every kind except 1: kind 0 gives 1 - 0 = 1 and calls super, while kind 1 gives
        // 0 and skips the base behaviour entirely.
        if (1 - this.kind != 0) {
            super.onSubmitImage(uri, view);
            return;
        }
        ignoreSubmitImage(this, uri, view);
    }

    @Override
    public final void onLoadFailed(Uri uri, View view, Throwable th) {
        switch (this.kind) {
            case 0:
                // On kind 0, load failures are swallowed, and nothing on the interaction card
                // changes.
                ignoreLoadFailure(this, uri, view, th);
                return;
            case 1:
                hideShareOnLoadFailure(this, uri, view, th);
                return;
            default:
                super.onLoadFailed(uri, view, th);
                return;
        }
    }

    @Override
    public final void onImageReady(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.kind) {
            case 0:
                hideInteractionCard(this, uri, view, imageSize, animatable);
                return;
            case 1:
                showShareImageOnLoad(this, uri, view, imageSize, animatable);
                return;
            default:
                super.onImageReady(uri, view, imageSize, animatable);
                return;
        }
    }
}
