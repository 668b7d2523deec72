/*
 * Callback contract for a finished media load, carrying success, media type, models and the
 * originating request.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface MediaLoadListener {
   void onMediaLoaded(boolean success, int mediaType, List<MediaModel> models, AlbumLoadRequest request);
}
