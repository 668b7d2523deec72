/*
 * Takes scene events and exposes the current recovery data.
 */
package app.ui;

public interface SceneController {
    void handleEvent(SceneEvent sceneEvent);

    RecoveryV2Data getRecoveryData();
}
