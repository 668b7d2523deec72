package app.ui;

import java.util.List;

/**
 * 场景路径提供者
 * 根据另一个 Feature 返回路径列表
 */
public interface ScenePathProvider {

    /**
     * LiveFeatureManager calls this before copyFrom, so the paths compare new input against the
     * old state.
     */
    List<String> getPaths(Feature2 diff);
}
