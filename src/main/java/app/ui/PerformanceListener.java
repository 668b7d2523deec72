/*
 * Memory event listener that, for events of type 8 or higher, posts a restart-related runnable
 * onto the monitor's handler; lower types are ignored.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class PerformanceListener implements MemoryEventListener {
    public final RestartLiveMonitor monitor;

    public PerformanceListener(RestartLiveMonitor restartLiveMonitor) {
        monitor = restartLiveMonitor;
    }

    @Override
    public void onEvent(MemoryEvent memoryEvent) {
        if (memoryEvent.type >= 8) {
            RestartLiveMonitor liveMonitor = this.monitor;
            BPEAHandler bpeaHandler = liveMonitor.handler;
            // release nulls the handler, so events after teardown post nothing.
            if (bpeaHandler != null) {
                ViewUtils.postRunnable(bpeaHandler, new ARunnableS102S0100000_17(liveMonitor, 245));
            }
        }
    }
}
