/*
 * Suspend lambda that applies a chroma-key colour pick to the selected timeline slot.
 * invokeSuspend reads the cutout brush resource and the panel's selected slot, then computes a
 * timestamp for the picked colour. It passes that, together with similarity and shadow from the
 * component's ChromaKeyState and the resource id and path, to applyColorPicker. It never suspends:
 * every path runs to the end, closes the trace opened on entry and returns Unit. create copies the
 * captured component, session, point, commit mode and time into a new instance, and invoke runs
 * that copy.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.newstyle.chromakey.ChromaKeyComponent$addChroma$2", f = "ChromaKeyComponent.kt", l = {}, m = "invokeSuspend")
public final class ChromaKeyAddCoroutine extends SuspendLambda implements Function2 {
    public final ChromaKeyComponent chromaKeyComponent;
    public final EditorContext2 editorSession;
    public final PointF point;
    public final CommitMode commitType;
    public final long time;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChromaKeyComponent@f98f.addChroma$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any editing work starts.
        ResultKt.throwOnFailure(obj);
        CutoutPanelView cutoutBrushApi = this.chromaKeyComponent.getCutoutBrushApi4();
        // With no brush panel the resource is null, so applyColorPicker still runs but receives a
        // null id and path.
        ResourceItem resourceItem = cutoutBrushApi != null ? cutoutBrushApi.getResourceItem() : null;
        CutoutPanelContext panelContext = this.chromaKeyComponent.getPanelContext19();
        // With no panel context or no selected slot, nothing is applied; the trace is still closed
        // and Unit is returned.
        if (panelContext != null) {
            NLETrackSlot selectedSlot = panelContext.getSelectedSlot();
            if (selectedSlot != null) {
                // Picked-colour timestamp in microseconds; stays 0 for image slots.
                long j = 0;
                // For a video slot the time is the segment's LJIJ value, if there is a segment,
                // plus the player position converted from milliseconds. For example, an LJIJ of
                // 500 and a position of 2 ms give 500 + 2000 = 2500.
                if (!TimelineQueries.isImageMediaSlot(selectedSlot)) {
                    NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(selectedSlot.LJIJJLI());
                    if (segment != null) {
                        j = segment.LJIJ();
                    }
                    j += TimeUnit.MILLISECONDS.toMicros((long) this.editorSession.getPlayer().getCurrentPosition());
                }
                // With no point there is no ColorPickerInfo, and the computed time is not passed
                // on at all.
                ColorPickerInfo colorPickerInfo = this.point != null ? new ColorPickerInfo(Boxing.boxFloat(this.point.x), Boxing.boxFloat(this.point.y), Boxing.boxLong(j)) : null;
                EditorContext2 editorContext2 = this.editorSession;
                if (editorContext2 != null) {
                    SlotEditOperations slotEditOperations = editorContext2.getSlotEditOperations();
                    if (slotEditOperations != null) {
                        // Similarity and shadow are read from the component's state when the body
                        // runs, not captured when the lambda is built.
                        float similarity = ((ChromaKeyState) this.chromaKeyComponent.getChromaKeyState()).similarity;
                        float shadow = ((ChromaKeyState) this.chromaKeyComponent.getChromaKeyState()).shadow;
                        String str = resourceItem != null ? resourceItem.getPath() : null;
                        // A null commit mode falls back to CommitMode.COMMIT.
                        slotEditOperations.applyColorPicker(selectedSlot, this.time, similarity, shadow, resourceItem != null ? resourceItem.getResourceId() : null, str, colorPickerInfo, this.commitType != null ? this.commitType : CommitMode.COMMIT);
                        Unit unit = Unit.INSTANCE;
                        TraceLogger.end("ChromaKeyComponent@f98f.addChroma$2");
                        return unit;
                    }
                }
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("ChromaKeyComponent@f98f.addChroma$2");
                return unit2;
            }
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("ChromaKeyComponent@f98f.addChroma$2");
        return unit3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same captured values; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new ChromaKeyAddCoroutine(this.chromaKeyComponent, this.editorSession, this.point, this.commitType, this.time, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the fresh copy with Unit as its result, so throwOnFailure lets it through.
        return ((ChromaKeyAddCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches Function2; all captured fields are final and set only here.
    public ChromaKeyAddCoroutine(ChromaKeyComponent chromaKeyComponent, EditorContext2 editorContext2, PointF pointF, CommitMode commitMode, long j, Continuation continuation) {
        super(2, continuation);
        this.chromaKeyComponent = chromaKeyComponent;
        this.editorSession = editorContext2;
        this.point = pointF;
        this.commitType = commitMode;
        this.time = j;
    }
}
