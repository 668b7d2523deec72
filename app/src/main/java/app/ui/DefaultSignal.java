/*
 * Exposes one shared, stateless DefaultSignal instance as a SignalMarker.
 */
package app.ui;

public final class DefaultSignal implements SignalMarker {
  public static final DefaultSignal INSTANCE = new DefaultSignal();
}
