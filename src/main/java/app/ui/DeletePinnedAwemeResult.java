/*
 * Wraps a MusicBaseResponse as an EffectCallbackBase value, fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

public final class DeletePinnedAwemeResult implements EffectCallbackBase {
  public final MusicBaseResponse response;

  public DeletePinnedAwemeResult(MusicBaseResponse response) {
    this.response = response;
  }
}
