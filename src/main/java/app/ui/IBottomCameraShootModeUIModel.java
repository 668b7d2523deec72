package app.ui;

/**
 * Bottom camera shoot mode UI model interface
 */
public interface IBottomCameraShootModeUIModel {

    /**
     * Get the UI model name
     */
    String getName();
    
    /**
     * Get the type of shooting mode
     */
    BottomTabKind getShootMode();

    /**
     * Clears per-mode state; every implementation shown here keeps none and does nothing.
     */
    void reset();

    /**
     * Returns the associated top tab model.
     */
    ITopCameraShootModeUIModel getTab();
}
