/*
 * Four-argument callback that applies a selection change through the scene's selection manager and
 * logs each new selection. Its arguments arrive in a fixed order: the selected flag, the media
 * model, the store flag and the needCheckWitange flag. The booleans are unboxed, so a null flag
 * throws NullPointerException. Nothing is updated or logged unless the scene's media list adapter,
 * select-all adapter and selection manager are all non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;

import kotlin.Unit;

/** Handles a selection change of a material item in the paging scene. */
public final class MaterialSelectionChangedHandler implements FourArgCallback {
    public final MaterialSelectPagingScene scene;

    public MaterialSelectionChangedHandler(MaterialSelectPagingScene scene) {
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        boolean isSelected = (Boolean) arg1;
        OnThisDayTiktokMediaModel mediaModel = (OnThisDayTiktokMediaModel) arg2;
        boolean store = (Boolean) arg3;
        boolean needCheckWitange = (Boolean) arg4;
        MaterialSelectPagingScene scene = this.scene;
        CombinedMaterialAdapter combinedMaterialAdapter = scene.mediaListAdapter;
        if (combinedMaterialAdapter != null) {
            OnThisDayMediaAdapter selectAllHolder = scene.selectAllHolder;
            if (selectAllHolder != null) {
                OnThisDaySelectionHandler selectionHandler = scene.selectionManager;
                if (selectionHandler != null) {
                    // The selection state is updated before any logging, for both selecting and
                    // deselecting.
                    selectionHandler.updateSelection(mediaModel, combinedMaterialAdapter, selectAllHolder, isSelected);
                    if (isSelected) {
                        // Log selection event
                        CreativeModel model = selectionHandler.config.creativeModel;
                        String selectType = mediaModel.selectType;
                        // Only selections are reported, never deselections. The second argument is
                        // always false, and the item's selectType is passed through as is.
                        PublishLogger.reportSelect(model, false, store, needCheckWitange, selectType);
                    }
                }
            }
        }
        // Unit is returned on every path, including when a missing scene component skips the work.
        return Unit.INSTANCE;
    }
}
