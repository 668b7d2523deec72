/*
 * Handles the media picker's activity result for a material select scene. When the request code
 * and result match, it reads the chosen media list, launches the shooting flow with the computed
 * selection, and tells the scene about the new media.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene;

import java.util.ArrayList;
import java.util.List;

public final class MaterialSelectResultHandler implements ActivityResultListener {
    public final BaseMaterialSelectScene scene;

    public MaterialSelectResultHandler(BaseMaterialSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ToolsLog.debug(LogTags.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BaseMaterialSelectScene: onActivityResult, requestCode = ").append(requestCode).append(", resultCode = ").append(resultCode)));
        // Only request code 12356 with Activity.RESULT_OK (-1) is handled. Any other pair returns
        // false without touching the scene.
        if (requestCode != 12356 || resultCode != -1) {
            return false;
        }
        // Null data or a missing extra leaves the list null, which skips the launch below.
        ArrayList parcelableArrayListExtra = data != null ? data.getParcelableArrayListExtra("key_choose_media_data") : null;
        BaseMaterialSelectScene scene = this.scene;
        scene.getClass();
        if (parcelableArrayListExtra != null && (List) CollectionCasts.asList(parcelableArrayListExtra) != null) {
            // Of the computed triple, the first value is read but not used. The second becomes the
            // launch's int argument, and the third, a long, is cast to int, which keeps only its
            // low 32 bits.
            ValueTriple selectMode = MediaSelectionHelper.computeSelection(scene.requireAppCompatActivity(), parcelableArrayListExtra, 0L, MediaSelectionHelper.defaultFlags);
            ((Boolean) selectMode.getFirst()).booleanValue();
            int intValue = ((Number) selectMode.getSecond()).intValue();
            long longValue = ((Number) selectMode.getThird()).longValue();
            ShootWayLauncher shootWayLauncher = ShootWayLauncher.INSTANCE;
            ShortVideoContext shortVideoContext = scene.shortVideoContext;
            shootWayLauncher.getClass();
            ShootWayLauncher.launch(shortVideoContext, parcelableArrayListExtra, intValue, (int) longValue, null, null, null, null, null);
        }
        // This runs even when the list is null, and the method reports the result as handled in
        // both cases.
        scene.onMediaModelsUpdated(parcelableArrayListExtra);
        return true;
    }
}
