/*
 * Decides whether a linked slot lies inside the span a main-track slot covers, allowing a 30000
 * tolerance at each end. Text sticker and subtitle slots may pass on their start time alone,
 * depending on the template flow and the subtitle tracks, while everything else must fit entirely.
 * A null editor or a slot end time of -2 always yields false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

import java.util.ArrayList;
import java.util.Iterator;

/** ClipRangeChecker：判断关联slot是否落在主轨道slot的范围内 */
public final class ClipRangeChecker {

    /**
     * 判断slot是否在clip范围内
     *
     * @param editor 编辑器信息
     * @param slot 要检查的slot
     * @param mainTrackSlot 主轨道slot
     * @param nleModel 编辑器模型
     * @return true如果在clip范围内
     */
    public static boolean isWithinClipRange(EditorSession editor,
                                            NLETrackSlot slot, NLETrackSlot mainTrackSlot,
                                            NLEModel nleModel) {
        // The lower edge starts after the main slot's transition-in offset and the upper edge is
        // its start plus effective duration, e.g. start 1,000,000, offset 0 and effective duration
        // 2,000,000 give 970,000 to 3,030,000 with the margin.
        long clipStart = mainTrackSlot.getStartTime() + TimelineUtils.getTransitionInOffset(nleModel.getMainTrack(), mainTrackSlot);
        // 范围两端的容差
        long margin = 30000;
        long clipMinStart = clipStart - margin;
        long clipMaxEnd = mainTrackSlot.getStartTime() + TimelineUtils.getEffectiveDuration(mainTrackSlot) + margin;

        boolean isTextOrSubtitle = TextStickerSlotUtils.isTextStickerSlot(slot) || TextStickerSlotUtils.isSubtitleSlot(slot);

        // A null editor leaves no model to inspect, so the slot is reported as outside.
        if (editor == null) {
            return false;
        }

        NLEModel editorModel = EditorUtils.getNleModel(editor);
        EditModelProvider editModelProvider = EditModelProviderAccessor.getProvider();

        // 模板流程、多条字幕轨道或已有文本贴纸时，只要求起点落在范围内
        boolean startOnlyCheck = true;
        VideoPublishEditModel editModel;
        // startOnlyCheck turns false only when the edit model is unavailable or not a combined
        // template flow and at most one subtitle track exists; the scan below sets it back to true
        // if any of those tracks holds a text sticker slot.
        if ((editModelProvider == null || (editModel = editModelProvider.getEditModel()) == null
                || !PublishEditUtils2.isTemplateFlowCombined(editModel))
                && TextStickerSlotUtils.getTracksWithSubtitles(editorModel).size() <= 1) {
            startOnlyCheck = false;
            ArrayList<NLETrack> tracksWithSubtitles = TextStickerSlotUtils.getTracksWithSubtitles(editorModel);
            search:
            for (NLETrack track : tracksWithSubtitles) {
                VecNLETrackSlotSPtr trackSlots = track.LJIILLIIL();
                if (!trackSlots.isEmpty()) {
                    Iterator<NLETrackSlot> iterator = trackSlots.iterator();
                    while (iterator.hasNext()) {
                        if (TextStickerSlotUtils.isTextStickerSlot(iterator.next())) {
                            startOnlyCheck = true;
                            // The labelled break leaves both loops at the first text sticker slot
                            // found.
                            break search;
                        }
                    }
                }
            }
        }

        // The margin is removed here, so a start-only candidate must start within the exact range,
        // e.g. 1,000,000 inclusive to 3,000,000 exclusive for the numbers above.
        if (isTextOrSubtitle && startOnlyCheck) {
            clipMinStart += margin;
            clipMaxEnd -= margin;
            long slotStartTime = slot.getStartTime();
            if (clipMinStart <= slotStartTime && slotStartTime < clipMaxEnd && slot.getEndTime() != -2L) {
                return true;
            }
        }

        // Falling through keeps the tightened bounds if the start-only branch ran, so a text slot
        // starting at 980,000 fails both checks, while other slots need start and end inside the
        // padded range.
        return clipMinStart <= slot.getStartTime() && clipMaxEnd >= slot.getEndTime() && slot.getEndTime() != -2L;
    }
}
