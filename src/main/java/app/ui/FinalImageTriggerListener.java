/*
 * Image listener that acts only when a final image is set. If the hint config is enabled, it posts
 * a runnable, built from the view holder and the value 100, onto the holder's icon container
 * through HandlerHook.viewPost. All other load events use the adapter's empty final methods.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FinalImageTriggerListener extends ImageControllerListenerAdapter {
    public final FunctionHintConfig hintConfig;
    public final StickerItemViewHolder holder;

    public FinalImageTriggerListener(FunctionHintConfig hintConfig, StickerItemViewHolder holder) {
        this.hintConfig = hintConfig;
        this.holder = holder;
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        FunctionHintConfig config = this.hintConfig;
        StickerItemViewHolder viewHolder = this.holder;
        if (config.enabled) {
            HandlerHook.viewPost(viewHolder.iconContainer, new ARunnableS90S0100000_5(viewHolder, 100));
        }
    }
}
