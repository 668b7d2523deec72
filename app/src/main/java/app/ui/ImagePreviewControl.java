/*
 * Component contract for previewing one image: bind its data, choose a live photo preview mode,
 * and switch looping on or off.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public interface ImagePreviewControl extends ComponentMarker {
    void setPreviewMode(@NonNull LivePhotoPreviewMode mode);

    void bindImageData(@NonNull SingleImageData imageData);

    void setLooping(boolean shouldLoop);
}
