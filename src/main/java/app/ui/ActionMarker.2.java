package app.ui;

/**
 * Marker for the action types used in ToolbarStateMachine.
 */
public interface ActionMarker {
}
