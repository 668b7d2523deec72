/*
 * Contract that publishes the current media as LiveData, takes media changes, and receives start
 * and stop calls.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaSelectApi extends ComponentMarker {
   LiveData<MediaModel> getMediaLive();

   void onMediaChanged(MediaModel media);

   void onStart();

   void onStop();
}
