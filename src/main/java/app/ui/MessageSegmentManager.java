/*
 * Rebuilds a conversation's message segments for a range. It loads the stored segments, merges
 * them with the fetched messages through SegmentMerger2, and can write the result back to the
 * store.
 */
package app.ui;

import java.util.List;

public final class MessageSegmentManager {
    public static final int DEFAULT_VALUE = 0;
    public final MessageSegmentDao segmentStore;
    public final ShortIdResolver shortIdResolver;
    public final ImLogger3 logger;

    public MessageSegmentManager(MessageSegmentDao messageSegmentDao, ShortIdResolver shortIdResolver, ImLogger3 logger) {
        this.segmentStore = messageSegmentDao;
        this.shortIdResolver = shortIdResolver;
        this.logger = logger;
    }

    public final List<MsgSegment> buildAndMergeSegments(String conversationId, List<? extends ChatMessage4> messageBodyList, ConversationSummary range, boolean saveToLocal) {
        // The store is queried with the range's max index before its min index, then the
        // conversation id.
        List segments = segmentStore.loadSegments(range.maxIndex, range.minIndex, conversationId);
        ImLogger3.logInfo(logger, "MessageSegmentManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("buildAndMergeSegments start with segments size ").append(segments.size())), 4);
        List list = SegmentMerger2.buildMergeAndSaveSegments(conversationId, messageBodyList, range, segments, logger, shortIdResolver);
        // Without saveToLocal the merged list is only returned. With it, the loaded segments are
        // also replaced by the merged ones in the store.
        if (saveToLocal) {
            segmentStore.replaceSegments(segments, list);
        }
        return list;
    }
}
