/*
 * Contract for asking whether a flow is currently active.
 */
package app.ui;

public interface FlowActiveCheck {
	boolean isActive();
}
