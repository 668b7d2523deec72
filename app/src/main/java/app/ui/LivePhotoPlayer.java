/*
 * Component contract for a live photo player: query the default and current preview modes, run
 * playback from prepare to release, bind an EditorSession, and compile with results reported
 * through an EditCallback.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

public interface LivePhotoPlayer extends ComponentMarker {
    void reset();

    LivePhotoPreviewMode getDefaultPreviewMode();

    LivePhotoPreviewMode getPreviewMode();

    void play();

    void prepare();

    @Nullable
    String getMediaPath();

    void release();

    void startCompile(@NonNull EditCallback callback, boolean force);

    void stop();

    void bindModel(@NonNull EditorSession session);
}
