package app.ui;

import com.bytedance.scene.Scene;

import java.util.List;

/**
 * A scene that holds child scenes: what it restores, and the children it holds.
 */
public interface SceneHost7 {
    boolean isSupportRestore();

    boolean isSupportChildReplaceParentScene();

    List<Scene> getSceneList();

    void disableSupportRestore();

    String getSceneDebugInfo(Scene scene);
}
