/*
 * Contract for showing or hiding a panel, given the conflict source and route mode.
 */
package app.ui;

public interface PanelShower {
    void showPanel(boolean shouldShow, boolean animated, boolean fromConflict, ConflictComponent conflictComponent, RouteMode routeMode);
}
