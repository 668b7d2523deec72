/*
 * Forwards a successful instant clone result to the voice clone activity by queuing work.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiomode.vopclone.instantclone.InstantCloneVoiceActivity;

public final class InstantCloneCallback implements CloneResultCallback {
  public final InstantCloneVoiceActivity activity;

  public InstantCloneCallback(InstantCloneVoiceActivity instantCloneVoiceActivity) {
    this.activity = instantCloneVoiceActivity;
  }

  @Override
  public final void onSuccess(String str) {
    // The result string and the activity are packed into one InstantCloneInitTask that is handed
    // to TaskExecutor9.
    TaskExecutor9.execute(new InstantCloneInitTask<>(str, this.activity));
  }

  @Override
  public final void onFailure() {
  }
}
