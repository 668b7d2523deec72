/*
 * When notified of a left and right slot pair, resets both clip ranges from their timeline lengths
 * so the right clip continues past the left one, then reapplies text sticker data to both. Nothing
 * changes unless the left slot passes TimelineQueries.isAdjustableSlot.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

/**
 * 归属：裁剪操作
 *
 * 是谁：相邻切片调整，右侧切片的裁剪起点接在左侧切片之后
 */
public final class AdjacentClipAdjuster implements SlotPairListener {

    @Override
    public final void onSlotsChanged(NLETrackSlot leftSlot, NLETrackSlot rightSlot) {
        if (TimelineQueries.isAdjustableSlot(leftSlot)) {

            // ==================== 调整 leftSlot ====================
            long newDuration = leftSlot.getEndTime() - leftSlot.getStartTime();

            Pair clipRange = ClipRangeUtils.getClipRange(leftSlot);

            long clipStart = ((Number) clipRange.getFirst()).longValue();

            long scale = 1;
            // With scale 1 the clip end is clip start plus the slot's timeline length, e.g. a slot
            // at 1,000,000–3,000,000 with clip start 500,000 gets clip range 500,000–2,500,000.
            ClipRangeUtils.setClipRange(
                    clipStart,
                    leftSlot,
                    newDuration * scale + clipStart
            );

            // ==================== 调整 rightSlot ====================
            long slot2Duration = rightSlot.getEndTime() - rightSlot.getStartTime();

            // The right clip end is again its new start plus its own timeline length, e.g. old
            // clip start 0, left length 2,000,000 and right length 1,000,000 give
            // 2,000,000–3,000,000.
            Pair slot2ClipRange = ClipRangeUtils.getClipRange(rightSlot);

            // 右侧裁剪起点后移左侧切片的时长
            long slot2ClipStart = ((Number) slot2ClipRange.getFirst()).longValue() + newDuration;

            // The right length is kept as long before adding, so lengths of any size
            // carry over unchanged.
            ClipRangeUtils.setClipRange(
                    slot2ClipStart,
                    rightSlot,
                    slot2Duration * scale + slot2ClipStart
            );

            // ==================== 同步文字信息 ====================
            TextStickerUtils.applyTextStickerData(leftSlot);

            TextStickerUtils.applyTextStickerData(rightSlot);
        }
    }
}
