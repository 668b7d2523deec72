/*
 * Scene factory that builds the media picker scene when the requested class name matches cls,
 * gathering the intent extras and several values held by the activity and passing them to
 * SocialMediaPickerKt.createScene; other names return null.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam;
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene;
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity;

public final class MediaPickerSceneFactory implements SceneFactory {

    public final Class<SocialCreationMediaPickerScene> cls;
    public final SocialMediaPickerActivity activity;

    public MediaPickerSceneFactory(Class<SocialCreationMediaPickerScene> cls, SocialMediaPickerActivity activity) {
        this.cls = cls;
        this.activity = activity;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String className, Bundle bundle) {
        SocialCreationMediaPickerScene scene = null;
        if (TextUtils.equals(this.cls.getName(), className)) {
            Intent intent = this.activity.getIntent();
            Bundle extras = null;
            try {
                // An exception while reading extras leaves extras null, and creation continues.
                extras = intent.getExtras();
            } catch (Exception ignored) {
                // no extras
            }
            // These values are read at the moment the scene is created, not when the factory is
            // built.
            EnterStoryParam param = (EnterStoryParam) this.activity.storyParam.getValue();
            Long l1 = (Long) this.activity.enterTime.getValue();
            Long l2 = (Long) this.activity.startTime.getValue();
            Boolean hasPermissionBefore = (Boolean) this.activity.hasPermissionBefore.getValue();
            // Argument order puts startTime (l2) before enterTime (l1); swapping them would mix up
            // the two times passed on.
            scene = SocialMediaPickerKt.createScene(activity, extras, param, null, l2, l1, hasPermissionBefore, null, 68);
        }
        return scene;
    }
}
