/*
 * Static state for parking waiters and toggling a thread hook: waiters maps names to LatchWaiter
 * handles and scopeStates keeps a flag per scope.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class LatchRegistry {
  public static boolean appliedState;

  public static BlockConfigs activeScope;

  public static final ThreadPlayHook listener;

  public static boolean pendingState;

  public static final ConcurrentHashMap<BlockConfigs, Boolean> scopeStates;

  public static final ParamsMap<String, LatchWaiter> waiters;

  static {
    waiters = new ParamsMap();
    scopeStates = new ConcurrentHashMap();
    listener = new ThreadPlayHook();
  }

  public static final void syncListener() {
    // Acts only when pendingState differs from the last applied value, so repeated calls never
    // start or stop the hook twice.
    if (appliedState == pendingState) return; else appliedState = pendingState;
    if (pendingState) {
      ThreadBoostTasks.start(listener);
    } else {
      ThreadBoostTasks.stop(listener);
      SpanCollector.config = null;
    }
  }

  public static void releaseWaiter(LatchWaiter waiter) {
    if (!waiter.waiting || waiter.state != PlayMode.PARK) {
      return;
    }
    try {
      // Cleared before counting down, so a second call returns early.
      waiter.waiting = false;
      waiter.latch.countDown();
    } catch (Throwable e) {
      if (DebugSwitch2.rethrowOnError) {
        throw e;
      }
    }
  }
}
