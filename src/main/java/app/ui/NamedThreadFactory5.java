/*
 * Thread factory creating BPEAThread instances whose task is wrapped in a ThreadRunnable that also
 * receives this factory, named from a caller-supplied prefix.
 */
package app.ui;

import Y.ThreadRunnable;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory5 implements ThreadFactory {

  public final AtomicInteger threadCounter;

  public final int priority;

  public final String namePrefix;

  public final boolean numbered;

  @Override
  public Thread newThread(Runnable runnable) {
    // The only constructor sets numbered to true, so names run prefix-1, prefix-2 and so on, from
    // an atomic counter.
    Thread thread = new BPEAThread(new ThreadRunnable(this, runnable,1),
      this.numbered ? namePrefix + "-" + this.threadCounter.getAndIncrement() : namePrefix);
    return thread;
  }

  public NamedThreadFactory5(String threadPrefix) {
    this.threadCounter = new AtomicInteger(1);
    this.priority = 10;
    this.namePrefix = threadPrefix;
    this.numbered = true;
  }
}
