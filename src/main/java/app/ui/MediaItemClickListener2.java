/*
 * Debounced click handler that sends one fixed media item to the preview scene's callbacks. The
 * value 300 goes to the debouncing base class, and a null view or missing callbacks makes the
 * click do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

public final class MediaItemClickListener2 extends DebouncedClickListener9 {
    public final MediaPreviewScene scene;
    public final TikTokMediaModel media;
    public MediaItemClickListener2(MediaPreviewScene scene, TikTokMediaModel media) {
        super(300L); this.scene = scene; this.media = media;
    }
    @Override public void onDebouncedClick(View v) {
        if (v == null) return;
        ChooseMediaCallbacks callbacks = scene.callbacks;
        if (callbacks != null) callbacks.onPreviewSelected(media);
    }
}
