/*
 * Contract for a named switch that can report whether it is currently enabled.
 */
package app.ui;

public interface FeatureToggle {

    String getName();

    boolean isEnabled();
}
