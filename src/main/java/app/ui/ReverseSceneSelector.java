/*
 * Finds the topmost scene in a list of scene/bundle pairs that satisfies a matcher, scanning from
 * the end of the list. It records the match's distance from the top as restoreIndex. The matcher
 * is either an exact-class SceneClassMatcher or a given SingleTaskBehavior. getRestoreIndex only
 * reflects the current list after select returns true.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.Scene;

import java.util.List;

public final class ReverseSceneSelector implements SceneSelector {
    public final SceneMatcher matcher;
    /**
     * Keeps its previous value, initially 0, when select finds no match.
     */
    public int restoreIndex;

    @Override
    public void restoreScene(Scene scene, Bundle last) {
        // Scenes that do not implement ConfigChangeReceiver are left untouched.
        if (scene instanceof ConfigChangeReceiver) {
            ((ConfigChangeReceiver) scene).onConfigChanged(last);
        }
    }

    @Override
    public int getRestoreIndex() {
        return this.restoreIndex;
    }

    public ReverseSceneSelector(Class sceneClass) {
        this.matcher = new SceneClassMatcher(sceneClass);
    }

    @Override
    public boolean select(List<PlayBoundary<Scene, Bundle>> scenes) {
        // An empty list returns false without changing restoreIndex.
        if (scenes.size() <= 0) {
            return false;
        } else {
            for (int i = scenes.size() - 1; i >= 0; --i) {
                PlayBoundary win = ListProtector.get(scenes, i);
                Scene scene = (Scene) win.first;
                Bundle bundle = (Bundle) win.second;
                // The first hit from the end wins. With five entries matching at i = 3 and i = 1,
                // i = 3 is taken and restoreIndex becomes 5 - 3 - 1 = 1; a match on the last entry
                // gives 0.
                if (this.matcher.matches(scene, bundle)) {
                    // distance of the matched scene from the top of the stack
                    this.restoreIndex = scenes.size() - i - 1;
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * The SingleTaskBehavior is stored in the SceneMatcher field and used directly as the matcher.
     */
    public ReverseSceneSelector(SingleTaskBehavior matcher) {
        this.matcher = matcher;
    }
}
