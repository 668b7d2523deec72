/*
 * Thread factory that delegates creation to the platform default factory and names threads
 * PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
  public final ThreadFactory threadFactory;
  
  public final AtomicInteger threadCounter;
  
  @Override
  public Thread newThread(Runnable runnable) {
    AtomicInteger atom = this.threadCounter;
    Thread thread = this.threadFactory.newThread(runnable);
    // The counter is atomic, so parallel calls each get a distinct number.
    int number = atom.getAndIncrement();
    ThreadMethodProxy.setName(thread, "PlayBillingLibrary-" + number);
    return thread;
  }
  
  public PlayBillingThreadFactory(BillingClientHost host) {
    // The host is only null-checked, not stored; a null host throws NullPointerException at
    // construction.
    Objects.requireNonNull(host);
    this.threadFactory = Executors.defaultThreadFactory();
    this.threadCounter = new AtomicInteger(1);
  }
}
