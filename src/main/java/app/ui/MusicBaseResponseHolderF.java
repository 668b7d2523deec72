/*
 * Immutable effect callback value wrapping one music base response in a public final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

public final class MusicBaseResponseHolderF implements EffectCallbackBase {
  public final MusicBaseResponse response;

  public MusicBaseResponseHolderF(MusicBaseResponse response) {
    this.response = response;
  }
}
