/*
 * Initializes the instant clone service with a clone result string. When the init call returns 0,
 * it posts a runnable to the activity's UI thread. The whole call sits between begin and end trace
 * markers, and it returns Unit.
 */
package app.ui;

import Y.ARunnableS93S0100000_8;

import android.app.Activity;

import com.ss.android.ugc.aweme.audiomode.vopclone.instantclone.InstantCloneVoiceActivity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InstantCloneInitTask<V> implements Callable {
  public final String cloneResult;
  public final InstantCloneVoiceActivity activity;

  public InstantCloneInitTask(String str, InstantCloneVoiceActivity instantCloneVoiceActivity) {
    this.cloneResult = str;
    this.activity = instantCloneVoiceActivity;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    TraceLogger.begin("InstantCloneVoiceActivity@3bb3.onCreate$1$onSuccess$1");
    // Only a result of 0 leads to the UI-thread step; any other value returns Unit without
    // touching the activity.
    if (VopInstantCloneServiceProxy.service.init(this.cloneResult) == 0) {
      Activity target = this.activity;
      target.runOnUiThread(new ARunnableS93S0100000_8((Object) target, 12));
    }
    // Unit is the return value because the Callable yields nothing useful to its executor.
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("InstantCloneVoiceActivity@3bb3.onCreate$1$onSuccess$1");
    return unit;
  }
}
