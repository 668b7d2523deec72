/*
 * Empty component API that extends the marker interface and declares no methods.
 */
package app.ui;

public interface EffectApplyFailureApi extends ComponentMarker {}
