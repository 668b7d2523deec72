/*
 * Rebuilds the editor-pro model's magic path lists from the current track slots: video outputs,
 * render-config and client resource paths, effect and filter resource paths, and algorithm cache
 * URLs. isSlotSupported decides which slots count as magic. onSyncData first empties the four
 * lists in place, then syncs the combined magic effect model, then walks every slot and refills
 * the lists. Paths are appended per slot in slot order, with no de-duplication. A JSON parse
 * failure leaves the method through rethrowUnchecked as the original throwable.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;
import com.bytedance.ies.nle.editor_jni.VecNLEFilterSPtr;
import com.bytedance.ies.nle.editor_jni.VecNLEVideoEffectSPtr;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class MagicDataSyncTask implements DataSyncTask {

    public final SyncTaskType taskType = SyncTaskType.MAGIC_DATA;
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
     * A slot counts when it has a resource path, or when any of its video effects is a magic one,
     * or failing that any of its filters. The filter scan runs only if no magic effect was found.
     */
    @Override public boolean isSlotSupported(NLETrack track, NLETrackSlot slot) {
        if (TimelineUtils.hasResourcePath(slot)) {
            return true;
        }
        boolean hasMagicEffect = false;
        VecNLEVideoEffectSPtr videoEffects = slot.getVideoEffects();
        if (!videoEffects.isEmpty()) {
            Iterator<NLEVideoEffect> it = videoEffects.iterator();
            while (it.hasNext()) {
                if (TimelineUtils.isMagicEffect(it.next())) {
                    hasMagicEffect = true;
                    break;
                }
            }
        }
        if (!hasMagicEffect) {
            VecNLEFilterSPtr filters = slot.getFilters();
            if (!filters.isEmpty()) {
                Iterator<NLEFilter> it2 = filters.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (TimelineUtils.isMagicFilter(it2.next())) {
                            hasMagicEffect = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return hasMagicEffect;
    }

    @Override public void reset() {
    }

    @Override public Object onSyncData(AudioEditState audioEditState, EditSnapshot editSnapshot, SyncTaskContext syncContext) {
        try {
            List<NLETrackSlot> tracks;
            SyncNLENode syncNLENode = audioEditState.trackHolder;
            // A missing trackHolder or slot list falls back to an empty list, so the lists below
            // are still cleared and end up empty.
            if (syncNLENode == null || (tracks = syncNLENode.tracks) == null) {
                tracks = EmptyListHolder.INSTANCE;
            }
            List<String> magicResourcePaths = editSnapshot.nleModel.getEditorProModel().getMagicResourcePaths();
            List<String> magicVideoPaths = editSnapshot.nleModel.getEditorProModel().getMagicVideoPaths();
            List<String> magicEffectResourcePaths = editSnapshot.nleModel.getEditorProModel().getMagicEffectResourcePaths();
            List<String> magicCombineEffectAlgoCachePaths = editSnapshot.nleModel.getEditorProModel().getMagicCombineEffectAlgoCachePaths();
            // Clearing the model's lists in place means each sync leaves only paths gathered from
            // the current slots.
            magicResourcePaths.clear();
            magicVideoPaths.clear();
            magicEffectResourcePaths.clear();
            magicCombineEffectAlgoCachePaths.clear();
            MagicCombineEffectModel combineEffect = editSnapshot.nleModel.creativeModel.magicCombineEffectModel;
            EditorProNleSync.INSTANCE.getClass();
            // The combined magic effect model is synced from the full slot list before the
            // per-slot path collection begins.
            EditorProNleSync.syncMagicCombineEffect(combineEffect, tracks);
            Iterator<NLETrackSlot> it = tracks.iterator();
            while (it.hasNext()) {
                NLETrackSlot slot = it.next();
                // Only slots that have a resource path and whose linked slot is marked as coming
                // from an editor-pro magic add video and render-config paths.
                if (TimelineUtils.hasResourcePath(slot) && TimelineUtils.isFromEpMagic(slot.getLinkedSlot())) {
                    NLEResourceNode resourceNode = TimelineUtils.getResourceAV(slot);
                    // An empty or missing AV resource path adds nothing to the video list.
                    if (resourceNode != null && !TextUtils.isEmpty(resourceNode.getResourcePath())) {
                        NLENode linkedNode = slot.getLinkedSlot();
                        // a magic already replaced by a render proxy keeps its video out of the list
                        if (linkedNode == null || !Boolean.parseBoolean(linkedNode.getExtra("ep_replaced_i2i_magic_by_render_proxy"))) {
                            magicVideoPaths.add(resourceNode.getResourcePath());
                        }
                    }
                    NLETrackSlot linkedSlot = slot.getLinkedSlot();
                    if (linkedSlot != null) {
                        NLESegment mainSegment = linkedSlot.getMainSegment();
                        if (mainSegment != null) {
                            NLERenderProxySegment renderProxySegment = NLERenderProxySegment.dynamicCast(mainSegment);
                            if (renderProxySegment != null) {
                                // The render config resource is fetched by native pointer through
                                // the JNI binding. A zero pointer is treated as absent, and only a
                                // non-zero one is wrapped in an NLEResourceNode.
                                long renderConfigPtr = NLEEditorJniJNI.NLERenderProxySegment_getRenderConfigRes(renderProxySegment.nativePtr, renderProxySegment);
                                if (renderConfigPtr != 0) {
                                    NLEResourceNode renderConfigRes = new NLEResourceNode(renderConfigPtr);
                                    if (!TextUtils.isEmpty(renderConfigRes.getResourcePath())) {
                                        magicResourcePaths.add(renderConfigRes.getResourcePath());
                                    }
                                }
                            }
                        }
                    }
                }
                // Magic video effects and filters are collected for every slot, whether or not it
                // passed the resource-path check above.
                Iterator<NLEVideoEffect> effects = slot.getVideoEffects().iterator();
                while (effects.hasNext()) {
                    NLEVideoEffect videoEffect = effects.next();
                    if (TimelineUtils.isMagicEffect(videoEffect)) {
                        NLESegmentEffect segmentEffect = videoEffect.getSegment();
                        NLEResourceNode effectResource;
                        String effectPath;
                        // The resource path goes to the effect list. The optional client path
                        // extra defaults to empty when absent and goes to the resource list only
                        // when it is non-empty.
                        if (segmentEffect != null && (effectResource = segmentEffect.getEffectResource()) != null && (effectPath = effectResource.getResourcePath()) != null && !TextUtils.isEmpty(effectPath)) {
                            magicEffectResourcePaths.add(effectPath);
                            String clientResourcePath = videoEffect.hasExtra("ep_client_magic_resource_path") ? videoEffect.getExtra("ep_client_magic_resource_path") : "";
                            if (!TextUtils.isEmpty(clientResourcePath)) {
                                magicResourcePaths.add(clientResourcePath);
                            }
                        }
                        // The algorithm cache URL is read apart from the resource path, so an
                        // effect without a resource can still add one.
                        NLESegmentEffect paramsSegment = videoEffect.getSegment();
                        String extraParams;
                        if (paramsSegment != null && (extraParams = paramsSegment.getExtraParams()) != null && !TextUtils.isEmpty(extraParams)) {
                            // optString returns an empty string for a missing key, which the check
                            // below drops. Malformed JSON throws a JSONException, which the catch
                            // below rethrows.
                            String optString = new JSONObject(extraParams).optString("editing_effect_algorithm_cache_url");
                            if (!TextUtils.isEmpty(optString)) {
                                magicCombineEffectAlgoCachePaths.add(optString);
                            }
                        }
                    }
                }
                // Magic filters follow the effect handling, but they add no algorithm cache URL.
                Iterator<NLEFilter> filters = slot.getFilters().iterator();
                while (filters.hasNext()) {
                    NLEFilter filter = filters.next();
                    if (TimelineUtils.isMagicFilter(filter)) {
                        NLESegmentFilter segmentFilter = filter.getSegment();
                        NLEResourceNode filterResource;
                        String filterPath;
                        if (segmentFilter != null && (filterResource = segmentFilter.getFilterResource()) != null && (filterPath = filterResource.getResourcePath()) != null && !TextUtils.isEmpty(filterPath)) {
                            magicEffectResourcePaths.add(filterPath);
                            String clientResourcePath = filter.hasExtra("ep_client_magic_resource_path") ? filter.getExtra("ep_client_magic_resource_path") : "";
                            if (!TextUtils.isEmpty(clientResourcePath)) {
                                magicResourcePaths.add(clientResourcePath);
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; its return type only lets this throw statement
            // compile as the end of the method.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The async entry point does no work and returns Unit at once.
     */
    @Override public Object onSyncDataAsync(AudioEditState audioEditState, EditSnapshot editSnapshot, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override public Object syncWithTimeLog(AudioEditState audioEditState, EditSnapshot editSnapshot, boolean forceSync, DispatchSyncTaskDataContinuation dispatchSyncTaskDataContinuation) {
        return TimedSyncRunner.syncTaskWithTimeLog(this, audioEditState, editSnapshot, forceSync, dispatchSyncTaskDataContinuation);
    }

    /**
     * Always reports that no update is needed, whatever the snapshot or message.
     */
    @Override public boolean needsUpdate(EditSnapshot editSnapshot, NormalEditData photoEditMessage) {
        return false;
    }

    // rethrows checked exceptions (such as a JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
