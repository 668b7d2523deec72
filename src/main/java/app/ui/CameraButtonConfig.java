package app.ui;

/**
 * isVisible decides between ShowState and IdleState12 when the status allows the button.
 */
public interface CameraButtonConfig {
    ValueState<FeatureStatus> getFeatureStatusFlow();

    boolean isEnabled();

    boolean isVisible();
}
