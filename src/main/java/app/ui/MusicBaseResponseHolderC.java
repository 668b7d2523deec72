/*
 * Effect callback value wrapping one music base response in an immutable public final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

public final class MusicBaseResponseHolderC implements EffectCallbackBase {
  public final MusicBaseResponse response;

  public MusicBaseResponseHolderC(MusicBaseResponse response) {
    this.response = response;
  }
}
