/*
 * Declares accessors for several named settings stores and a setter for a capture filter; two
 * accessors return DefaultAbSettings, the rest AbSettings.
 */
package app.ui;

public interface ConfigSource {
    DefaultAbSettings getSpecialRepo();

    AbSettings getLocalRepo();

    AbSettings getRawRepo();

    void setCaptureFilter(CaptureFilter captureFilter);

    AbSettings getMainRepo();

    AbSettings getDefaultRepo();

    AbSettings getBackupRepo();

    DefaultAbSettings getTestRepo();

    AbSettings getSafeRepo();

    AbSettings getLegacyRepo();
}
