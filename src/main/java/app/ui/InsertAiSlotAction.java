/*
 * Callback run on a newly inserted slot that takes the place of an existing one. It copies the old
 * slot's transition and tags the new slot and its segment node as AI generated and generating. It
 * then extends the async task history, copies filter and slot data through the component, and
 * registers a GeneratingTask under the new slot's UUID. Finally it passes the old slot to the
 * target track's LJIL, applies saved state, and publishes the new slot through both ValueBox
 * references.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertAiSlotAction extends LambdaBase implements Function1<NLETrackSlot, Unit> {

    public final NLETrackSlot slot;
    public final String taskId;
    public final String templateId;
    /**
     * Supplies mediaItemID, progress, coverPath and isImageUploaded to invoke.
     */
    public final GenerateTrackData request;
    public final boolean fromPlayground;
    public final EditorProAIGCComponent component;
    /**
     * slotRef and resultSlotRef both end up holding the new slot, set at different points of
     * invoke.
     */
    public final ValueBox<NLETrackSlot> slotRef;
    public final RotatedBounds bounds;
    public final boolean copyFlag;
    public final EditorProAIGCTemplateModel templateModel;
    public final NLETrack targetTrack;
    public final SlotState transitionInfo;
    public final ValueBox<NLETrackSlot> resultSlotRef;

    public InsertAiSlotAction(NLETrackSlot slot, String taskId, String templateId,
                       GenerateTrackData request, boolean fromPlayground,
                       EditorProAIGCComponent component, ValueBox<NLETrackSlot> slotRef,
                       RotatedBounds bounds, boolean copyFlag,
                       EditorProAIGCTemplateModel templateModel, NLETrack targetTrack,
                       SlotState transitionInfo, ValueBox<NLETrackSlot> resultSlotRef) {
        super(1);
        this.slot = slot;
        this.taskId = taskId;
        this.templateId = templateId;
        this.request = request;
        this.fromPlayground = fromPlayground;
        this.component = component;
        this.slotRef = slotRef;
        this.bounds = bounds;
        this.copyFlag = copyFlag;
        this.templateModel = templateModel;
        this.targetTrack = targetTrack;
        this.transitionInfo = transitionInfo;
        this.resultSlotRef = resultSlotRef;
    }

    @Override
    public Unit invoke(NLETrackSlot newSlot) {
        // Only a non-null transition read from the replaced slot is passed to the new slot's
        // LJJIL.
        NLESegmentTransition originalTransition = slot.LJIIZILJ();
        if (originalTransition != null) {
            newSlot.LJJIL(originalTransition);
        }
        // The ep_ai_generated flag goes on the segment's node; a missing segment or node skips
        // this step without error.
        NLESegment sourceSegment = newSlot.LJIJJLI();
        if (sourceSegment != null) {
            NLENode sourceNode = sourceSegment.LIZIZ();
            if (sourceNode != null) {
                sourceNode.setExtra("ep_ai_generated", "1");
            }
        }

        // Ties the task id, template id and the request's mediaItemID to the new slot.
        SlotUuidResolver.bindAigcExtras(newSlot, taskId, templateId, request.mediaItemID);

        // Only results started from the playground get the ai_playground_generated extra.
        if (fromPlayground) {
            newSlot.setExtra("ai_playground_generated", "1");
        }
        // Same null checks as above, this time adding the ep_ai_generating flag.
        NLESegment sourceSegment2 = newSlot.LJIJJLI();
        if (sourceSegment2 != null) {
            NLENode sourceNode = sourceSegment2.LIZIZ();
            if (sourceNode != null) {
                sourceNode.setExtra("ep_ai_generating", "1");
            }
        }

        // History changes only when the replaced slot had a task id. The new slot's existing
        // entries come first and the old id is appended last, all joined with commas; for example,
        // history t1 plus previous id t2 gives t1,t2.
        String previousTaskId = NleSegmentQuery.getTaskId(slot);
        if (previousTaskId != null) {
            ArrayList<String> history = new ArrayList<>();
            history.addAll(SlotUuidResolver.getTaskHistory(newSlot));
            history.add(previousTaskId);
            String value = history.isEmpty() ? "" : ListUtils17.join(history, ",", null, null, null, 62);
            newSlot.setExtra("creation_async_task_history", value);
        }

        // Filter copying runs before the new slot is exposed through slotRef.
        component.copyFilter(slot, newSlot);
        slotRef.element = newSlot;

        // Keyed by the new slot's UUID, so Map.put replaces any earlier task stored for that UUID.
        Map<String, GeneratingTask> map = component.taskSlotDataMap;
        String newSlotUuid = newSlot.getUUID();
        GenerateTrackData requestSnapshot = request;
        map.put(newSlotUuid, new GeneratingTask(requestSnapshot.progress, requestSnapshot.coverPath,
                newSlot, requestSnapshot.isImageUploaded));

        // Slot data is copied using the given bounds and copyFlag.
        component.copySlotData(slot, newSlot, bounds, copyFlag);
        // The template model is saved only when one was supplied.
        if (templateModel != null) {
            SlotUuidResolver.saveTemplateModel(newSlot, templateModel);
        }

        // The replaced slot is passed to the track's LJIL only when a target track exists.
        NLETrack track = targetTrack;
        if (track != null) {
            track.LJIL(slot);
        }
        // Saved slot state is applied only when transitionInfo is present.
        if (transitionInfo != null) {
            SlotStateUtils.apply(newSlot, transitionInfo);
        }

        Logger6.logAt(LogLevel3.INFO, "to Loading afterInsertFunc replace");
        // Set last, after every copy and tagging step has run; invoke then returns Unit as
        // Function1 requires.
        resultSlotRef.element = newSlot;
        return Unit.INSTANCE;
    }
}
