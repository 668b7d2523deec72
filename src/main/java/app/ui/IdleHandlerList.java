/*
 * Stores each non-null idle handler passed to add inside an IdleHandlerWrapper2. remove accepts
 * either a wrapper or the caller's original handler, matching the original against each wrapper's
 * delegate.
 */
package app.ui;

import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.Objects;

// Wraps added idle handlers so registered listeners see each one start and end.
public final class IdleHandlerList extends ArrayList<MessageQueue.IdleHandler> {
  /**
   * Handlers in the copied list are kept as given; only add wraps.
   */
  public IdleHandlerList(ArrayList<MessageQueue.IdleHandler> handlers) {
    super(handlers);
  }

  @Override
  public final boolean add(MessageQueue.IdleHandler handler) {
    if (handler != null) {
      return super.add(new IdleHandlerWrapper2(handler));
    } else {
      return super.add(handler);
    }
  }

  @Override
  public final boolean remove(Object item) {
    if (item instanceof IdleHandlerWrapper2) { return super.remove(item); }
    // Scans from the front and removes only the first match.
    for (int i = 0; i < size(); i += 1) {
      MessageQueue.IdleHandler h = this.get(i);
      if (h instanceof IdleHandlerWrapper2) {
        if (Objects.equals(((IdleHandlerWrapper2) h).delegate, item)) {
          return this.remove(i) != null;
        }
      } else if (Objects.equals(h, item)) {
        return this.remove(i) != null;
      }
    }
    return false;
  }
}
