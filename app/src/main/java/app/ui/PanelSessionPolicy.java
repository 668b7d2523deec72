/*
 * Interface for the panel's session policies; its one constant points at the EmptyPanelPolicy
 * singleton.
 */
package app.ui;

public interface PanelSessionPolicy {
    EmptyPanelPolicy policy = EmptyPanelPolicy.INSTANCE;
}
