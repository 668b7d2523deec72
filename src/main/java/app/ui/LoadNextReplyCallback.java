/*
 * Handles the response to a request for the next page of replies under one top-level comment and
 * splices the new replies into the comment list. accept runs the callback first. It then stores
 * the server offset on the see-more row and takes that row out of the list. Next it scans backward
 * for the last row of the same thread and inserts, right after it, only replies whose ids are not
 * already shown. Finally it puts the see-more row back after them with recomputed counts. All
 * edits are made in place on the adapter's items list and then reported to the adapter.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.CommentPageResponse;

/**
 * The see-more row given here must be the same object that sits in the adapter list, since accept
 * finds it with indexOf.
 */
public final class LoadNextReplyCallback<T> implements Consumer2 {

    public final Function0<Unit> callback;
    public final SubSpaceCommentList commentList;
    public final SeeMoreRepliesItem seeMoreItem;

    public LoadNextReplyCallback(NoOpActionAltTwo callback, SubSpaceCommentList commentList, SeeMoreRepliesItem seeMoreItem) {
        this.callback = callback;
        this.commentList = commentList;
        this.seeMoreItem = seeMoreItem;
    }

    @Override
    public final void accept(Object alphaCommentsResponse) {
        TraceLogger.begin("DetailFeedManager@154d.loadNextReply$1");
        BaseResponse baseResponse = (BaseResponse) alphaCommentsResponse;
        // The callback runs before any null check, so it fires even when the response has no data
        // or the list is gone.
        this.callback.invoke();
        CommentPageResponse.ResponseData responseData = (CommentPageResponse.ResponseData) baseResponse.data;
        if (responseData == null) {
            TraceLogger.end("DetailFeedManager@154d.loadNextReply$1");
            return;
        }

        SubSpaceCommentList subChatCommentState = this.commentList;
        SeeMoreRepliesItem seeMoreRepliesItem = this.seeMoreItem;
        long totalReplies = responseData.totalCount;
        Iterator<PollListItem> iterator;
        SpaceCommentItem mainComment = seeMoreRepliesItem.commentItem;
        int indexOfSeeMore;
        // The offset is stored before the adapter checks, so it is kept even when the list is not
        // updated.
        seeMoreRepliesItem.offset = responseData.offset;
        ListAdapterBase listAdapter = subChatCommentState.adapter;
        if (listAdapter == null) {
            TraceLogger.end("DetailFeedManager@154d.loadNextReply$1");
            return;
        }

        ArrayList<PollListItem> items = listAdapter.items;
        if (items == null)  {
            TraceLogger.end("DetailFeedManager@154d.loadNextReply$1");
            return;
        }

        // The see-more row is taken out now and put back after the new replies at the end; if it
        // is absent, indexOf gives -1 and nothing is removed.
        indexOfSeeMore = items.indexOf(seeMoreRepliesItem);
        if (indexOfSeeMore > 0) {
            ListProtector.remove(items, indexOfSeeMore);
            RecyclerAdapter recyclerAdapter = subChatCommentState.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemRemoved(indexOfSeeMore);
            }
        }

        // Find the last item of this reply thread, searching from the end
        int lastReplyIndex = -1;
        // Walking backward from the end stops at the thread's last row, and after previous()
        // returns that row, nextIndex() equals its index. A top-level comment matches too, because
        // its parent id is its own id, so a thread with no visible replies anchors on the comment
        // itself. Example: rows [header, C1, R1, R2, other-see-more] with parent C1 give
        // lastReplyIndex 3.
        ListIterator<PollListItem> listIter = items.listIterator(items.size());
        while (listIter.hasPrevious()) {
            PollListItem pollListItem = listIter.previous();
            if (pollListItem instanceof SubSpaceCommentItem) {
                SubSpaceCommentItem subSpaceCommentItem = (SubSpaceCommentItem) pollListItem;
                if (subSpaceCommentItem.getParentCommentId() == seeMoreRepliesItem.getParentCommentId()) {
                    lastReplyIndex = listIter.nextIndex();
                    break;
                }
            }
        }

