/*
 * Empty final class whose instances hold no state and define no methods.
 */
package app.ui;

public final class RenderMetricSwitchMap {
}
