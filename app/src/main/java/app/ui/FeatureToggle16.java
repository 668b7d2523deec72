/*
 * Single on/off switch whose state callers read through isOn.
 */
package app.ui;

public interface FeatureToggle16 {
    boolean isOn();
}
