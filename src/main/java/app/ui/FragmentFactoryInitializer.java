/*
 * Zero-argument function that returns the SceneHost it was built with and, on the same call,
 * replaces the scene's fragmentProvider with a ClassInstanceProvider for clazz. SceneInitializer
 * installs it as the scene's first provider.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryInitializer extends _0mlQ implements Function0 {

    public final SAFFragmentRootScene scene;
    public final SceneHost sceneHost;
    public final Class<? extends SceneHost> clazz;

    public FragmentFactoryInitializer(SAFFragmentRootScene sAFFragmentRootScene, SceneHost sceneHost, Class<? extends SceneHost> cls) {
        super(0);
        this.scene = sAFFragmentRootScene;
        this.sceneHost = sceneHost;
        this.clazz = cls;
    }

    @Override
    public final Object invoke() {
        // Runs before the return. A caller that reads fragmentProvider again gets a new clazz
        // instance, not this same host.
        this.scene.fragmentProvider = new ClassInstanceProvider(this.clazz);
        return this.sceneHost;
    }
}
