/*
 * Copies a bulletin item of any matched kind and lets the caller override shared layout and
 * publish fields. The int parameter named statusCode is a bit mask: each set bit replaces the
 * matching argument with the value read from the item. The item's runtime type then picks a copy
 * method or constructor, which receives the resolved values. Kinds that are not matched are
 * returned as the same instance, not as a copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem;

import java.util.List;

public final class BulletinItemCopier
{
    /**
     * For example, mask 0x21 has bits 0x1 and 0x20 set, so hasSend and paddingBottom come from the
     * item and the other seven arguments are used as passed. Mask 0 uses every argument as given
     * and leaves the status code at 0.
     */
    public static BulletinBaseItem copyWithDefaults(
            BulletinBaseItem item,
            boolean hasSend,
            int groupMaxViewCount,
            boolean needShowViewCount,
            boolean isFirstInSequence,
            boolean isLastInSequence,
            int paddingBottom,
            List emojiList,
            String publishFrom,
            int statusCode)
    {
        if ((statusCode & 0x1) != 0) {
            hasSend = item.getHasSend();
        }
        if ((statusCode & 0x2) != 0) {
            groupMaxViewCount = item.getGroupMaxViewCount();
        }
        if ((statusCode & 0x4) != 0) {
            needShowViewCount = item.getNeedShowViewCount();
        }
        if ((statusCode & 0x8) != 0) {
            isFirstInSequence = item.isFirstInSequence();
        }
        if ((statusCode & 0x10) != 0) {
            isLastInSequence = item.isLastInSequence();
        }
        if ((statusCode & 0x20) != 0) {
            paddingBottom = item.getPaddingBottom();
        }
        if ((statusCode & 0x40) != 0) {
            emojiList = item.getEmojiList();
        }
        if ((statusCode & 0x80) != 0) {
            publishFrom = item.getPublishFrom();
        }
        // Unlike the other fields, the item's status code has no argument to fall back on: it is
        // read only when bit 0x100 is set and is otherwise 0.
        int defaultStatusCode = 0;
        if ((statusCode & 0x100) != 0) {
            defaultStatusCode = item.getStatusCode();
        }

        // Each copy call below gets its own fixed trailing int, which does not depend on the mask
        // computed above.
        if (item instanceof BulletinTextItem) {
            return BulletinTextItem.copy(
                    (BulletinTextItem) item,
                    hasSend,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    emojiList,
                    publishFrom,
                    null,
                    0xED83FFB);
        }
        // Photo items get the same overridable fields as text items, and the status-code slot
        // again receives null.
        if (item instanceof BulletinPhotoItem) {
            return BulletinPhotoItem.copy(
                    (BulletinPhotoItem) item,
                    hasSend,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    emojiList,
                    publishFrom,
                    null,
                    0x1B60FFD);
        }
        // Video is the only branch that forwards the resolved status code.
        if (item instanceof BulletinVideoItem) {
            return BulletinVideoItem.copy(
                    (BulletinVideoItem) item,
                    hasSend,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    emojiList,
                    publishFrom,
                    defaultStatusCode,
                    0x7360FD);
        }
        // Live-room items are rebuilt by constructor: room, owner, card and read fields come from
        // the item, and the eight overridable values come from the resolved arguments.
        if (item instanceof BulletinLiveRoomItem) {
            int defaultValue = BulletinLiveRoomItem.DEFAULT_VALUE;
            return new BulletinLiveRoomItem(
                    ((BulletinLiveRoomItem) item).viewType,
                    hasSend,
                    ((BulletinLiveRoomItem) item).roomId,
                    ((BulletinLiveRoomItem) item).ownerId,
                    ((BulletinLiveRoomItem) item).liveCard,
                    ((BulletinLiveRoomItem) item).cardInfo,
                    ((BulletinLiveRoomItem) item).itemId,
                    ((BulletinLiveRoomItem) item).status,
                    ((BulletinLiveRoomItem) item).eventMap,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    ((BulletinLiveRoomItem) item).publishUser,
                    ((BulletinLiveRoomItem) item).hasRead,
                    emojiList,
                    ((BulletinLiveRoomItem) item).emojiOrderNum,
                    ((BulletinLiveRoomItem) item).emojiSnapshot,
                    ((BulletinLiveRoomItem) item).bottomStruct,
                    ((BulletinLiveRoomItem) item).publishExtra,
                    publishFrom);
        }
        // Hybrid cards receive 0 and two nulls in extra slots alongside the overridable values.
        if (item instanceof BulletinHybridCardItem) {
            return BulletinHybridCardItem.copy(
                    (BulletinHybridCardItem) item,
                    hasSend,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    emojiList,
                    0,
                    null,
                    publishFrom,
                    null,
                    0x3BFB07D);
        }
        // Inline items take only paddingBottom from the arguments, and their first and last flags
        // stay as stored on the item.
        if (item instanceof InlineBulletinItem) {
            return new InlineBulletinItem(
                    ((InlineBulletinItem) item).sourceId,
                    ((InlineBulletinItem) item).sourceCode,
                    ((InlineBulletinItem) item).itemType,
                    ((InlineBulletinItem) item).time,
                    ((InlineBulletinItem) item).actorId,
                    ((InlineBulletinItem) item).isFirst,
                    ((InlineBulletinItem) item).isLast,
                    paddingBottom,
                    ((InlineBulletinItem) item).isMock,
                    ((InlineBulletinItem) item).label,
                    ((InlineBulletinItem) item).text,
                    ((InlineBulletinItem) item).templateType,
                    ((InlineBulletinItem) item).contentType,
                    ((InlineBulletinItem) item).extra);
        }
        // Unavailable items take the sequence flags and paddingBottom from the arguments, and no
        // hasSend or view-count values are passed.
        if (item instanceof BulletinUnavailableItem) {
            return new BulletinUnavailableItem(
                    ((BulletinUnavailableItem) item).sourceId,
                    ((BulletinUnavailableItem) item).sourceCode,
                    ((BulletinUnavailableItem) item).itemType,
                    ((BulletinUnavailableItem) item).time,
                    ((BulletinUnavailableItem) item).actorId,
                    isFirstInSequence,
                    isLastInSequence,
                    paddingBottom,
                    ((BulletinUnavailableItem) item).publishUser);
        }
        // Timestamp and tips items carry over only paddingBottom from the arguments.
        if (item instanceof BulletinTimestampItem) {
            return new BulletinTimestampItem(
                    ((BulletinTimestampItem) item).sourceId,
                    ((BulletinTimestampItem) item).time,
                    paddingBottom,
                    ((BulletinTimestampItem) item).text);
        }
        if (item instanceof BulletinTipsItem) {
            return new BulletinTipsItem(((BulletinTipsItem) item).text, paddingBottom);
        }
        // Poll copies take every overridable value except emojiList, which is not passed.
        if (item instanceof BulletinPollItem) {
            return BulletinPollItem.copy(
                    (BulletinPollItem) item,
                    null,
                    hasSend,
                    isFirstInSequence,
                    isLastInSequence,
                    needShowViewCount,
                    groupMaxViewCount,
                    paddingBottom,
                    0,
                    publishFrom,
                    0x7C1BF);
        }
        // Any other item type comes back unchanged as the same object.
        return item;
    }
}
