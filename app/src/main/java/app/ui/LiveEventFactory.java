package app.ui;

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Starts a live event log: an EventLogBuilder for the event's name, which the caller fills and
 * sends. A sampled event carries the share of events to keep; the others keep every event.
 */
public final class LiveEventFactory {
    static {
        // The live SDK binds its logger service when it starts; where none is bound, events are
        // built without a logger and send nothing.
        if (ServiceManager.get().getService(ILoggerService.class) == null) {
            ServiceManager.get().bind(ILoggerService.class, () -> ILoggerService.NONE);
        }
    }

    private LiveEventFactory() {
    }

    public static EventLogBuilder createSampledEvent(String eventName, Double sampleRate) {
        return new EventLogBuilder(eventName, false, sampleRate);
    }

    public static EventLogBuilder createEvent(String eventName) {
        return createSampledEvent(eventName, null);
    }

    public static EventLogBuilder createEventWithSample(String eventName, Double sampleRate) {
        return createSampledEvent(eventName, sampleRate);
    }

    public static EventLogBuilder create(String eventName) {
        return createEvent(eventName);
    }

    public static EventLogBuilder create(String eventName, Double sampleRate) {
        return createSampledEvent(eventName, sampleRate);
    }

    public static EventLogBuilder newEvent(String eventName) {
        return createEvent(eventName);
    }

    public static EventLogBuilder obtain(String eventName) {
        return createEvent(eventName);
    }

    public static EventLogBuilder event(String eventName) {
        return createEvent(eventName);
    }

    public static EventLogBuilder createEventLog(String eventName) {
        return createEvent(eventName);
    }

    public static EventLogBuilder createEventNoSample(String eventName) {
        return createEvent(eventName);
    }
}
