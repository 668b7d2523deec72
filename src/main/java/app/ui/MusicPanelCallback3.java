/*
 * Routes music-selection callbacks. A selection goes to the ApiComponentHost2 found in the DI
 * container. Clearing sets the record page host's current ShortVideoComponent to not
 * music-selected. The query returns the RecordLifecycle's live flag. If a service, adapter or
 * value is missing, each method does nothing or returns false. The behaviour matches
 * ChooseMusicCallback, except that the component comes from a RecordPageHost.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;

public final class MusicPanelCallback3 implements MusicSelectionCallback {
  public final RecordPageHost musicApi;
  public final DiContainer diContainer;

  public MusicPanelCallback3(RecordPageHost musicApi, DiContainer diContainer) {
    this.musicApi = musicApi;
    this.diContainer = diContainer;
  }

  @Override
  public void onMusicSelected(AVMusic music) {
    ApiComponentHost2 host = (ApiComponentHost2) diContainer.findService(null, ApiComponentHost2.class);
    if (host != null) {
      host.onMusicSelected(music);
    }
  }

  @Override
  public void onMusicCleared() {
    // The adapter's value can be null, and then the clear is skipped.
    ShortVideoComponent controller = musicApi.getRecordAdapterApi().getRecordAdapterApi().getValue();
    if (controller != null) {
      controller.setMusicSelected(false);
    }
  }

  @Override
  public boolean hasMusicSelection() {
    RecordLifecycle manager = (RecordLifecycle) diContainer.findService(null,
        RecordLifecycle.class);
    if (manager != null) {
      LiveDataSourceAdapter<Boolean> state = manager.hasMusicSelection();
      if (state != null) {
        // A null Boolean reaches the false return below and is never unboxed, which would throw a
        // NullPointerException.
        Boolean value = state.getValue();
        if (value != null) {
          return value;
        }
      }
    }
    return false;
  }
}
