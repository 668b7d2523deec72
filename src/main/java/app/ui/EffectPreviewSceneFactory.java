/*
 * Builds the child sticker-preview scene for an EffectPreviewScene as a no-argument function: it
 * captures the parent scene and the constructor's strings and creative info, creates the child
 * from the parent's media and effect, and registers it with the parent.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EffectPreviewSceneFactory extends LambdaBase implements Function0 {
    public final CreativeInfo creativeInfo;
    public final String extra;
    public final String path;
    public final EffectPreviewScene scene;
    public final String tag;

    public EffectPreviewSceneFactory(EffectPreviewScene effectPreviewScene, String str, String str2, String str3, CreativeInfo creativeInfo) {
        super(0);
        this.scene = effectPreviewScene;
        this.path = str;
        this.tag = str2;
        this.extra = str3;
        this.creativeInfo = creativeInfo;
    }

    /**
     * Each call creates a new child and adds it again, so the deferred value in the parent is what
     * decides how often this runs.
     */
    @Override
    public final Object invoke() {
        EffectPreviewScene effectPreviewScene = this.scene;
        EditPreviewStickerScene editPreviewStickerScene = new EditPreviewStickerScene(effectPreviewScene.mediaModel, effectPreviewScene.effect, this.path, this.tag, this.extra, this.creativeInfo);
        // The child goes into the parent's view with id tbx under a fixed tag.
        this.scene.add(R.id.tbx, editPreviewStickerScene, "EditPreviewStickerScene");
        return editPreviewStickerScene;
    }
}
