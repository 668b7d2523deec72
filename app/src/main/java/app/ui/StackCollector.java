/*
 * Abstract collector that flushes sampled stacks and formats strings.
 */
package app.ui;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class StackCollector {
  public abstract void flush(ConcurrentLinkedQueue sampledStacks);

  public abstract String format(String str);
}
