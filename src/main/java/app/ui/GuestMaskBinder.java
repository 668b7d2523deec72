/*
 * Image-load listener that gives a guest mask view a fallback when its picture fails to load. A
 * successful load changes nothing. On failure the view gets a fixed background resource, or, when
 * the icon-resource optimization setting is on, the drawable held by the voice chat mask's guest
 * selector.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestMaskBinder extends SimpleImageListener {
    public final MaskImageView view;
    public final MultiGuestVoiceChatMask voiceChatMask;

    public GuestMaskBinder(MaskImageView maskImageView, MultiGuestVoiceChatMask multiGuestVoiceChatMask) {
        this.view = maskImageView;
        this.voiceChatMask = multiGuestVoiceChatMask;
    }

    @Override
    public void onImageLoaded(boolean imageLoaded) {
        if (!imageLoaded) {
            if (!MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
                this.view.setBackgroundResource(R.drawable.emh);
            } else {
                this.view.setImageDrawable((Drawable) this.voiceChatMask.guestSelector.getValue());
            }
        }
    }
}
