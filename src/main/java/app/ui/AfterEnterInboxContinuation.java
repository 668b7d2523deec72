/*
 * Resumption object for CameraEnvPreloadTask.afterUserEnterInbox. It holds a label, the last
 * result and the task, and each resume re-enters that method with itself as the argument.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.processor.preload.task.CameraEnvPreloadTask", f = "CameraEnvPreloadTask.kt", l = 15, m = "afterUserEnterInbox")
public final class AfterEnterInboxContinuation extends _03Yr {
  public int label;
  public Object result;
  public final CameraEnvPreloadTask task;

  public AfterEnterInboxContinuation(CameraEnvPreloadTask property, _03KS<? super AfterEnterInboxContinuation> continuation) {
    super((_03KS) continuation);
    task = property;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("CameraEnvPreloadTask@1367.afterUserEnterInbox$1");
    // Records the incoming value in result and sets the top bit of label. It then calls the task
    // between trace begin and end markers and returns the task's value unchanged.
    label |= Integer.MIN_VALUE;
    result = obj;
    Object afterUserEnterInbox = task.afterUserEnterInbox(this);
    TraceLogger.end("CameraEnvPreloadTask@1367.afterUserEnterInbox$1");
    return afterUserEnterInbox;
  }
}
