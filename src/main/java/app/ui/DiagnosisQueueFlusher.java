/*
 * Copies a non-empty queue of timing events into a list and enqueues it with the batcher, under
 * the diagnosis label, as Runnable samples.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DiagnosisQueueFlusher implements TimingEventListener {
  @Override public final void flush(ConcurrentLinkedQueue<TimingEvent> events) {
    if (events.size() > 0) {
      ArrayList<TimingEvent> payload = DiagnosisUtils.toArrayList(events);
      AttributionBatcher.enqueue(payload, payload.size(), "diagnosis", SampleType.Runnable, true);
    }
  }
}
