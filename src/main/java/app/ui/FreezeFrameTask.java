/*
 * A coroutine body that inserts freeze-frame media into the editor timeline and then finalizes the
 * result. With $withCommit set, it hands the selections to the main-track editor; otherwise it
 * builds one slot per selection itself, places it on a track, trims that track to the main track's
 * end and commits once. It then either commits with a FREEZE operation record or does a silent
 * editor call, and settles the receipt slot. When magic is applied, it moves magic extras and I2V
 * effects from the receipt and original slots onto the editor's current slot before firing
 * onFrozen.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.ugc.android.editor.core.api.params.EditMedia;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.ugc.android.editor.core.editor.impl.VideoCutEditor$freezeFrame$3$4$1", f = "VideoCutEditor.kt", l = {}, m = "invokeSuspend")
public final class FreezeFrameTask extends SuspendLambda implements Function2 {
    public final boolean $addToTrack;
    public final boolean $applyMagic;
    // When useSelectedTrack is set, the element of this holder, if non-null, supplies the track
    // that the manual path places slots on.
    public final ValueBox<Function0<NLETrack>> $customTrackProviderLocal;
    public final int $duration;
    // True means the commit path inserts at insertIndex - 1, and the manual path adds the slot to
    // the current track via LIZIZ instead of inserting at insertIndex.
    public final BooleanHolder $freezeLast;
    public final Function2<NLETrackSlot, Long, Unit> $onFrozen;
    public final Function1<NLETrackSlot, Unit> $onSlotAdded;
    public final ValueBox<NLETrackSlot> $originalSlotHolder;
    // Its element is the start time given to every manually built slot.
    public final ElapsedTime $orignalStartTime;
    // Receives the receipt slot; if it is still empty after insertion, it takes $slot's element.
    public final ValueBox<NLETrackSlot> $receipt$inlined;
    public final List<EditMedia> $selections;
    public final boolean $silentMode;
    public final ValueBox<NLETrackSlot> $slot;
    public final long $startTime;
    public final BooleanHolder $useSelectedTrack;
    public final boolean $withCommit;
    public final VideoCutEditor this$0;

    // Only stores captured values; create() rebuilds a new instance from the same fields, so any
    // added field must be passed through both.
    public FreezeFrameTask(boolean z, VideoCutEditor videoCutEditor, List<EditMedia> list, int i, BooleanHolder booleanHolder, boolean z2, Function1<? super NLETrackSlot, Unit> function1, ElapsedTime elapsedTime, BooleanHolder booleanHolder2, ValueBox<Function0<NLETrack>> valueBox, boolean z3, ValueBox<NLETrackSlot> valueBox2, ValueBox<NLETrackSlot> valueBox3, boolean z4, ValueBox<NLETrackSlot> valueBox4, Function2<? super NLETrackSlot, ? super Long, Unit> function2, long j, Continuation<? super FreezeFrameTask> continuation) {
        super(2, (Continuation) continuation);
        this.$withCommit = z;
        this.this$0 = videoCutEditor;
        this.$selections = list;
        this.$duration = i;
        this.$freezeLast = booleanHolder;
        this.$addToTrack = z2;
        this.$onSlotAdded = (Function1<NLETrackSlot, Unit>) function1;
        this.$orignalStartTime = elapsedTime;
        this.$useSelectedTrack = booleanHolder2;
        this.$customTrackProviderLocal = valueBox;
        this.$silentMode = z3;
        this.$receipt$inlined = valueBox2;
        this.$slot = valueBox3;
        this.$applyMagic = z4;
        this.$originalSlotHolder = valueBox4;
        this.$onFrozen = (Function2<NLETrackSlot, Long, Unit>) function2;
        this.$startTime = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FreezeFrameTask(this.$withCommit, this.this$0, this.$selections, this.$duration, this.$freezeLast, this.$addToTrack, this.$onSlotAdded, this.$orignalStartTime, this.$useSelectedTrack, this.$customTrackProviderLocal, this.$silentMode, this.$receipt$inlined, this.$slot, this.$applyMagic, this.$originalSlotHolder, this.$onFrozen, this.$startTime, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once with Unit.
        return ((FreezeFrameTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoCutEditor@7eb2.freezeFrame$3$4$1");
        // The body never suspends; throwOnFailure rethrows if the resumed result holds a failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        if (this.$withCommit) {
            // The main-track editor inserts all selections together, each with $duration. The
            // index is insertIndex - 1 when freezing the last frame, so an insertIndex of 3
            // becomes 2.
            this.this$0.session.getMainTrackEditor().addSegments(this.$selections, new AddSegmentParams(null, Boxing.boxLong(this.$duration), Boxing.boxInt(this.$freezeLast.element ? this.this$0.insertIndex - 1 : this.this$0.insertIndex), Boolean.valueOf(false), false, false, null, 1633), this.$addToTrack, this.$onSlotAdded);
        } else {
            // The captured values are copied into locals that the loop below reads for every
            // selection.
            VideoCutEditor videoCutEditor = this.this$0;
            List<EditMedia> selections = this.$selections;
            long startTime = this.$orignalStartTime.element;
            int duration = this.$duration;
            int insertIndex = videoCutEditor.insertIndex;
            boolean freezeLast = this.$freezeLast.element;
            CommitLevel commitLevel = CommitLevel.COMMIT;
            boolean useSelectedTrack = this.$useSelectedTrack.element;
            Function1<NLETrackSlot, Unit> onSlotAdded = this.$onSlotAdded;
            Function0<NLETrack> customTrackProvider = this.$customTrackProviderLocal.element;
            boolean addToTrack = this.$addToTrack;
            for (EditMedia media : selections) {
                String path = media.getPath();
                EditMediaUtils.check(media);
                LazyValue<ResourceHelper2> helperLazy = ResourceHelper2.instance;
                EditorHolder4.getEditor().getClass();
                MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(path);
                NLETrackSlot slot = new NLETrackSlot();
                NLESegmentVideo video = new NLESegmentVideo();
                NLEResourceAV resource = new NLEResourceAV();
                // The resource type follows the media: VIDEO for video, IMAGE otherwise.
                resource.LJIIL(media.isVideo() ? ResourceType.VIDEO : ResourceType.IMAGE);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // $duration is in milliseconds, but the resource and segment take microseconds, so
                // 3000 ms becomes 3,000,000.
                long durationMs = duration;
                resource.setDuration(unit.toMicros(durationMs));
                resource.LJII(mediaInfo.height);
                resource.LJIILIIL(mediaInfo.width);
                resource.LJIIIIZZ(media.getPath());
                video.LJIJJ(resource);
                // The segment spans from 0 to the converted duration of the resource.
                video.LJJIIJ(0L);
                video.LJJIII(unit.toMicros(durationMs));
                SegmentUtils.initSegment(video);
                // The default layer is one above the current track's track_layer extra, so "2"
                // gives 3 and an empty extra gives 1. A selected node replaces this with its own
                // layer.
                NLENode trackNode = videoCutEditor.getCurrentTrackNode();
                int layer = (TextUtils.isEmpty(trackNode.getExtra("track_layer")) ? 0
                        : CastIntegerProtector.parseInt(trackNode.getExtra("track_layer"))) + 1;
                slot.setScale(0.8F);
                NLETimeSpaceNode selectedNode = videoCutEditor.getSelectedNode();
                if (selectedNode != null) {
                    layer = selectedNode.getLayer();
                }
                slot.setLayer(layer);
                // Every selection gets the same startTime, so several selections produce slots
                // that start together. Each slot ends at the start plus its video's duration.
                slot.setStartTime(startTime);
                slot.setEndTime(video.getDuration() + startTime);
                slot.LJJIZ(video);
                // When addToTrack is false, the slot is built but not placed on any track, yet
                // onSlotAdded still receives it.
                if (addToTrack) {
                    NLETrack track;
                    // Without useSelectedTrack, the slot goes to the editor's current track: via
                    // LIZIZ when freezeLast is set, otherwise inserted at insertIndex. With no
                    // current track, the slot is placed nowhere.
                    if (!useSelectedTrack) {
                        track = videoCutEditor.currentTrack;
                        if (track != null) {
                            if (freezeLast) {
                                track.LIZIZ(slot);
                                useSelectedTrack = false;
                            } else {
                                long trackPtr = track.LIZ;
                                long slotPtr = NLETrackSlot.LJIILL(slot);
                                useSelectedTrack = false;
                                freezeLast = false;
                                NLEEditorJniJNI.NLETrack_addSlotAtIndex__SWIG_1(trackPtr, track, slotPtr, slot, insertIndex, false);
                            }
                        } else {
                            useSelectedTrack = false;
                            track = null;
                        }
                    } else if (customTrackProvider != null) {
                        track = customTrackProvider.invoke();
                        if (track != null) {
                            if (track.LJIILLIIL().isEmpty()) {
                                track.LIZIZ(slot);
                            } else {
                                NLEEditorJniJNI.NLETrack_addSlotAtIndex__SWIG_1(track.LIZ, track,
                                        NLETrackSlot.LJIILL(slot), slot, 0, false);
                            }
                        } else {
                            track = null;
                        }
                    } else {
                        track = null;
                    }
                    // Without a main track, the end counts as 0, so every slot on the chosen track
                    // lies beyond it.
                    NLETrack mainTrack = SessionExtensions.getModel(videoCutEditor.session).getMainTrack();
                    long mainTrackEnd;
                    if (mainTrack != null) {
                        mainTrackEnd = mainTrack.LJIIL();
                    } else {
                        mainTrackEnd = 0L;
                    }
                    // Keep the slots of this track within the end of the main track.
                    if (track != null) {
                        // A slot starting at or after the end is removed through LJIL. A slot that
                        // straddles the end is cut to end exactly there.
                        for (Iterator iterator = track.LJIIZILJ().iterator(); iterator.hasNext();) {
                            NLETrackSlot trackSlot = (NLETrackSlot) iterator.next();
                            if (trackSlot.getEndTime() > mainTrackEnd) {
                                if (trackSlot.getStartTime() >= mainTrackEnd) {
                                    track.LJIL(trackSlot);
                                    continue;
                                }
                                // For example, a slot ending at 12,000,000 with the main end at
                                // 10,000,000 has an overflow of 2,000,000. At speed 2, the
                                // segment's LJIIZILJ value drops by 4,000,000, truncated to a
                                // long.
                                long overflow = trackSlot.getEndTime() - mainTrackEnd;
                                trackSlot.setEndTime(mainTrackEnd);
                                NLESegmentAudio audio = NLESegmentVideo.LJJIIZ(trackSlot.LJIJJLI());
                                // When LJJIIZ yields null, only the slot's end time is cut.
                                if (audio != null) {
                                    audio.LJJIII(audio.LJIIZILJ() - (long) (overflow * audio.getSpeed()));
                                }
                            }
                        }
                    }
                } else {
                    addToTrack = false;
                }
                // The callback fires for each built slot, whether or not it was placed on a track.
                if (onSlotAdded != null) {
                    onSlotAdded.invoke(slot);
                }
            }
            // There is a single commit after all selections, not one per slot.
            videoCutEditor.commitOperation(null, commitLevel);
        }
        // Non-silent mode commits with a FREEZE operation record, then posts a select_slot_event
        // carrying the editor's current slot.
        if (!this.$silentMode) {
            OperationRecord operationRecord = new OperationRecord(OperationType2.FREEZE.getNameId(), null, null, null, null, 30);
            EditorCommitHelper.commit((NLEEditor) this.this$0.editorLazy.getValue(), true, OperationMessages.format(operationRecord), false, true);
            VideoCutEditor videoCutEditor = this.this$0;
            SessionExtensions.postEvent(videoCutEditor.session, "select_slot_event", new SelectSlotEvent(videoCutEditor.currentSlot, 0, null, false, 0, 254));
        } else {
            // Silent mode only calls LIZJ() on the editor and discards the result.
            Boolean.valueOf(((NLEEditor) this.this$0.editorLazy.getValue()).LIZJ());
        }
        // An already stored receipt is kept; otherwise $slot's element is used. The chosen value,
        // possibly null, is written back.
        ValueBox<NLETrackSlot> valueBox = this.$receipt$inlined;
        NLETrackSlot receipt = valueBox.element;
        if (receipt == null) {
            receipt = this.$slot.element;
        }
        valueBox.element = receipt;
        // Everything below needs a current slot; without one, onFrozen is not called either.
        final NLETrackSlot currentSlot = this.this$0.currentSlot;
        if (currentSlot != null) {
            boolean z = this.$applyMagic;
            final ValueBox<NLETrackSlot> valueBox2 = this.$originalSlotHolder;
            final Function2<NLETrackSlot, Long, Unit> function2 = this.$onFrozen;
            final long j = this.$startTime;
            // Magic extras move from the receipt to currentSlot, and old origin extras are cleared
            // from the receipt and the original slot. I2V effects move to currentSlot, and fresh
            // origin metadata is then recorded on currentSlot.
            if (z) {
                NLETrackSlot originalSlot = valueBox2.element;
                List<String> slotExtraKeys = ListUtils16.asList("ep_magic_resource_id", "ep_magic_effect_id", "ep_magic_category_id", "ep_magic_effect_name", "ep_magic_effect_icon_url", "from_ep_create", "is_from_ep_magic", "biz_magic_support_type", "biz_magic_is_combine_gameplay_render_with_effect", "I2V", "creation_async_task_id");
                List<String> clipExtraKeys = ListUtils16.asList("slot_extra_origin_clip_start_time", "slot_extra_origin_clip_end_time");
                List<String> resourceExtraKeys = ListUtils16.asList("slot_extra_origin_resource_file", "slot_extra_origin_resource_width", "slot_extra_origin_resource_height");
                // Holds the receipt's magic extras removed below, so they can be set on
                // currentSlot once both source slots are cleaned.
                HashMap hashMap = new HashMap();
                if (receipt != null) {
                    for (String key : slotExtraKeys) {
                        if (receipt.hasExtra(key)) {
                            hashMap.put(key, receipt.getExtra(key));
                            receipt.removeExtraWithKey(key);
                        }
                    }
                    NLESegmentVideo video = NLESegmentVideo.LJJIIZ(receipt.LJIJJLI());
                    if (video != null) {
                        for (String key : clipExtraKeys) {
                            if (video.hasExtra(key)) {
                                video.removeExtraWithKey(key);
                            }
                        }
                        NLENode node = video.LIZIZ();
                        if (node != null) {
                            for (String key : resourceExtraKeys) {
                                if (node.hasExtra(key)) {
                                    node.removeExtraWithKey(key);
                                }
                            }
                        }
                    }
                    receipt.removeExtraWithKey("is_video_apply_photo_magic");
                    // Move the I2V effects from the receipt slot to the current slot.
                    AbstractList effects = receipt.LJJIIJZLJL();
                    // I2V effects are gathered into a copy first, so removing them from the
                    // receipt does not alter the list being walked. Each is deep-cloned onto
                    // currentSlot, then removed from the receipt.
                    ArrayList i2vEffects = new ArrayList<>();
                    for (Object effect : effects) {
                        if (((NLENode) effect).hasExtra("I2V")) {
                            i2vEffects.add(effect);
                        }
                    }
                    Iterator it = ListUtils17.copyList(i2vEffects).iterator();
                    while (it.hasNext()) {
                        NLEVideoEffect next = (NLEVideoEffect) it.next();
                        currentSlot.LJFF(NLEVideoEffect.LIZ(next.deepClone(true)));
                        receipt.LJJIJL(next);
                    }
                }
                // The original slot only loses its extras and I2V effects; unlike the receipt's,
                // its values are not carried over. Its slot keys are removed without a hasExtra
                // check.
                if (originalSlot != null) {
                    originalSlot.removeExtraWithKey("is_video_apply_photo_magic");
                    for (String key : slotExtraKeys) {
                        originalSlot.removeExtraWithKey(key);
                    }
                    AbstractList effects = originalSlot.LJJIIJZLJL();
                    ArrayList i2vEffects = new ArrayList<>();
                    for (Object effect : effects) {
                        if (((NLENode) effect).hasExtra("I2V")) {
                            i2vEffects.add(effect);
                        }
                    }
                    Iterator it2 = ListUtils17.copyList(i2vEffects).iterator();
                    while (it2.hasNext()) {
                        NLEVideoEffect next2 = (NLEVideoEffect) it2.next();
                        originalSlot.LJJIJL(next2);
                    }
                    NLESegmentVideo video = NLESegmentVideo.LJJIIZ(originalSlot.LJIJJLI());
                    if (video != null) {
                        for (String key : clipExtraKeys) {
                            if (video.hasExtra(key)) {
                                video.removeExtraWithKey(key);
                            }
                        }
                        NLENode node = video.LIZIZ();
                        if (node != null) {
                            for (String key : resourceExtraKeys) {
                                if (node.hasExtra(key)) {
                                    node.removeExtraWithKey(key);
                                }
                            }
                        }
                    }
                }
                // Saved extras are applied after both cleanups, so those removals cannot erase
                // them from currentSlot even if it is one of the source slots.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    currentSlot.setExtra((String) entry.getKey(), (String) entry.getValue());
                }
                // currentSlot's duration, its segment's LJIJ and LJIIZILJ values, and the
                // resource's file, width and height are stored as string extras. The resource
                // returned by LIZIZ is used without a null check.
                currentSlot.setExtra("slot_extra_origin_duration", String.valueOf(currentSlot.getDuration()));
                NLESegmentVideo video = NLESegmentVideo.LJJIIZ(currentSlot.LJIJJLI());
                if (video != null) {
                    video.setExtra("slot_extra_origin_clip_start_time", String.valueOf(video.LJIJ()));
                    video.setExtra("slot_extra_origin_clip_end_time", String.valueOf(video.LJIIZILJ()));
                    NLEResourceNode resource = video.LIZIZ();
                    resource.setExtra("slot_extra_origin_resource_file", resource.LIZJ());
                    resource.setExtra("slot_extra_origin_resource_width", String.valueOf(resource.LJI()));
                    resource.setExtra("slot_extra_origin_resource_height", String.valueOf(resource.LIZIZ()));
                }
            }
            // onFrozen receives currentSlot and the boxed $startTime, whether or not magic was
            // applied.
            if (function2 != null) {
                function2.invoke(currentSlot, Boxing.boxLong(j));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoCutEditor@7eb2.freezeFrame$3$4$1");
        return unit;
    }
}
