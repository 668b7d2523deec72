/*
 * Builds the BackgroundConfig for one message bubble. The corner radii come from
 * CornerRadiiResolver using the alignment, whether the bubble joins the next one, and the RTL
 * state. The colour is always BubbleAttrs.backgroundAttr.
 */
package app.ui;

import java.util.List;

public final class MessageContentFactory {
    public static final BackgroundConfig buildBubbleStyle(List<? extends ChatMessage4> list, ChatMessage4 message, int index, boolean alignEnd, boolean forceSeparate) {
        boolean joined = false;
        // The boundary test compares the message with the list entry at index + 1.
        boolean isGroupBoundary = MessageGroupingUtils.isGroupBoundary(message, (ChatMessage4) ListUtils17.getOrNull(index + 1, list));
        if (alignEnd) {
            // joined is set only when the message is at a group boundary and forceSeparate is
            // false; both branches differ only in the alignEnd value passed on.
            if (isGroupBoundary && !forceSeparate) {
                joined = true;
            }
            boolean isRtl = RtlUtils6.isRtl();
            float spacing = Dimens2.smallSpacing;
            return new BackgroundConfig(CornerRadiiResolver.resolve(alignEnd, joined, isRtl), new SolidColorAttr(BubbleAttrs.backgroundAttr));
        }
        // !(!isGroupBoundary || forceSeparate) equals isGroupBoundary && !forceSeparate, which is
        // the same condition used in the aligned branch.
        if (!(!isGroupBoundary || forceSeparate)) {
            joined = true;
        }
        boolean isRtl2 = RtlUtils6.isRtl();
        float spacing2 = Dimens2.smallSpacing;
        return new BackgroundConfig(CornerRadiiResolver.resolve(alignEnd, joined, isRtl2), new SolidColorAttr(BubbleAttrs.backgroundAttr));
    }
}
