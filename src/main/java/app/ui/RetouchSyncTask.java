/*
 * Gathers the resource paths of all retouch filter items across the current track slots. It stores
 * them, de-duplicated, as the editor-pro model's retouch path list. A slot qualifies when any of
 * its filters is a retouch filter, and tracks never do. Only onSyncData does work; the async path,
 * reset and needsUpdate do nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEFilterSPtr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class RetouchSyncTask implements DataSyncTask {

    public final SyncTaskType taskType = SyncTaskType.RETOUCH;

    @Override public SyncTaskType getTaskType() {
        return taskType;
    }

    @Override public boolean isEnabled() {
        return true;
    }

    @Override public boolean isTrackSupported(NLETrack track) {
        return false;
    }

    /**
     * Stops at the first retouch filter. An empty filter vector gives false without iterating.
     */
    @Override public boolean isSlotSupported(NLETrack track, NLETrackSlot slot) {
        boolean hasRetouch = false;
        VecNLEFilterSPtr filters = slot.getFilters();
        if (!filters.isEmpty()) {
            Iterator<NLEFilter> it = filters.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (TimelineQueries.isRetouchFilter(it.next())) {
                        hasRetouch = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return hasRetouch;
    }

    @Override public void reset() {
    }

    @Override public Object onSyncData(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncTaskContext syncContext) {
        List<NLETrackSlot> tracks;
        SyncNLENode syncNLENode = audioEditState.trackHolder;
        // Falls back to an empty list, so a missing trackHolder stores an empty path list rather
        // than leaving the old one.
        if (syncNLENode == null || (tracks = syncNLENode.tracks) == null) {
            tracks = EmptyListHolder.INSTANCE;
        }
        // A LinkedHashSet drops repeated paths while keeping first-seen order. For example, slot A
        // with [p1, p2] and slot B with [p2, p3] yield [p1, p2, p3].
        HashSet<String> resPaths = new LinkedHashSet<>();
        Iterator<NLETrackSlot> it = tracks.iterator();
        while (it.hasNext()) {
            List<ApplyBeautyItemParams> retouchFilterItems = TimelineQueries.getRetouchFilterItems(it.next());
            // Each slot's item paths are copied into a per-slot list first, then merged into the
            // shared set.
            ArrayList slotPaths = new ArrayList(CollectionSizeUtils.sizeOrDefault(retouchFilterItems, 10));
            Iterator itemIterator = retouchFilterItems.iterator();
            while (itemIterator.hasNext()) {
                slotPaths.add(((ApplyBeautyItemParams) itemIterator.next()).resParam.path);
            }
            Iterator pathIterator = slotPaths.iterator();
            while (pathIterator.hasNext()) {
                resPaths.add((String) pathIterator.next());
            }
        }
        // A new list copy is stored on each sync, replacing the previous list rather than editing
        // it.
        editSnapshot.nleModel.getEditorProModel().setRetouchResPathList(new ArrayList<>(resPaths));
        return Unit.INSTANCE;
    }

    @Override public Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override public Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean forceSync, DispatchSyncTaskDataContinuation dispatchSyncTaskDataContinuation) {
        return TimedSyncRunner.syncTaskWithTimeLog(this, audioEditState, editSnapshot, forceSync, dispatchSyncTaskDataContinuation);
    }

    @Override public boolean needsUpdate(EditSnapshot editSnapshot, NormalEditData photoEditMessage) {
        return false;
    }
}
