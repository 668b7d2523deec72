/*
 * Click handler for the collapse link of a reply thread. It removes the reply rows lying between
 * the thread's top-level comment row and its see-more row, then resets the see-more item so all
 * replies count as hidden again. It edits the same item list the view model's comment adapter
 * renders, and returns without changes when either row is missing or they are out of order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import java.util.ArrayList;
import java.util.List;

public final class ReplyExpandListener implements View.OnClickListener {
    public final CommentSectionHolder holder;
    public final SeeMoreRepliesItem item;

    public ReplyExpandListener(CommentSectionHolder holder, SeeMoreRepliesItem seeMoreItem) {
        this.holder = holder;
        this.item = seeMoreItem;
    }

    @Override
    public final void onClick(View view) {
        SubSpaceDetailVM vm = holder.vm;
        final SeeMoreRepliesItem item = this.item;

        SubSpaceCommentList commentState = vm.commentState;
        if (commentState != null) {
            ListAdapterBase listAdapter = commentState.listAdapter;
            if (listAdapter != null) {
                ArrayList<SpaceItem> items = listAdapter.items;
                if (items != null) {
                    // 查找该回复所属的父评论位置
                    int commentIndex = -1;
                    int index = 0;
                    for (SpaceItem entry : items) {
                        if (entry instanceof SubSpaceCommentItem) {
                            SubSpaceCommentItem comment = (SubSpaceCommentItem) entry;
                            // The parent is the first COMMENT-type row whose thread id equals the
                            // see-more item's comment id.
                            if (comment.getItemType() == ItemType5.COMMENT
                                    && comment.getThreadCommentId() == item.getCommentId()) {
                                commentIndex = index;
                                break;
                            }
                        }
                        index++;
                    }
                    if (commentIndex < 0) {
                        return;
                    }
                    int seeMoreIndex = items.indexOf(item);
                    // The see-more row must come after the parent; if indexOf gives -1 or a
                    // position at or before the parent, nothing is removed.
                    if (seeMoreIndex <= commentIndex) {
                        return;
                    }
                    int firstReplyIndex = commentIndex + 1;
                    // Example: parent at 4 and see-more at 8 gives indices 5 to 7, three reply
                    // rows.
                    List subList = items.subList(firstReplyIndex, seeMoreIndex);

                    // Copied first because subList is a live view over items and would be invalid
                    // while items is being changed.
                    List copyList = ListUtils17.copyList(subList);
                    // 移除评论对应的回复列表
                    items.removeAll(ListUtils17.collectionOf(copyList));
                    RecyclerAdapter adapter = commentState.listAdapter;
                    if (adapter != null) {
                        adapter.notifyItemRangeRemoved(firstReplyIndex, copyList.size());
                    }

                    // 更新回复折叠状态
                    item.shownReplies = 0;
                    // shownReplies goes to 0 and hiddenReplies to the total, so updateViewMore
                    // shows the more-replies label with the full count whenever totalReplies is
                    // above zero.
                    item.hiddenReplies = item.totalReplies;
                    RecyclerAdapter adapter2 = commentState.listAdapter;
                    if (adapter2 != null) {
                        // After the removal the see-more row has shifted to firstReplyIndex; in
                        // the example above it moves from 8 to 5, so the change is reported at 5.
                        adapter2.notifyItemChanged(firstReplyIndex);
                    }
                }
            }
        }
    }
}
