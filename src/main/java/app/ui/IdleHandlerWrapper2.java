/*
 * Runs a wrapped idle handler between listener notifications: every listener in
 * IdleListenerRegistry.listeners gets onIdleHandlerStart before the run and onIdleHandlerEnd with
 * the wrapped handler after it. The delegate's result is returned unchanged, so a keep-or-drop
 * decision based on it applies to the wrapper as it would to the handler.
 */
package app.ui;

import android.os.MessageQueue;

import java.util.HashSet;
import java.util.Iterator;

public final class IdleHandlerWrapper2 implements MessageQueue.IdleHandler {
  public final MessageQueue.IdleHandler delegate;

  public IdleHandlerWrapper2(MessageQueue.IdleHandler handler) {
    this.delegate = handler;
  }

  @Override public final boolean queueIdle() {
    HashSet<IdleListener> listeners = IdleListenerRegistry.listeners;
    if (!listeners.isEmpty()) {
      for (IdleListener listener : listeners) {
        listener.onIdleHandlerStart();
      }
    }
    // If the delegate throws, no end notification is sent.
    boolean result = delegate.queueIdle();
    MessageQueue.IdleHandler h = this.delegate;
    HashSet<IdleListener> l = IdleListenerRegistry.listeners;
    if (l.isEmpty()) {
      return result;
    } else {
      Iterator iterator = l.iterator();
      while (iterator.hasNext()) {
        IdleListener listener = (IdleListener) iterator.next();
        MessageQueue.IdleHandler handler = h;
        IdleListener listener2 = listener;
        listener2.onIdleHandlerEnd(handler);
      }
      return result;
    }
  }
}
