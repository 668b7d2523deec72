/*
 * Fluent interface for building an event. Each put method records one part, such as scene,
 * subject, target, type, extra or key-value pair, and returns a builder so calls chain.
 */
package app.ui;

public interface EventChainBuilder {
    EventChainBuilder putEvent(String eventName, String eventValue, ImEventSource imEventSource, boolean flag);

    EventChainBuilder putExtra(String key, String value);

    EventChainBuilder putPair(String key, String value);

    EventChainBuilder putScene(String scene);

    EventChainBuilder putSubject(String subject);

    EventChainBuilder putTarget(String target);

    EventChainBuilder putType(String type);
}
