/*
 * Receiver of SceneRequests carrying a business's new and old downgrade status.
 */
package app.ui;

public interface DowngradeBizHandler {
    void handle(SceneRequest sceneRequest);
}
