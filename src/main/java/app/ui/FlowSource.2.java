/*
 * Contract for a flow that exposes its journey context and its flow type.
 */
package app.ui;

public interface FlowSource {
    JourneyContext context();

    FlowType type();
}
