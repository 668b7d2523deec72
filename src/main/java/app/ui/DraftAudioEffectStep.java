/*
 * Restore step for a draft's audio effect. It offers the temp draft's audio effect parameter for
 * restoring when a path was recorded but that file is gone. It then writes the fetched effect's
 * unzip path back into the parameter, and it can drop the parameter from the draft. Every method
 * works on the same params.tempDraft, so a change made by applyEffect or clearEffect is what later
 * calls read.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftVEAudioEffectParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class DraftAudioEffectStep extends DraftEffectRestoreHandler {

    public final DraftRestoreParams2 params;
    public final int maxCount = 8;
    public final int priority = 300;

    public DraftAudioEffectStep(DraftRestoreParams2 params) {
        this.params = params;
    }

    @Override
    public final List<DraftVEAudioEffectParam> getEffectParams() {
        DraftVEAudioEffectParam audioEffectParam = params.tempDraft.getAudioEffectParam();
        // Example: a valid upload id with a path to a deleted file gives a one-item list. A null
        // parameter, an invalid id, an empty path or a path that still exists each give the empty
        // list.
        if (audioEffectParam != null && !EffectIds.isInvalidEffectId(audioEffectParam.uploadId)) {
            String effectPath = audioEffectParam.effectPath;
            // Only restore when a path was recorded but the file is no longer on disk
            if (effectPath != null && effectPath.length() != 0 && !ApplyEffectTo2.isExistingLocalPath(audioEffectParam.effectPath)) {
                return ListUtils16.listOf(new DraftVEAudioEffectParam[]{audioEffectParam});
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getItemKey(Object obj) {
        // Items are keyed by uploadId, and obj must be a DraftVEAudioEffectParam or the cast
        // throws.
        return ((DraftVEAudioEffectParam) obj).uploadId;
    }

    @Override
    public final void applyEffect(Effect effect, Object obj) {
        ((DraftVEAudioEffectParam) obj).effectPath = effect.getUnzipPath();
    }

    @Override
    public final void clearEffect() {
        params.tempDraft.extras.draftVEAudioEffectParam = null;
    }

    @Override
    public final int getMaxCount() {
        return maxCount;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final DraftRestoreParams2 getParams() {
        return params;
    }

    @Override
    public final Object isEnabled(Continuation continuation) {
        DraftVEAudioEffectParam audioEffectParam = params.tempDraft.getAudioEffectParam();
        boolean result = true;
        // Gives true when there is no parameter, the id is invalid or the path is empty. Gives
        // false for a valid parameter with a non-empty path, whether or not the file exists. The
        // continuation is not used, and the Boolean is returned at once.
        if (audioEffectParam != null && !EffectIds.isInvalidEffectId(audioEffectParam.uploadId)) {
            String effectPath = audioEffectParam.effectPath;
            if (effectPath != null && effectPath.length() != 0) {
                result = false;
            }
        }
        return result;
    }
}
