/*
 * Contract for a media-picker component: it exposes bottom-bar events as LiveData and takes the
 * selected media plus enabled and loading flags.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaPickerApi extends ComponentMarker {
   LiveData<BottomBarEvent> getEventFlow();

   void onMediaSelected(MediaModel media);

   void setEnabled(boolean enabled);

   void setLoading(boolean loading);
}