        // With no row of the thread in the list there is no anchor, so the method ends without
        // inserting anything.
        if (lastReplyIndex < 0) {
            TraceLogger.end("DetailFeedManager@154d.loadNextReply$1");
            return;
        }

        List<SpaceCommentItem> spaceCommentItems = responseData.commentList;
        ArrayList<SubSpaceCommentItem> arrayList = new ArrayList<>();
        ListAdapterBase currentAdapter = subChatCommentState.adapter;
        if (currentAdapter != null) {
            ArrayList<PollListItem> currentItems = currentAdapter.items;
            if (currentItems != null) {
                // Only add replies that are not shown yet
                for (SpaceCommentItem spaceCommentItem : spaceCommentItems) {
                    // Each incoming reply is compared by comment id against every current row. A
                    // reply already shown, such as one just sent and inserted by the send
                    // callback, is skipped.
                    iterator = currentItems.iterator();
                    int index = 0;
                    int existingIndex = -1;

                    while (iterator.hasNext()) {
                        PollListItem pollListItem = iterator.next();
                        if (pollListItem instanceof SubSpaceCommentItem && ((SubSpaceCommentItem) pollListItem).commentItem.commentId == spaceCommentItem.commentId) {
                            existingIndex = index;
                            break;
                        }

                        ++index;
                    }

                    if (existingIndex < 0) {
                        // For reply types, linking the reply to the top-level comment makes the
                        // new row's getParentCommentId return that comment's id, so it groups with
                        // the thread.
                        spaceCommentItem.replyCommentInfo = mainComment;
                        SpacePost spacePost = subChatCommentState.postState != null ? subChatCommentState.postState.spacePost : null;
                        arrayList.add(new SubSpaceCommentItem(spaceCommentItem, spacePost));
                    }
                }
            }
        }

        int newIndex = lastReplyIndex + 1;
        // The new replies go directly after the thread's last row; the adapter is notified once,
        // further down, together with the see-more row.
        items.addAll(newIndex, arrayList);

        long parentCommentId = seeMoreRepliesItem.getParentCommentId();
        ArrayList<PollListItem> replyItems = new ArrayList<>();

        // Every non-top-level row with this parent is counted, not only the new page, which gives
        // the number of replies now shown. Example: totalCount 10 with 3 earlier and 4 new rows
        // leaves remainingCount 3.
        Iterator<PollListItem> itemIterator = items.iterator();
        PollListItem pollListItem;
        SubSpaceCommentItem subSpaceCommentItem;

        while (itemIterator.hasNext()) {
            pollListItem = itemIterator.next();
            if (pollListItem instanceof SubSpaceCommentItem) {
                subSpaceCommentItem = (SubSpaceCommentItem) pollListItem;
                if (subSpaceCommentItem.getItemType() != ItemType5.COMMENT && subSpaceCommentItem.getParentCommentId() == parentCommentId) {
                    replyItems.add(pollListItem);
                }
            }
        }

        seeMoreRepliesItem.remainingCount = totalReplies - (long) replyItems.size();
        seeMoreRepliesItem.totalCount = totalReplies;

        // The see-more row lands just after the inserted block. For example, lastReplyIndex 3 and
        // 4 new replies put it at index 8.
        ListProtector.add(items, newIndex + arrayList.size(), seeMoreRepliesItem);

        RecyclerAdapter recyclerAdapter = subChatCommentState.adapter;
        if (recyclerAdapter != null) {
            // One range notification covers both the new replies and the re-added see-more row,
            // because they form one contiguous block starting at newIndex.
            recyclerAdapter.notifyItemRangeInserted(newIndex, 1 + arrayList.size());
        }
        TraceLogger.end("DetailFeedManager@154d.loadNextReply$1");
    }
}
