/*
 * Singleton that queues preload work on an executor built from a SERIAL pool policy, keeps the
 * futures so a caller can block until all of them finish, hands out cached instances by class, and
 * inflates views through LayoutInflaterHolder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public enum PreloadManager4 {
  INSTANCE;

  /**
   * A cached entry is removed as soon as computeIfAbsent returns it.
   */
  public final Map<Class, Object> instanceCache = new HashMap<>();

  public final ExecutorService executorService;

  /**
   * Each future from async stays here until the next await clears the queue.
   */
  public final ConcurrentLinkedQueue<Future> futures;

  PreloadManager4() {
    this.executorService =
        ExecutorHolder11.createExecutor(
            new TaskFactory(
                new ChunkExecutorPolicy(PoolType.SERIAL)
            )
        );
    this.futures = new ConcurrentLinkedQueue<>();
  }

  public void async(Runnable callable) {
    Future<?> future = executorService.submit(callable);
    futures.offer(future);
  }

  public void await() {
    // Blocks on each future in submission order; a failed or interrupted task is logged and the
    // loop goes on to the next one.
    for (Future future : futures) {
      try {
        future.get();
      } catch (ExecutionException | InterruptedException e) {
        ViewUtils5.logException(e);
      }
    }
    // Emptying the queue means a later await waits only on work submitted after this point.
    futures.clear();
  }

  /**
   * Returns and removes a cached instance when one is present; otherwise it builds a new one with
   * mappingFunction and does not cache it, so a cached object is handed out at most once.
   */
  public <T> T computeIfAbsent(Class<T> clazz, Factory<Class<T>, T> mappingFunction) {
    Object instance = instanceCache.get(clazz);
    if (instance == null) {
      return mappingFunction.apply(clazz);
    }
    instanceCache.remove(clazz);
    return (T) instance;
  }

  public View getView(Context context, int resId, ViewGroup rootView) {
    return LayoutInflaterHolder.INSTANCE.inflate(context, resId, rootView);
  }

  public View getView(LayoutInflater inflater, Context context, int resId, ViewGroup rootView) {
    return LayoutInflaterHolder.INSTANCE.inflate(inflater, context, resId, rootView);
  }
}
