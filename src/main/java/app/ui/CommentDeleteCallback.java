/*
 * Runs after a comment delete completes on the detail screen. It first calls onDone, then takes
 * the deleted comment out of the item list that the view model's comment adapter renders,
 * notifying the RecyclerView at each removed index. It then looks for the see-more row of the
 * deleted item's parent thread and drops it when it hides no replies and no reply rows remain
 * under it. Last, it pushes a new state to the view model.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the callback, view model and deleted item captured when the delete was started; accept
 * ignores its argument.
 */
public final class CommentDeleteCallback<T> implements Consumer2 {
    public final Function0<Unit> onDone;
    public final SubSpaceDetailVM vm;
    public final SpaceCommentItem item;

    public CommentDeleteCallback(EmptyUnitSupplier callback, SubSpaceDetailVM vM, SpaceCommentItem spaceCommentItem) {
        onDone = callback;
        vm = vM;
        item = spaceCommentItem;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.deleteComment$1");

        // onDone runs before any list change, so it fires even when the view model has no comment
        // state, adapter or list.
        onDone.invoke();
        SubSpaceCommentList comments = vm.commentState;
        if (comments != null) {
            final SpaceCommentItem spaceCommentItem = item;

            ListAdapterBase adapter = comments.listAdapter;
            if (adapter != null) {
                final ArrayList<SpaceItem> list = adapter.items;
                if (list != null) {
                    // 评论本身删除
                    int startIndex = SubSpaceCommentList.indexOfComment(spaceCommentItem, list);
                    // indexOfComment is called again after each removal because later indices
                    // shift down by one. The loop ends only on a negative result, so every row it
                    // matches is removed, each with its own notifyItemRemoved at the index it had
                    // at that moment.
                    while (startIndex >= 0) {
                        ListProtector.remove(list, startIndex);
                        RecyclerAdapter recyclerAdapter = comments.listAdapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemRemoved(startIndex);
                        }
                        startIndex = SubSpaceCommentList.indexOfComment(spaceCommentItem, list);
                    }

                    ListAdapterBase currentAdapter = comments.listAdapter;
                    if (currentAdapter != null) {
                        final ArrayList<SpaceItem> currentList = currentAdapter.items;
                        if (currentList != null) {
                            // 寻找被删除回复的父评论对应的“查看更多回复”条目
                            SeeMoreRepliesItem more = null;
                            // Stops at the first see-more row whose comment id equals the id of
                            // the deleted item's parent. If findParentComment returns null,
                            // nothing matches, more stays null and the clean-up below is skipped.
                            for (SpaceItem entry : currentList) {
                                if (entry instanceof SeeMoreRepliesItem) {
                                    SpaceCommentItem parentComment = SubSpaceCommentList.findParentComment(spaceCommentItem);
                                    if (parentComment != null
                                            && ((SeeMoreRepliesItem) entry).getCommentId() == parentComment.commentId) {
                                        more = (SeeMoreRepliesItem) entry;
                                        break;
                                    }
                                }
                            }
                            // A see-more row that still hides replies (hiddenReplies above zero)
                            // is kept, since it still has replies to load.
                            if (more != null && more.hiddenReplies == 0) {
                                boolean hasReplies = false;
                                ListAdapterBase listAdapter = comments.listAdapter;
                                if (listAdapter != null) {
                                    final ArrayList<SpaceItem> list2 = listAdapter.items;
                                    if (list2 != null) {
                                        // Gathers rows still listed under this thread:
                                        // SubSpaceCommentItem rows whose type is not COMMENT and
                                        // whose parent id equals the see-more row's comment id.
                                        // Only whether this list is empty is used.
                                        final ArrayList<SpaceItem> replies = new ArrayList<>();
                                        for (SpaceItem space : list2) {
                                            if (space instanceof SubSpaceCommentItem) {
                                                SubSpaceCommentItem reply = (SubSpaceCommentItem) space;
                                                if (reply.commentItem.commentType != CommentType2.COMMENT.getValue()) {
                                                    SpaceCommentItem parentComment2 = SubSpaceCommentList.findParentComment(reply.commentItem);
                                                    if (parentComment2 != null && parentComment2.commentId == more.getCommentId()) {
                                                        replies.add(space);
                                                    }
                                                }
                                            }
                                        }
                                        hasReplies = replies.size() != 0;
                                    }
                                }
                                // 父评论下已没有展示的回复时，移除“查看更多回复”条目
                                if (!hasReplies) {
                                    // more was taken from currentList, so indexOf finds it.
                                    // Example: rows [post, comment A, reply r1, see-more A with 0
                                    // hidden]; deleting r1 removes index 2, see-more A shifts to
                                    // index 2, no replies of A remain, so it is removed and
                                    // notified at 2.
                                    int replyIndex = currentList.indexOf(more);
                                    ListProtector.remove(currentList, replyIndex);
                                    RecyclerAdapter recyclerAdapter2 = comments.listAdapter;
                                    if (recyclerAdapter2 != null) {
                                        recyclerAdapter2.notifyItemRemoved(replyIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on every path, after any list edits; the new state comes from an
        // EnableFlagMapper.
        vm.setState(new EnableFlagMapper());

        // Closes the trace section opened at the top of accept; both labels must stay identical.
        TraceLogger.end("SubSpaceDetailVM@ca2c.deleteComment$1");
    }
}
