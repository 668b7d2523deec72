/*
 * Scene factory that builds the version-2 avatar camera scene for a matching class name, wiring in
 * the creation view model taken from the activity it holds; other names yield null.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2;

public final class CameraSceneFactory implements SceneFactory {
    public final Class<SocialAvatarCameraSceneV2> cls;
    public final SocialAvatarCameraActivity activity;

    public CameraSceneFactory(Class<SocialAvatarCameraSceneV2> cls, SocialAvatarCameraActivity activity) {
        this.cls = cls;
        this.activity = activity;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String className, Bundle bundle) {
        // Matching uses the runtime name of cls, so passing a different class changes which
        // requests succeed; the cast below requires getCreationViewModel to return the version-2
        // model, else a ClassCastException is thrown.
        if (TextUtils.equals(this.cls.getName(), className)) {
            return new SocialAvatarCameraSceneV2((SocialAvatarCreationViewModelV2) this.activity.getCreationViewModel());
        }
        return null;
    }
}
