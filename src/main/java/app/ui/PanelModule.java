package app.ui;

/**
 * Marker interface that adds no members to ApiComponent.
 */
public interface PanelModule extends ApiComponent {
}
