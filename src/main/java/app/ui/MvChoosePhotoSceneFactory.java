/*
 * Hands out a scene already built and stored in an MvChooseSceneProvider instead of letting the
 * caller construct one.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;

/**
 * 仅为 MvChoosePhotoScene 返回 MvChooseSceneProvider 中已持有的实例。
 */
public final class MvChoosePhotoSceneFactory implements SceneFactory {

    public final MvChooseSceneProvider sceneProvider;

    public MvChoosePhotoSceneFactory(MvChooseSceneProvider sceneProvider) {
        this.sceneProvider = sceneProvider;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String className, Bundle bundle) {
        // The match is on the exact fully qualified name, and a null className never matches.
        if (TextUtils.equals("com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene", className)) {
            // The field is read at each call, so a photoScene set after construction is still
            // returned; while it is null, null comes back.
            return sceneProvider.photoScene;
        }
        return null;
    }
}
