/*
 * Data access contract for scene rows: read all scenes, read by scene name or by scene type, save
 * scene entities, and save a strategy name list for a user and scene.
 */
package app.ui;

import java.util.List;

public interface SceneDao {

    List<SceneEntity> getAllScenes();
    List getSceneByName(String scene);
    List getScenesByType(int sceneType);
    void saveScenes(List<SceneEntity> systems);
    void saveSceneStrategyNames(long uid, String scene, List<String> strategyNames);
}
