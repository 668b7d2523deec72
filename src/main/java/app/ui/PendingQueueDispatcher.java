/*
 * Listener installed on a session's TimingSession. A non-empty queue of timing events is posted,
 * together with the owning session, to that session's handler; an empty queue posts nothing.
 */
package app.ui;

import app.lambdas.TaggedRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PendingQueueDispatcher implements TimingEventListener {
  public final AttributionSession session;

  public PendingQueueDispatcher(AttributionSession attributionSession) {
    this.session = attributionSession;
  }

  @Override // app.ui.TimingEventListener
  public final void flush(ConcurrentLinkedQueue<TimingEvent> concurrentLinkedQueue) {
    if (concurrentLinkedQueue.size() != 0) {
      AttributionSession attributionSession = this.session;
      HandlerUtils.postRunnable(attributionSession.getHandler(), new TaggedRunnable(attributionSession, concurrentLinkedQueue, 41));
    }
  }
}
