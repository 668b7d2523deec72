/*
 * Pager adapter with one scene per category, each made by a PageSceneProvider on first request and
 * cached by position in a SparseArray. destroyItem removes a scene from the parent's scenes and,
 * for UserVisibleHintGroupScene items, from the cache. After that, the next createScene for that
 * position builds a new scene.
 */
package app.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.Scene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import java.util.List;

public final class MultiPageAdapter extends ScenePagerAdapter {
    public final List<CategoryRequest> categories;
    public final PageSceneProvider provider;
    public final SparseArray<BaseResourceScene> sceneCache;

    public MultiPageAdapter(SceneHost6 sceneDelegate, PageSceneProvider pageSceneProvider, List<CategoryRequest> list) {
        super(sceneDelegate);
        this.provider = pageSceneProvider;
        this.categories = list;
        this.sceneCache = new SparseArray<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        Scene scene = (Scene) item;

        this.scenes.remove(scene);
        if (item instanceof UserVisibleHintGroupScene) {
            if (item != null) {
                // Dropping the cache entry means a revisited position gets a new scene instead of
                // the destroyed one.
                this.sceneCache.remove(position);
            }
        }
    }

    @Override
    public final UserVisibleHintGroupScene createScene(int i) {
        CategoryRequest category = ListProtector.get(categories, i);
        UserVisibleHintGroupScene scene = sceneCache.get(i);
        if (scene == null) {
            scene = provider.createScene(category);
            // Each new scene has restore support turned off before it is cached and returned.
            scene.disableSupportRestore();
            ((SparseArray) sceneCache).put(i, scene);
        }
        return scene;
    }

    @Override
    public final int getCount() {
        // The constructor keeps the given list itself, so later changes to that list change the
        // page count.
        return categories.size();
    }
}
