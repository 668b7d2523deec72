/*
 * Immutable effect callback value that holds a single music base response for its receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

public final class MusicBaseResponseHolderB implements EffectCallbackBase {
  public final MusicBaseResponse response;

  public MusicBaseResponseHolderB(MusicBaseResponse response) {
    this.response = response;
  }
}
