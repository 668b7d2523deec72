/*
 * Copies the AI matting cutout and mask resources found in the current track slots into the
 * snapshot's editor-pro model as its blend cutout and blend mask effects. Only the synchronous
 * onSyncData does this work. The async entry point returns at once, and needsUpdate always reports
 * false. Slots are picked by whether they carry AI matting, and tracks are never claimed.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CutoutBlendSyncTask implements DataSyncTask {

    public final SyncTaskType taskType = SyncTaskType.VIDEO_CUTOUT_BLEND;
    public final boolean enabled = true;

    @Override public SyncTaskType getTaskType() {
        return taskType;
    }

    @Override public boolean isEnabled() {
        return enabled;
    }

    @Override public boolean isTrackSupported(NLETrack track) {
        return false;
    }

    /**
     * A slot qualifies whenever it carries an AI matting node, whether or not that matting holds a
     * cutout or mask resource.
     */
    @Override public boolean isSlotSupported(NLETrack track, NLETrackSlot slot) {
        return slot.getAIMatting() != null;
    }

    @Override public void reset() {
    }

    /**
     * Scans the slot list twice, once for a cutout and once for a mask, so the two effects may
     * come from different slots. Each scan stops at the first slot that has the resource it looks
     * for.
     */
    @Override public Object onSyncData(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncTaskContext syncContext) {
        EditorProEffectInfo cutoutEffect = null;
        EditorProEffectInfo maskEffect = null;
        SyncNLENode syncNLENode = audioEditState.trackHolder;
        if (syncNLENode != null) {
            List<NLETrackSlot> list = syncNLENode.tracks;
            if (list != null) {
                Iterator<NLETrackSlot> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NLETrackSlot next = it.next();
                    NLEAIMatting aiMatting = next.getAIMatting();
                    // dynamicCast gets null when the slot has no matting, which yields a null
                    // segment, so that slot is skipped.
                    NLESegmentAIMatting mattingSegment = NLESegmentAIMatting.dynamicCast(aiMatting != null ? aiMatting.getSegment() : null);
                    NLEResourceNode cutoutResource;
                    if (mattingSegment != null && (cutoutResource = mattingSegment.getCutoutResource()) != null) {
                        cutoutEffect = new EditorProEffectInfo(cutoutResource.getResourceId(), cutoutResource.getResourceName(), cutoutResource.getResourcePath());
                        break;
                    }
                }
            }
        }
        // The mask search starts again from the first slot, apart from where the cutout search
        // stopped. For example, slots [S1 with only a cutout, S2 with only a mask] give the cutout
        // from S1 and the mask from S2.
        SyncNLENode syncNLENode2 = audioEditState.trackHolder;
        if (syncNLENode2 != null) {
            List<NLETrackSlot> list2 = syncNLENode2.tracks;
            if (list2 != null) {
                Iterator<NLETrackSlot> it2 = list2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    NLETrackSlot next2 = it2.next();
                    NLEAIMatting aiMatting2 = next2.getAIMatting();
                    NLESegmentAIMatting mattingSegment2 = NLESegmentAIMatting.dynamicCast(aiMatting2 != null ? aiMatting2.getSegment() : null);
                    NLEResourceNode maskResource;
                    if (mattingSegment2 != null && (maskResource = mattingSegment2.getMaskResource()) != null) {
                        maskEffect = new EditorProEffectInfo(maskResource.getResourceId(), maskResource.getResourceName(), maskResource.getResourcePath());
                        break;
                    }
                }
            }
        }
        // Both setters run even when nothing was found. A missing cutout or mask writes null and
        // clears any effect left by an earlier sync, and a null trackHolder or slot list clears
        // both.
        editSnapshot.nleModel.getEditorProModel().setBlendCutoutEffect(cutoutEffect);
        editSnapshot.nleModel.getEditorProModel().setBlendMaskEffect(maskEffect);
        return Unit.INSTANCE;
    }

    @Override public Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Delegates to TimedSyncRunner with this task and the same arguments, unchanged.
     */
    @Override public Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean forceSync, DispatchSyncTaskDataContinuation dispatchSyncTaskDataContinuation) {
        return TimedSyncRunner.syncTaskWithTimeLog(this, audioEditState, editSnapshot, forceSync, dispatchSyncTaskDataContinuation);
    }

    @Override public boolean needsUpdate(EditSnapshot editSnapshot, NormalEditData photoEditMessage) {
        return false;
    }
}
