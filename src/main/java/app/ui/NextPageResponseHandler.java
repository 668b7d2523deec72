/*
 * Handles a successful next-page response for post comments. It runs the completion callback,
 * stores the new hasMore flag and offset in the feed's detail source info, then appends reply rows
 * for each fetched comment that is not already shown as a pinned comment. When more pages remain
 * it adds the member-poll tip item. Last, it tells the adapter only about the rows inserted past
 * the old end of the list, all between a begin and end trace call.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCCommentPageResponse;

public final class NextPageResponseHandler<T> implements ResultConsumer {
    public final Function0<Unit> completion;
    public final PostFeed postFeed;

    public NextPageResponseHandler(CompletionAction completion, PostFeed postFeed) {
        this.completion = completion;
        this.postFeed = postFeed;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("DetailFeedManager@b45b.loadNextPage$1");
        BaseResponse<PGCCommentPageResponse.ResponseData> response = (BaseResponse<PGCCommentPageResponse.ResponseData>) obj;

        // The completion callback runs before the payload is inspected, so it fires even when
        // response.data is null and nothing else changes.
        this.completion.invoke();

        PGCCommentPageResponse.ResponseData data = (PGCCommentPageResponse.ResponseData) response.data;
        if (data != null) {
            PostFeed feed = this.postFeed;
            DetailState ds;

            // hasMore and offset are written back so the next request continues where this
            // response ended; a missing detail state or source info just skips each write.
            ds = feed.detailState;
            if (ds != null && ds.sourceInfo != null) {
                ds.sourceInfo.hasMore = data.hasMore;
            }
            ds = feed.detailState;
            if (ds != null && ds.sourceInfo != null) {
                ds.sourceInfo.offset = data.offset;
            }

            CommentList cl = feed.commentList;
            if (cl != null) {
                ArrayList items = cl.items;
                if (items != null) {
                    ((MemberPollState) feed.memberPollLazy.getValue()).reset();
                    // The size before appending, used below to report only the newly added range.
                    int oldSize = items.size();

                    for (Object o : data.commentList) {
                        SpaceCommentItem item = (SpaceCommentItem) o;
                        // Skip comments that are already pinned in the list
                        int index = -1;
                        int position = 0;
                        for (Object e : items) {
                            CommentEntry entry = (CommentEntry) e;
                            if (entry instanceof PinnedComment &&
                                    ((PinnedComment) entry).getCommentId() == item.commentId) {
                                index = position;
                                break;
                            }
                            ++position;
                        }
                        if (index >= 0) continue;

                        ds = feed.detailState;
                        // The stored detail response's top comment goes with each item to
                        // buildReplyComments; it is null when no detail response has been stored
                        // yet.
                        SpaceCommentItem tc = (ds != null && ds.detailResponse != null) ? ds.detailResponse.topComment : null;
                        ArrayList replies = feed.buildReplyComments(item, tc);
                        if (replies != null) items.addAll(replies);
                    }

                    Boolean hasMore = null;
                    ds = feed.detailState;
                    if (ds != null && ds.sourceInfo != null) {
                        hasMore = ds.sourceInfo.hasMore;
                    }
                    if (BooleanUtils.isTrue(hasMore)) {
                        MemberPollState mps = (MemberPollState) feed.memberPollLazy.getValue();
                        if (mps.commentList != null && mps.commentList.items != null) {
                            mps.commentList.items.add(mps.tipItem);
                        }
                    }

                    // Example: 10 rows before, and two comments that each yield 3 reply rows, give
                    // size 16, so an insert of 6 at position 10 is reported; with no growth the
                    // adapter is not notified.
                    int newRange = items.size();
                    int diff = newRange - oldSize;
                    if (diff > 0) {
                        RecyclerAdapter adapter = feed.commentList;
                        if (adapter != null) adapter.notifyItemRangeInserted(oldSize, diff);
                    }
                }
            }
        }

        TraceSection.end("DetailFeedManager@b45b.loadNextPage$1");
    }
}
