/*
 * Restores the transition effect of a live photo held in a temporary draft. The handler is
 * disabled when FreeFlowMode is enabled at construction. getEffectItems yields the one transition
 * param that has a positive numeric id and a recorded path whose file is gone. getEffectId,
 * applyEffect and clearEffect let DraftEffectRestoreHandler read that id, store the downloaded
 * effect's unzip path on the param, or remove the param from the draft.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoTransitionEffectParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class LivePhotoRestoreHandler extends DraftEffectRestoreHandler {
    /**
     * Fixed once at construction, so a later change of FreeFlowMode does not affect this handler.
     */
    public final boolean enabled;
    /**
     * File type 22 and priority 470 are returned by getFileType and getPriority, which
     * RestoreResultFactory copies into each result it builds for a handler.
     */
    public final int fileType = 22;
    public final int priority = 470;
    public final DraftRestoreParams2 params;

    public LivePhotoRestoreHandler(DraftRestoreParams2 draftRestoreParams) {
        this.params = draftRestoreParams;
        this.enabled = !FreeFlowMode.isEnabled();
    }

    @Override // X.DraftEffectRestoreHandler
    public final String getEffectId(Object obj) {
        String str = ((LivePhotoTransitionEffectParam) obj).effectId;
        if (str != null) {
            return str;
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override // X.DraftEffectRestoreHandler, X.BaseRestoreHandler
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Stores the downloaded effect's unzip path on the param; getEffectItems and canRestore later
     * check that same path.
     */
    @Override // X.DraftEffectRestoreHandler
    public final void applyEffect(Effect effect, Object obj) {
        ((LivePhotoTransitionEffectParam) obj).effectPath = effect.getUnzipPath();
    }

    @Override // X.DraftEffectRestoreHandler
    public final void clearEffect() {
        // Removes the transition param from the draft; a draft with no live photo model is left
        // unchanged.
        LivePhotoModel livePhotoModel = this.params.tempDraft.model.livePhotoModel;
        if (livePhotoModel != null) {
            livePhotoModel.livePhotoTransitionEffectParam = null;
        }
    }

    @Override // X.DraftEffectRestoreHandler
    public final int getFileType() {
        return this.fileType;
    }

    @Override // X.DraftEffectRestoreHandler
    public final List<LivePhotoTransitionEffectParam> getEffectItems() {
        LivePhotoModel livePhotoModel = this.params.tempDraft.model.livePhotoModel;
        if (livePhotoModel != null) {
            LivePhotoTransitionEffectParam livePhotoTransitionEffectParam = livePhotoModel.livePhotoTransitionEffectParam;
            // Example: id "123" with a path to a deleted file yields a one-item list, while id
            // "0", a null or empty path, or a file that still exists yields the empty list.
            if (livePhotoTransitionEffectParam != null && !EffectIds.isInvalidEffectId(livePhotoTransitionEffectParam.effectId)) {
                String effectPath = livePhotoTransitionEffectParam.effectPath;
                if (effectPath != null && effectPath.length() != 0
                        && !FileChecker.isExistingLocalPath(livePhotoTransitionEffectParam.effectPath)
                        && livePhotoTransitionEffectParam != null) {
                    return CollectionsKt.arrayListOf(new LivePhotoTransitionEffectParam[]{livePhotoTransitionEffectParam});
                }
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override // X.DraftEffectRestoreHandler
    public final DraftRestoreParams2 getParams() {
        return this.params;
    }

    @Override // X.DraftEffectRestoreHandler, X.RestoreHandler
    public final int getPriority() {
        return this.priority;
    }

    @Override // X.DraftEffectRestoreHandler, X.BaseRestoreHandler
    public final Object canRestore(Continuation<? super Boolean> continuation) {
        LivePhotoModel livePhotoModel = this.params.tempDraft.model.livePhotoModel;
        LivePhotoTransitionEffectParam livePhotoTransitionEffectParam = livePhotoModel != null ? livePhotoModel.livePhotoTransitionEffectParam : null;
        boolean z = true;
        if (livePhotoTransitionEffectParam != null && !EffectIds.isInvalidEffectId(livePhotoTransitionEffectParam.effectId)) {
            String effectPath = livePhotoTransitionEffectParam.effectPath;
            if (effectPath != null && effectPath.length() != 0) {
                z = false;
            }
        }
        return z;
    }
}
