/*
 * Contract that says whether a keyed switch is on, given a scene, a source and a fallback default.
 */
package app.ui;

public interface FeatureFlagChecker5 {
    boolean isEnabled(String key, String scene, String source, boolean defaultValue);
}
