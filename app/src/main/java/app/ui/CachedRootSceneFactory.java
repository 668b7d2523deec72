/*
 * Returns a prebuilt root scene on the first create call and defers to a scene provider after
 * that. The shared BooleanHolder picks the path, so every factory holding the same holder sees the
 * same state.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;

/**
 * Hands out the prepared root scene once, then creates new ones.
 */
public final class CachedRootSceneFactory implements SceneFactory {
    public final BooleanHolder firstUseFlag;
    public final SAFFragmentRootScene cachedScene;
    public final Function0<SAFFragmentRootScene> sceneProvider;

    public CachedRootSceneFactory(BooleanHolder booleanHolder, SAFFragmentRootScene sAFFragmentRootScene, RootSceneFactory sceneProvider) {
        this.firstUseFlag = booleanHolder;
        this.cachedScene = sAFFragmentRootScene;
        this.sceneProvider = sceneProvider;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String str, Bundle bundle) {
        BooleanHolder flag = this.firstUseFlag;
        // The flag is cleared before the cached scene is returned, so the next call goes to the
        // provider instead of returning the same instance again.
        if (flag.element) {
            flag.element = false;
            return this.cachedScene;
        }
        return this.sceneProvider.invoke();
    }
}
