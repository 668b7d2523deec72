/*
 * After main-track slots are retimed, moves the slots linked to them so they stay in step. For
 * each linkage parameter holding both before and after states of a main slot, it compares their
 * video segments' absolute speeds, trims and relinks the slots keyed by that main slot's UUID, and
 * adjusts keyframes of transition-led linked slots when the part of the duration beyond the
 * effective duration changes. Finally it shifts the linked slots of every later main-track slot.
 * All lookups go through slotGroupMap and the session from getEditor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.keva.Keva;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 归属：倍速操作
 *
 * 是谁：处理倍速改变后的时间轴重排逻辑
 *
 * 功能：
 * - 当主轨道 slot 进行倍速操作后
 * - 调整关联 slot 的位置
 * - 平移后续主轨道 slot 的关联 slot
 */
public final class RetimeOperation extends SubtitleTrackSyncer {

    public RetimeOperation(DiContainer container) {
        super(container);
    }

    /**
     * @param timeline 编辑器模型
     * @param slotGroupMap 主轨道slot与关联slot的映射
     * @param linkageList 联动参数列表
     */
    @Override
    public final void syncSubtitleSlots(NLEModel timeline, Map<String, ? extends ArrayList<NLETrackSlot>> slotGroupMap, ArrayList<MainTrackLinkageParams> linkageList) {
        // The catch hands any Throwable to sneakyThrow, which rethrows that same object, so an
        // InvocationTargetException from the reflective call escapes as is, not unwrapped.
        try {
            if (linkageList.isEmpty()) {
                return;
            }

            EditorSession editorInfo = getEditor();
            // Without an editor session nothing changes; the session later supplies the slot
            // holder and the model used for transition refreshes.
            if (editorInfo == null) {
                return;
            }

            // 遍历联动参数列表
            for (MainTrackLinkageParams params : linkageList) {
                // 获取操作后的主轨道slot
                NLETrackSlot afterOperatedMainSlot = params.afterOperatedMainSlot;
                // A parameter missing either slot or either segment is skipped alone, and the rest
                // of the list is still processed.
                if (afterOperatedMainSlot == null) {
                    continue;
                }

                // 获取主轨道segment
                Method method = NLESegmentVideo.class.getMethod("LJJIIZ", NLENode.class);
                // LJJIIZ is found by name with an NLENode parameter and invoked with a null
                // receiver, so it must be static; a failed lookup or call ends the whole method
                // through the catch below.
                NLESegmentVideo afterTrackSegment = (NLESegmentVideo) method.invoke(null, afterOperatedMainSlot.LJIJJLI());

                if (afterTrackSegment == null) {
                    continue;
                }

                // 获取操作前的主轨道slot
                NLETrackSlot beforeOperatedMainSlot = params.beforeOperatedMainSlot;
                if (beforeOperatedMainSlot == null) {
                    continue;
                }

                // 获取操作前的主轨道segment
                NLESegmentVideo beforeTrackSegment = (NLESegmentVideo) NLESegmentVideo.class
                        .getMethod("LJJIIZ", NLENode.class).invoke(null, beforeOperatedMainSlot.LJIJJLI());

                if (beforeTrackSegment == null) {
                    continue;
                }

                // 如果速度改变，调整关联slot
                if (afterTrackSegment.getAbsSpeed() != beforeTrackSegment.getAbsSpeed()) {
                    // The speeds are compared exactly, so any difference in absolute speed
                    // triggers this call, whose last argument is null.
                    adjustSubtitleSlot(slotGroupMap, afterOperatedMainSlot,
                            afterTrackSegment, beforeTrackSegment, beforeOperatedMainSlot, null);
                }

                // 调整关联slot位置
                String mainSlotUUID = beforeOperatedMainSlot.getUUID();
                // Callers must pass a LinkedHashMap, since any other Map makes this cast throw
                // ClassCastException; entries are keyed by the main slot's UUID from before the
                // operation.
                LinkedHashMap<String, ? extends ArrayList<NLETrackSlot>> linkedSlotMap = (LinkedHashMap) slotGroupMap;
                ArrayList<NLETrackSlot> linkedList = linkedSlotMap.get(mainSlotUUID);

                if (linkedList != null) {
                    for (NLETrackSlot linkedSlot : linkedList) {
                        // Only linked slots still found in the timeline by UUID are trimmed and
                        // relinked, and the end time of the model's copy feeds the difference
                        // below.
                        NLETimeSpaceNode effectSlot = TimelineQueries.findSlotByUuid(timeline, linkedSlot.getUUID());
                        if (effectSlot != null) {
                            // 计算结束时间差
                            long startSub;
                            // With a leading transition the reference point is start plus
                            // effective duration, otherwise the raw end, e.g. start 0, end
                            // 5,000,000 and effective 4,500,000 give 4,500,000 or 5,000,000.
                            if (TimelineQueries.hasLeadingTransition(linkedSlot)) {
                                startSub = beforeOperatedMainSlot.getStartTime() + TimelineUtils.getEffectiveDuration(beforeOperatedMainSlot);
                            } else {
                                startSub = beforeOperatedMainSlot.getEndTime();
                            }
                            // Against a linked end of 4,000,000 that gives 500,000 or 1,000,000;
                            // trimSlotHead also receives after minus before duration, so a
                            // 4,000,000 slot sped up to 2,000,000 passes -2,000,000.
                            long endTimeDiff = startSub - effectSlot.getEndTime();

                            // 调整关联slot的起止位置
                            trimSlotHead(linkedSlot, beforeOperatedMainSlot, afterOperatedMainSlot,
                                    afterOperatedMainSlot.getDuration() - beforeOperatedMainSlot.getDuration(),
                                    endTimeDiff);

                            syncSlotLinks(linkedSlot, afterOperatedMainSlot);
                        }
                    }
                }

                long effectDuration = beforeOperatedMainSlot.getDuration() - TimelineUtils.getEffectiveDuration(beforeOperatedMainSlot);
                long effectDuration2 = afterOperatedMainSlot.getDuration() - TimelineUtils.getEffectiveDuration(afterOperatedMainSlot);
                // itemDuration is the change in how much of the duration lies beyond the effective
                // duration, e.g. 5,000,000 minus 4,500,000 before and 2,500,000 minus 2,250,000
                // after give 250,000; zero skips the keyframe step.
                long itemDuration = effectDuration - effectDuration2;

                if (itemDuration != 0) {
                    long startSub2 = beforeOperatedMainSlot.getStartTime();
                    long effectDuration3 = TimelineUtils.getEffectiveDuration(beforeOperatedMainSlot);
                    // This point, the before slot's start plus its effective duration, is the
                    // anchor handed to adjustKeyframes.
                    long startSub3 = startSub2 + effectDuration3;
                    ArrayList<NLETrackSlot> linkedList2 = linkedSlotMap.get(beforeOperatedMainSlot.getUUID());
                    // 只保留带前置转场的关联slot
                    ArrayList arrayList = null;
                    // Without a linked entry arrayList stays null and adjustKeyframes receives
                    // null; otherwise only linked slots with a leading transition are passed.
                    if (linkedList2 != null) {
                        ArrayList filteredList = new ArrayList();
                        for (Object obj : linkedList2) {
                            NLETrackSlot it = (NLETrackSlot) obj;
                            if (TimelineQueries.hasLeadingTransition(it)) {
                                filteredList.add(obj);
                            }
                        }
                        arrayList = filteredList;
                    }
                    EditorSession editorInfo4 = getEditor();
                    // A null session here skips only the keyframe step, and the shifting below
                    // still runs.
                    if (editorInfo4 != null) {
                        Keva keva = KevaHolder5.keva;
                        NLEModel sourceSlots = EditorUtils.getNleModel(editorInfo4);
                        KevaHolder5.adjustKeyframes(arrayList, afterOperatedMainSlot, startSub3, itemDuration, sourceSlots,
                                editorInfo4.getProjectConfig().getCanvasSize());
                    }
                }

                // 平移后续主轨道slot的关联slot
                MainTrackInserter slotHolder = editorInfo.getSlotHolder();
                VecNLETrackSlotSPtr slotVector = slotHolder.getSlotVector();
                // The position comes from the slot holder's vector; when the after slot is not in
                // it, later linked slots are not shifted.
                int indexOfSlot = slotVector.indexOf(afterOperatedMainSlot);
                if (indexOfSlot != -1) {
                    // 从下一个slot开始处理
                    int i = indexOfSlot + 1;
                    // Runs only when a slot follows the retimed one.
                    if (i >= 0 && i < slotVector.size()) {
                        IndexRange intRange = MathUtils4.createRange(i, slotVector.size());
                        long effectDuration5 = beforeOperatedMainSlot.getDuration() - TimelineUtils.getDurationWithoutTransition(beforeOperatedMainSlot);
                        long effectDuration6 = afterOperatedMainSlot.getDuration() - TimelineUtils.getDurationWithoutTransition(afterOperatedMainSlot);
                        long colAppendSlots = effectDuration5 - effectDuration6;
                        // The terms reduce to the after slot's duration without transition minus
                        // the before slot's, e.g. 4,000,000 before and 2,000,000 after shift every
                        // later linked slot by -2,000,000.
                        colAppendSlots += afterOperatedMainSlot.getDuration() - beforeOperatedMainSlot.getDuration();

                        int index = intRange.first;
                        int last = intRange.last;
                        if (index <= last) {
                            while (true) {
                                // The index from the slot holder's vector is applied to the
                                // timeline's main track list, and each node's UUID selects its
                                // linked slots in the map.
                                NLETrack mainTrack = timeline.getMainTrack();
                                if (mainTrack != null) {
                                    NLENode node = (NLENode) ListUtils17.getElement(index, mainTrack.LJIIZILJ());
                                    if (node != null) {
                                        // 获取关联素材列表
                                        ArrayList<NLETrackSlot> linkedSlots = linkedSlotMap.get(node.getUUID());
                                        if (linkedSlots != null) {
                                            for (NLETrackSlot slot : linkedSlots) {
                                                // Start and end move by the same amount, so each
                                                // linked slot keeps its length; transitions are then
                                                // refreshed against the session's model, not the
                                                // timeline argument.
                                                slot.setStartTime(slot.getStartTime() + colAppendSlots);
                                                slot.setEndTime(slot.getEndTime() + colAppendSlots);

                                                // 转场刷新
                                                TransitionSlotUtils.refreshTransition(EditorUtils.getNleModel(editorInfo), slot);
                                            }
                                        }
                                    }
                                }
                                // The range is walked inclusively, testing for the last index
                                // before incrementing.
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出反射调用产生的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the unchecked cast is erased, so
        // the original Throwable propagates with no throws clause; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
