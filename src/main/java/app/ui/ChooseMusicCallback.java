/*
 * Passes music-selection callbacks on to services found in a DI container and to a music helper. A
 * selection goes to the ApiComponentHost2 service. Clearing marks the helper's current
 * ShortVideoComponent as having no music. The query reads the RecordLifecycle's live music flag.
 * Any missing service, adapter or value turns the step into a no-op or a false result, so none of
 * the three methods throws when the container lacks a service.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicHelper;

public final class ChooseMusicCallback implements MusicSelectionCallback {
  public final ChooseMusicHelper chooseMusicApi;
  public final DiContainer diContainer;

  public ChooseMusicCallback(ChooseMusicHelper chooseMusicHelper, DiContainer diContainer) {
    this.chooseMusicApi = chooseMusicHelper;
    this.diContainer = diContainer;
  }

  @Override
  public boolean hasMusicSelection() {
    RecordLifecycle lifecycle = (RecordLifecycle) diContainer.findService(null, RecordLifecycle.class);
    if (lifecycle != null) {
      LiveDataSourceAdapter<Boolean> music = lifecycle.hasMusicSelection();
      if (music != null) {
        Boolean hasMusic = music.getValue();
        // A live value that has not been set yet reads as null, and that counts as no selection.
        return hasMusic != null ? hasMusic : false;
      }
    }
    return false;
  }

  @Override
  public void onMusicSelected(AVMusic selectedMusic) {
    ApiComponentHost2 host = (ApiComponentHost2) diContainer.findService(null, ApiComponentHost2.class);
    if (host != null) {
      host.onMusicSelected(selectedMusic);
    }
  }

  @Override
  public void onMusicCleared() {
    // The component comes from a live value that can be null, for example before one is published,
    // and in that case clearing does nothing.
    ShortVideoComponent controller = chooseMusicApi.getRecordAdapterApi().getRecordAdapterApi().getValue();
    if (controller != null) {
      controller.setMusicSelected(false);
    }
  }

}
