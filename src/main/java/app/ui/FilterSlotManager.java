/*
 * Creates and removes filter slots on the editor's NLE model. Slot edits are delegated to a
 * FilterTrackOperator, and removals are committed through the NLE editor with a DELETE_FILTER
 * action message. createFilterSlot either copies an existing slot onto a new resource or adds a
 * fresh slot spanning the edit state's time range, tagging the result with a resource key and an
 * add-order extra. When the caller passes no intensity, the default comes from the preview API's
 * intensity and filter stores. A missing model falls back to the editor context's model, then to
 * the one given at construction.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class FilterSlotManager {
    public final HostActivity scene;
    public final EditPreviewApi2 previewApi;
    public final NLEModel model;
    public final NLEEditor editor;
    public final EditorBridge trackProvider;
    /**
     * May be null. createFilterSlot then returns null, and removeFilterSlot skips the detach but
     * still commits its delete action.
     */
    public final FilterTrackOperator trackOperator;
    public final EditorContext2 editorContext;

    public FilterSlotManager(
            HostActivity scene,
            EditPreviewApi2 previewApi,
            NLEModel model,
            NLEEditor editor,
            EditorBridge trackProvider,
            FilterTrackOperator trackOperator,
            EditorContext2 editorContext) {
        this.scene = scene;
        this.previewApi = previewApi;
        this.model = model;
        this.editor = editor;
        this.trackProvider = trackProvider;
        this.trackOperator = trackOperator;
        this.editorContext = editorContext;
    }

    /**
     * Returns the copied or added slot, or null when there is no operator or the operator returns
     * null.
     */
    public NLETrackSlot createFilterSlot(final FilterEditState state, final String category, final Float intensity, final ResourceItem resourceItem, final NLETrackSlot slot, NLEModel model) {
        boolean hasSlot = slot != null;
        Float filterIntensity;
        // The stored intensity is divided by 100, so 80 becomes 0.8f. When no store yields a
        // value, the param carries null.
        if (intensity == null) {
            Integer slotIntensity = this.resolveIntensity(resourceItem.getResourceId(), resourceItem.getEffectId());
            filterIntensity = slotIntensity != null ? Float.valueOf(((float) slotIntensity) / 100f) : null;
        } else {
            filterIntensity = intensity;
        }
        // Without an explicit model the filter applies globally
        final boolean isGlobalFilter = model == null;

        // hasSlot already implies a non-null slot. The copy keeps the source slot's start time and
        // duration and only swaps the resource and intensity.
        if (hasSlot && slot != null) {
            int slotAddOrder = 0;
            String resourceId = resourceItem.getResourceId();
            String slotIcon = resourceItem.getIcon();
            if (slotIcon == null) {
                slotIcon = "";
            }
            FilterParam param = new FilterParam(category, resourceItem.getName(), resourceItem.getPath(), resourceItem.getEffectId(), resourceId, slotIcon, slot.getStartTime(), slot.getDuration(), filterIntensity, resourceItem.extra);
            // The copy inherits the source slot's add order, or 0 when the source has no such
            // extra.
            if (slot.hasExtra("ep_slot_add_order")) {
                slotAddOrder = CastIntegerProtector.parseInt(slot.getExtra("ep_slot_add_order"));
            }

            final FilterTrackOperator operator = this.trackOperator;
            if (operator != null) {
                // Unlike addSlot below, copySlot receives the real global flag derived from the
                // model argument.
                final NLETrackSlot effectSlotResult = operator.copySlot(slot, param, CommitMode.COMMIT, model, isGlobalFilter);
                if (effectSlotResult != null) {
                    // The segment's node is tagged under biz_res_id with the resource key built
                    // for the filtercomposer category.
                    effectSlotResult.LJIJJLI().LIZIZ().setExtra("biz_res_id", EffectKeyParser.buildResourceKey(resourceId, "filtercomposer"));
                    effectSlotResult.setExtra("ep_slot_add_order", String.valueOf(slotAddOrder));
                    return effectSlotResult;
                }
            }

            return null;
        }


        String itemId = resourceItem.getResourceId();
        String iconUrl = resourceItem.getIcon();
        if (iconUrl == null) {
            iconUrl = "";
        }
        // A fresh slot spans the edit state's range: start 2000 and end 5000 give a duration of
        // 3000.
        final FilterParam effectSlotParams = new FilterParam(category, resourceItem.getName(), resourceItem.getPath(), resourceItem.getEffectId(), itemId, iconUrl, state.startTime, state.endTime - state.startTime, filterIntensity, resourceItem.extra);
        final FilterTrackOperator operator = this.trackOperator;
        if (operator != null) {
            // addSlot always gets isGlobal true on this path. The is_ep_global_color_filter extra
            // set below still records whether the model argument was null.
            NLETrackSlot effectSlotResult = operator.addSlot(true, effectSlotParams, state.track, CommitMode.COMMIT, model);
            if (effectSlotResult != null) {
                NLESegment segment = effectSlotResult.LJIJJLI();
                if (segment != null) {
                    NLENode node = segment.LIZIZ();
                    if (node != null) {
                        node.setExtra("biz_res_id", EffectKeyParser.buildResourceKey(itemId, "filtercomposer"));
                    }
                }

                // The add order is the highest filter slot order in the given model, else in the
                // current model, or 0 when neither exists.
                int filterEffectOrder;
                NLEModel targetModel = model;
                if (targetModel == null && (targetModel = this.getCurrentModel()) == null) {
                    filterEffectOrder = 0;
                } else {
                    filterEffectOrder = TimelineQueries.getMaxFilterSlotOrder(targetModel);
                }
                effectSlotResult.setExtra("ep_slot_add_order", String.valueOf(filterEffectOrder));
                effectSlotResult.setExtra("is_ep_global_color_filter", String.valueOf(isGlobalFilter));
                return effectSlotResult;
            }
        }
        return null;
    }

    /**
     * Global slots are detached through the operator, and empty top-layer filter tracks are
     * pruned. For other slots, a slot-less detach and the commit run only when the track's
     * LJIIJJI() is true. Each commit sends one DELETE_FILTER action carrying the filter segment's
     * UUID.
     */
    public void removeFilterSlot(
            final NLEModel model,
            final NLETrack track,
            final NLETrackSlot slot) {
        final NLEModel targetModel;
        // Returns silently when neither a model argument nor a current model is available.
        if (model == null) {
            targetModel = this.getCurrentModel();
            if (targetModel == null) {
                return;
            }
        } else {
            targetModel = model;
        }
        final NLETrack actualTrack;
        // A missing track is looked up from the slot in the current model, not in the model passed
        // in.
        if (track == null) {
            final NLEModel currentModel = this.getCurrentModel();
            if (currentModel == null) {
                return;
            } else {
                actualTrack = currentModel.getTrackBySlot(slot);
                if (actualTrack == null) {
                    return;
                }
            }
        } else {
            actualTrack = track;
        }
        final String targetSlotId;
        // The id is empty when the slot, its filter segment or the segment's UUID is null.
        final NLENode filterNode = slot != null ? TimelineQueries.getFilterSegment(slot) : null;
        if (filterNode != null) {
            final String segmentUUID = filterNode.getUUID();
            if (segmentUUID != null) {
                targetSlotId = segmentUUID;
            } else {
                targetSlotId = "";
            }
        } else {
            targetSlotId = "";
        }

        if (!TimelineQueries.isGlobalFilterSlot(slot)) {
            if (actualTrack.LJIIJJI()) {
                final FilterTrackOperator operator = this.trackOperator;
                if (operator != null) {
                    // The detach is called with null slot and model. If LJIIJJI() is false, the
                    // method returns without committing anything.
                    operator.detachSlot(false, null, CommitMode.COMMIT, null);
                }
                NLEEditor nleEditor = this.editor;
                final ActionMsg actionMsg = new ActionMsg(OperationType2.DELETE_FILTER.getNameId(), targetSlotId, null, null, null, 28);
                NleEditorFixer.commit(nleEditor, true, GsonUtils5.toJson(actionMsg), false, true);
            }

            return;
        } else {
            final FilterTrackOperator operator = this.trackOperator;
            if (operator != null) {
                operator.detachSlot(true, slot, CommitMode.COMMIT, targetModel);
            }

            // Drop empty tracks left on the top layer, re-reading the track list after each removal
            List<NLETrack> tracks = TimelineQueries.getSortedFilterTracks(targetModel);
            // Each pass removes a track whose layer equals size minus 1 and whose LJIILLIIL() is
            // empty, then re-reads the list. Example: with four tracks and layer 3 empty, that
            // track goes; if the new top, layer 2, is also empty, it goes next. The loop ends when
            // no such track is left.
            while (true) {
                Object emptyTopTrack = null;
                for (Object obj : tracks) {
                    final NLETrack it = (NLETrack) obj;
                    if (it.getLayer() == tracks.size() - 1 && it.LJIILLIIL().isEmpty()) {
                        emptyTopTrack = obj;
                        break;
                    }
                }

                if (emptyTopTrack == null) {
                    break;
                }
                // This repeats the search above, so it always finds the same track.
                Object trackToRemove = null;
                for (Object obj : tracks) {
                    final NLETrack it = (NLETrack) obj;
                    if (it.getLayer() == tracks.size() - 1 && it.LJIILLIIL().isEmpty()) {
                        trackToRemove = obj;
                        break;
                    }
                }
                targetModel.removeTrack((NLETrack) trackToRemove);
                tracks = TimelineQueries.getSortedFilterTracks(targetModel);
            }

            final NLEEditor editor = this.editor;
            final ActionMsg actionMsg = new ActionMsg(OperationType2.DELETE_FILTER.getNameId(), targetSlotId, null, null, null, 28);
            NleEditorFixer.commit(editor, true, GsonUtils5.toJson(actionMsg), false, true);
        }
    }

    /**
     * Returns null unless the preview API exposes both an intensity store and a filter store with
     * current values. The bean carries only the resource and effect ids used for the lookup.
     */
    public Integer resolveIntensity(String resId, String effectId) {
        FilterBean bean = new FilterBean();
        bean.setResId(resId);
        bean.setId(effectId);
        Integer intensity = null;
        LiveData<FilterIntensityStore> intensityStoreData;
        FilterIntensityStore intensityStore;
        if (this.previewApi != null && (intensityStoreData = this.previewApi.getFilterIntensityStore()) != null) {
            intensityStore = intensityStoreData.getValue();
        } else {
            intensityStore = null;
        }
        EditPreviewApi2 api = this.previewApi;
        if (api != null) {
            LiveData<FilterStore> filterStoreData = api.getFilterStore();
            if (filterStoreData != null) {
                FilterStore filterStore = filterStoreData.getValue();
                if (filterStore != null && intensityStore != null) {
                    intensity = intensityStore.getIntensity(bean, filterStore);
                }
            }
        }
        return intensity;
    }

    /**
     * 获取当前 model（优先通过 editorContext，如果为空则使用初始化时传入的 model）
     */
    public NLEModel getCurrentModel() {
        if (this.editorContext != null) {
            return EditorUtils.getModel(this.editorContext);
        }
        return this.model;
    }

}
