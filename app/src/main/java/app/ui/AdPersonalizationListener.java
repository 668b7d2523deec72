/*
 * Callback given a single boolean; GooglePlayAdSettingsContinuation passes it the flag it fetched.
 */
package app.ui;

public interface AdPersonalizationListener {
    public void onResult(boolean limitAdTracking);
}
