/*
 * Reads AIGC media data for the clips of an NLE editing model. The first three methods flatten
 * every track's slots into one list, resolve each slot's AIGC id through SlotUuidResolver, skip
 * slots without one, and look up the selected media item for that id in the publish edit model
 * with a status list holding only COMPLETE; each then extracts a different field of the item.
 * hasAiGeneratedSlot flattens the slots the same way but asks ExcludedSlotChecker about each slot
 * instead of looking up items.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AigcMediaUrlHelper {

    /**
     * Returns the non-null serverDownloadUrl of each found item in track-then-slot order, for the
     * generation type the caller passes; nleModel must be non-null since it is not checked.
     */
    public static final List<String> collectServerDownloadUrls(NLEModel nleModel, VideoPublishEditModel model, AIGCGenerationParamType type) {
        List<String> urls = new ArrayList<String>();
        List<NLETrackSlot> slots = new ArrayList<NLETrackSlot>();
        for (NLETrack track : nleModel.getTracks()) {
            ListUtils.addAll(track.LJIILLIIL(), slots);
        }
        for (NLETrackSlot slot : slots) {
            String sessionId = SlotUuidResolver.resolveAigcId(slot);
            boolean isEmpty = sessionId == null || sessionId.length() == 0;
            if (isEmpty) continue;
            List<EditorProAIGCMediaItemModelStatus> statusFilter = Collections.singletonList(EditorProAIGCMediaItemModelStatus.COMPLETE);
            // A null result means no item matched this id, type and status, and the slot adds
            // nothing.
            EditorProAIGCMediaItemModel item = AigcClipRepository.getSelectedMediaItem(model, sessionId, type, statusFilter);
            if (item != null) {
                String downloadUrl = item.serverDownloadUrl;
                if (downloadUrl != null) {
                    urls.add(downloadUrl);
                }
            }
        }
        return urls;
    }

    public static final List<String> collectAiTransitionTaskIds(VideoPublishEditModel model, NLEModel nleModel) {
        // Either argument being null returns the shared EmptyImmutableList instance instead of a
        // new list.
        if (nleModel == null || model == null) {
            return EmptyImmutableList.INSTANCE;
        }
        List<String> ids = new ArrayList<String>();
        List<NLETrackSlot> slots = new ArrayList<NLETrackSlot>();
        for (NLETrack track : nleModel.getTracks()) {
            ListUtils.addAll(track.LJIILLIIL(), slots);
        }
        for (NLETrackSlot slot : slots) {
            String sessionId = SlotUuidResolver.resolveAigcId(slot);
            boolean isEmpty = sessionId == null || sessionId.length() == 0;
            if (isEmpty) continue;
            List<EditorProAIGCMediaItemModelStatus> statusFilter = Collections.singletonList(EditorProAIGCMediaItemModelStatus.COMPLETE);
            EditorProAIGCMediaItemModel item = AigcClipRepository.getSelectedMediaItem(model, sessionId, AIGCGenerationParamType.T2V_TYPE, statusFilter);
            // Lookups here always use T2V_TYPE, and an item counts only when its generation
            // subtype is AI_TRANSITION; its serverTaskId is added as is.
            if (item != null && item.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                ids.add(item.serverTaskId);
            }
        }
        return ids;
    }

    /**
     * Returns true at the first found item whose referenceImagePath is non-null and whose
     * emptiness matches expectNonEmpty: with true, any non-empty path qualifies; with false, only
     * an empty string does. A null path never qualifies in either mode, and false comes back when
     * no slot qualifies.
     */
    public static final boolean hasReferenceImage(VideoPublishEditModel model, NLEModel nleModel, boolean expectNonEmpty) {
        List<NLETrackSlot> slots = new ArrayList<NLETrackSlot>();
        for (NLETrack track : nleModel.getTracks()) {
            ListUtils.addAll(track.LJIILLIIL(), slots);
        }
        for (NLETrackSlot slot : slots) {
            String sessionId = SlotUuidResolver.resolveAigcId(slot);
            boolean isEmpty = sessionId == null || sessionId.length() == 0;
            if (isEmpty) continue;
            List<EditorProAIGCMediaItemModelStatus> statusFilter = Collections.singletonList(EditorProAIGCMediaItemModelStatus.COMPLETE);
            EditorProAIGCMediaItemModel item = AigcClipRepository.getSelectedMediaItem(model, sessionId, AIGCGenerationParamType.T2V_TYPE, statusFilter);
            if (item != null) {
                String refPath = item.referenceImagePath;
                if (refPath != null) {
                    boolean pathExists = refPath.length() > 0;
                    if (pathExists == expectNonEmpty) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null model, a null track list or no slots all give false; otherwise true as soon as one
     * slot is reported AI generated.
     */
    public static final boolean hasAiGeneratedSlot(NLEModel nleModel) {
        if (nleModel != null) {
            List<NLETrack> tracks = nleModel.getTracks();
            if (tracks != null) {
                List<NLETrackSlot> slots = new ArrayList<NLETrackSlot>();
                for (NLETrack track : tracks) {
                    ListUtils.addAll(track.LJIILLIIL(), slots);
                }
                if (slots.isEmpty()) {
                    return false;
                }
                for (NLETrackSlot slot : slots) {
                    if (ExcludedSlotChecker.isAiGenerated(slot)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
