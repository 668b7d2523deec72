/*
 * Effect callback value that holds a single music base response, set once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

public final class MusicBaseResponseHolderE implements EffectCallbackBase {
  public final MusicBaseResponse response;

  public MusicBaseResponseHolderE(MusicBaseResponse response) {
    this.response = response;
  }
}
