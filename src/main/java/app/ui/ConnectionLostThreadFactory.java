/*
 * Thread factory that creates threads with the platform default factory and renames each one
 * connectionLostChecker-N, with N counting up from 1.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionLostThreadFactory implements ThreadFactory {

  public final ThreadFactory threadFactory;

  public final AtomicInteger threadCount;

  public final String prefix;

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = this.threadFactory.newThread(runnable);
    // getAndIncrement is atomic, so concurrent callers never get the same number: first thread
    // connectionLostChecker-1, second connectionLostChecker-2.
    ThreadMethodProxy.setName(thread, this.prefix + "-" + this.threadCount.getAndIncrement());
    return thread;
  }

  public ConnectionLostThreadFactory() {
    this.threadFactory =  Executors.defaultThreadFactory();

    this.threadCount = new AtomicInteger(1);
    this.prefix = "connectionLostChecker";
  }
}
