/*
 * postIdle registers a runnable as an idle handler on the main looper's message queue, so it runs
 * when that queue goes idle.
 */
package app.ui;

import android.os.MessageQueue;

/** IdleTaskPoster - Idle task posting.
 * @description 在 idle 时回调执行
 */
public final class IdleTaskPoster2 {

  public static final int PRIORITY_IDLE = 0x00000000;

  public static void postIdle(Runnable runnable) {
    MessageQueue queue = MainThreadExecutor2.getHandler().getLooper().getQueue();
    SwitchIdleHandler idleHandler = new SwitchIdleHandler(runnable, PRIORITY_IDLE);
    // Exactly one handler is added: the wrapped form when the setting asks for it, otherwise the
    // bare SwitchIdleHandler.
    if (IdleHandlerSettings.shouldWrap()) {
      queue.addIdleHandler(new IdleHandlerWrapper(idleHandler));
      return;
    }
    queue.addIdleHandler(idleHandler);
  }
}
