/*
 * Wait handle holding a one-count latch, a mode starting at TIME, and a volatile waiting flag.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class LatchWaiter {
  public final CountDownLatch latch = new CountDownLatch(1);

  public PlayMode state = PlayMode.TIME;

  public volatile boolean waiting;
}
