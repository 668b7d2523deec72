/*
 * Scene factory for the comment image editor. Each create call ignores its arguments, builds a new
 * root scene, and stores it on the activity before returning it, so the activity holds the scene
 * from the latest call.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity;
import com.ss.android.ugc.aweme.comment.image.CommentImageEditRootScene;

public final class CommentImageEditSceneFactory implements SceneInstantiatorFactory {
    public final CommentImageEditActivity activity;

    public CommentImageEditSceneFactory(CommentImageEditActivity commentImageEditActivity) {
        this.activity = commentImageEditActivity;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String str, Bundle bundle) {
        CommentImageEditRootScene commentImageEditRootScene = new CommentImageEditRootScene();
        this.activity.rootScene = commentImageEditRootScene;
        return commentImageEditRootScene;
    }
}
