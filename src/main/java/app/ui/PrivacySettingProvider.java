/*
 * Provider contract that applies privacy setting updates and reports through the callback.
 */
package app.ui;

public interface PrivacySettingProvider extends EventMarker {
    void updateSettings(UpdatePrivacySettingParams updatePrivacySettingParams, PrivacyResultCallback privacyResultCallback);
}
