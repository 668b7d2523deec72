/*
 * Empty marker interface; DefaultSignal supplies a shared implementing instance.
 */
package app.ui;

public interface SignalMarker {
}
