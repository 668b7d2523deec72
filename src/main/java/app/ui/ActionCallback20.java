/*
 * Contract to start a quick co-host and to dispatch co-host actions with a result callback.
 */
package app.ui;

public interface ActionCallback20 {
    void startQuickCoHost(EntranceType3 entranceType3, StartQuickCoHostParams startQuickCoHostParams);

    void dispatchCoHost(CoHostAction coHostAction, ResultCallback30<SettingsResponse2> resultCallback30);
}
