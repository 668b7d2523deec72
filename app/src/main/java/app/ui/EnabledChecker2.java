/*
 * Base type whose isEnabled always returns true; PullUpLayout gets one from a cached-task lookup.
 */
package app.ui;

public class EnabledChecker2 {
    public boolean isEnabled() {
        return true;
    }
}
