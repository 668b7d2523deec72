package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public final class SceneInstantiator implements SceneInstantiatorFactory {

    public final Scene scene;

    public SceneInstantiator(Scene Scene) {
        scene = Scene;
    }

    /**
     * Builds a scene of the class with its no-argument constructor and gives it the arguments.
     */
    public static Scene instantiate(Bundle arguments, Class<?> type) throws ReflectiveOperationException {
        Scene scene = (Scene) type.getDeclaredConstructor().newInstance();
        scene.mArguments = arguments;
        return scene;
    }

    /**
     * Ignores class loader, name and bundle and always returns the same scene.
     */
    @Override
    public Scene create(ClassLoader classLoader, String name, Bundle bundle) {
        return scene;
    }
}
