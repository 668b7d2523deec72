/*
 * Contract for a flag that reports whether it is on.
 */
package app.ui;

public interface FeatureSwitch {
    boolean isEnabled();
}
