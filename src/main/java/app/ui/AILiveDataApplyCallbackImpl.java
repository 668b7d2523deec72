/*
 * Reacts to the outcome of applying material for one task. Either outcome logs under the
 * AILiveTaskHandler tag, failure at debug level and success at info level, and then calls
 * AILiveTaskHandler.notifyTaskSuccess with the stored handler and task info.
 */
package app.ui;

public final class AILiveDataApplyCallbackImpl implements ApplyMaterialCallback {
  public final CreationAsyncTaskInfo _taskInfo;
  public final AILiveTaskHandler _handler;

  public AILiveDataApplyCallbackImpl(AILiveTaskHandler handler, CreationAsyncTaskInfo taskInfo) {
    _taskInfo = taskInfo;
    _handler = handler;
  }

  @Override
  public final void onFail() {
    AILiveLog.logDebug("AILiveTaskHandler", "AILiveDataApplyCallback onFail");

    AILiveTaskHandler.notifyTaskSuccess(_handler, _taskInfo);
  }

  @Override
  public final void onSuccess() {
    AILiveLog.logInfo("AILiveTaskHandler", "AILiveDataApplyCallback onSuccess");
    AILiveTaskHandler.notifyTaskSuccess(_handler, _taskInfo);
  }
}
