/*
 * Stateless singleton scene factory that builds a fresh AimeCameraScene only when the requested
 * class name matches exactly; any other name yields null, so callers must handle that case.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene;

public final class AimeCameraSceneFactory implements SceneFactory {
    public static final AimeCameraSceneFactory INSTANCE = new AimeCameraSceneFactory();

    @Override
    public final Scene create(ClassLoader loader, String className, Bundle args) {
        if (TextUtils.equals("com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene", className)) {
            return new AimeCameraScene();
        }
        return null;
    }
}
