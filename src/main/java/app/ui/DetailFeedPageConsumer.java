/*
 * Handles a successful next-page response for a post's comment list. It runs the completion
 * callback first, then copies hasMore and offset into the SubSpaceCommentList cursor and removes
 * the load-more tip. Next it appends items for comments not already listed, re-adds the tip when
 * the cursor says more pages remain, and notifies the adapter of one inserted range. When the
 * response data, the adapter or its list is null, only the callback runs.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.CommentPageResponse;
import webcast.api.sub.PostDetailResponse;

public final class DetailFeedPageConsumer<T> implements Consumer2 {
    public final Function0<Unit> $onComplete;
    public final SubSpaceCommentList this$0;

    public DetailFeedPageConsumer(CompletionActionV2 completionActionV2, SubSpaceCommentList subSpaceCommentList) {
        this.$onComplete = completionActionV2;
        this.this$0 = subSpaceCommentList;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DetailFeedManager@154d.loadNextPage$1");
        BaseResponse response = (BaseResponse) obj;
        // Runs before the data check, so completion is signalled even for a response with null
        // data.
        this.$onComplete.invoke();
        CommentPageResponse.ResponseData responseData = (CommentPageResponse.ResponseData) response.data;
        if (responseData != null) {
            SubSpaceCommentList subSpaceCommentList = this.this$0;
            PostDetailState postDetailState = subSpaceCommentList.state;
            if (postDetailState != null) {
                MemberPageCursor memberPageCursor = postDetailState.feedRequest;
                if (memberPageCursor != null) {
                    // Each cursor write is skipped on its own when state or feedRequest is null,
                    // and both happen before items are built so the next request uses this page's
                    // offset.
                    memberPageCursor.hasMore = responseData.hasMore;
                }
            }
            PostDetailState postDetailState2 = subSpaceCommentList.state;
            if (postDetailState2 != null) {
                MemberPageCursor memberPageCursor2 = postDetailState2.feedRequest;
                if (memberPageCursor2 != null) {
                    memberPageCursor2.offset = responseData.offset;
                }
            }
            ListAdapterBase listAdapterBase = subSpaceCommentList.adapter;
            if (listAdapterBase != null) {
                ArrayList<ItemInterface> arrayList = listAdapterBase.items;
                if (arrayList != null) {
                    ((DetailFeedTipController) subSpaceCommentList.footerLazy.getValue()).removeTip();
                    // size is read after the tip is removed, so the inserted range computed below
                    // starts at the tip's old slot.
                    int size = arrayList.size();
                    Iterator<SpaceCommentItem> it = responseData.commentList.iterator();
                    // A comment is added only when no SubSpaceCommentItem in the list has its
                    // commentId; items of other types never count as matches.
                    comments:
                    while (it.hasNext()) {
                        SpaceCommentItem spaceCommentItem = it.next();
                        int i = 0;
                        for (ItemInterface next : arrayList) {
                            if (!(next instanceof SubSpaceCommentItem)
                                    || ((SubSpaceCommentItem) next).getCommentId() != spaceCommentItem.commentId) {
                                i++;
                                continue;
                            }
                            // the comment is already shown, skip it
                            if (i >= 0) {
                                continue comments;
                            }
                            break;
                        }
                        SpaceCommentItem topComment = null;
                        PostDetailState postDetailState3 = subSpaceCommentList.state;
                        if (postDetailState3 != null) {
                            PostDetailResponse.ResponseData postDetail = postDetailState3.postDetail;
                            if (postDetail != null) {
                                topComment = postDetail.topComment;
                            }
                        }
                        // The post's top comment, when state and postDetail exist, is passed along
                        // with each new comment; a null result adds nothing.
                        ArrayList<ItemInterface> commentItems = subSpaceCommentList.buildCommentItems(spaceCommentItem, topComment);
                        if (commentItems != null) {
                            arrayList.addAll(commentItems);
                        }
                    }
                    // hasMore is read back from the cursor, not the response, so a missing state
                    // or feedRequest leaves it null, isTrue returns false and no tip is re-added.
                    Boolean hasMore = null;
                    PostDetailState postDetailState4 = subSpaceCommentList.state;
                    if (postDetailState4 != null) {
                        MemberPageCursor memberPageCursor3 = postDetailState4.feedRequest;
                        if (memberPageCursor3 != null) {
                            hasMore = memberPageCursor3.hasMore;
                        }
                    }
                    if (BooleanUtils.isTrue(hasMore)) {
                        DetailFeedTipController value = (DetailFeedTipController) subSpaceCommentList.footerLazy.getValue();
                        ListAdapterBase listAdapterBase2 = value.adapter;
                        if (listAdapterBase2 != null) {
                            ArrayList<ItemInterface> arrayList2 = listAdapterBase2.items;
                            if (arrayList2 != null) {
                                arrayList2.add(value.tipItem);
                            }
                        }
                    }
                    // Example, if the tip controller shares this adapter: 10 items with the tip
                    // last drop to 9, so size is 9; two new comments building 2 items each plus
                    // the tip reach 14, and notifyItemRangeInserted(9, 5) is sent.
                    int size2 = arrayList.size() - size;
                    if (size2 > 0) {
                        RecyclerView.Adapter<?> recyclerAdapter = subSpaceCommentList.adapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemRangeInserted(size, size2);
                        }
                    }
                }
            }
        }
        TraceLogger.end("DetailFeedManager@154d.loadNextPage$1");
    }
}
