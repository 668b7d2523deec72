/*
 * Receives the stack map that StackBuffer hands over when a session stops and, if it has any
 * entries, posts it with the session to the session's handler. Empty maps post nothing.
 */
package app.ui;

import app.lambdas.TaggedRunnable;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingMapDispatcher implements MapCallback {
  public final AttributionSession session;

  public PendingMapDispatcher(AttributionSession attributionSession) {
    this.session = attributionSession;
  }

  @Override // app.ui.MapCallback
  public final void dispatch(ConcurrentHashMap<String, StackEntry> concurrentHashMap) {
    if (concurrentHashMap.size() != 0) {
      AttributionSession attributionSession = this.session;
      HandlerUtils.postRunnable(attributionSession.getHandler(), new TaggedRunnable(attributionSession, concurrentHashMap, 42));
    }
  }
}
