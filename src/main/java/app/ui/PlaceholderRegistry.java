/*
 * Reports whether a scene has a placeholder with an id, using a static WeakHashMap whose entries
 * disappear once their scene is garbage collected. Only ConfigChangeReceiver scenes can qualify,
 * and a null scene throws.
 */
package app.ui;

import com.bytedance.scene.Scene;

import java.util.WeakHashMap;

public final class PlaceholderRegistry {

    public static final WeakHashMap<Scene, SceneIdHolder> placeholders = new WeakHashMap<>();

    public static boolean hasPlaceholder(Scene scene) {
        if (scene == null) {
            throw new NullPointerException("Scene can't be null");
        }
        if (!(scene instanceof ConfigChangeReceiver)) {
            return false;
        }
        if(placeholders.size() == 0) {
            return false;
        }
        SceneIdHolder holder = placeholders.get(scene);
        return holder != null && holder.id != null;
    }
}
