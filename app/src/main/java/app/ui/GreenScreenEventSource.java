/*
 * Component contract that exposes a single untyped stream of events.
 */
package app.ui;

public interface GreenScreenEventSource extends ComponentMarker {
   ListFlow<Object> getEventFlow();
}
