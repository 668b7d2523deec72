/*
 * Empty interface; PageViewHost.setPayload takes it as the payload type.
 */
package app.ui;

public interface EmptyMarkerSeven2 {}
