/*
 * Handles a comment-send response in the feed. It takes the new comment from the response data,
 * finds the post's row in the feed adapter's item list and inserts a SubSpaceCommentItem right
 * after it, with a matching notifyItemInserted. Poll posts are searched from the end of the list
 * as PostFeedItem rows; other posts match the first row whose post id equals the post's. onDone
 * runs last, including when the response has no comment or the post is not listed.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.CommentSendResp;

public final class CommentSendCallback<T> implements Consumer2 {
    public final SubSpaceFeedVM vm;
    public final SpacePost post;
    public final Function0<Unit> onDone;

    public CommentSendCallback(SubSpaceFeedVM vM, SpacePost spacePost, SubSpaceLoadActionAlt callback) {
        vm = vM;
        post = spacePost;
        onDone = callback;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.sendComment$1");

        // An argument that is not a BaseResponse, or data of another type, makes these casts throw
        // ClassCastException before onDone runs.
        BaseResponse response = (BaseResponse) obj;
        CommentSendResp.ResponseData data = (CommentSendResp.ResponseData) response.data;
        SpaceCommentItem inserted = null;
        if (data != null) {
            inserted = data.comment;
        }
        if (inserted != null) {
            SubSpaceFeedList feedState = vm.feedState;
            if (feedState != null) {
                ListAdapterBase adapter = feedState.feedAdapter;
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    if (items != null) {
                        int postIndex = -1;
                        if (post.pollInfo != null) {
                            // 投票帖子从列表尾部查找
                            ListIterator iterator = items.listIterator(items.size());
                            while (iterator.hasPrevious()) {
                                SpaceItem entry = (SpaceItem) iterator.previous();
                                if (entry instanceof PostFeedItem && ((PostFeedItem) entry).post.postId == post.postId) {
                                    // After previous() returns the match the cursor sits just
                                    // before it, so nextIndex() is the match's own index. Example:
                                    // in a 6-item list with the poll post at 3, the scan reads 5,
                                    // 4, then 3, and nextIndex() gives 3.
                                    postIndex = iterator.nextIndex();
                                    break;
                                }
                            }
                        } else {
                            int index = 0;
                            for (Object entry : items) {
                                // Any row type is compared through getPostId, so the first listed
                                // row carrying this post id wins.
                                if (((SpaceItem) entry).getPostId() == post.postId) {
                                    postIndex = index;
                                    break;
                                }
                                index++;
                            }
                        }
                        if (postIndex >= 0) {
                            // 新评论插入到帖子之后
                            int insertIndex = postIndex + 1;
                            // Example: a post at index 3 gives insert index 4, making the new
                            // comment the first row under the post, followed by
                            // notifyItemInserted(4).
                            ListProtector.add(items, insertIndex, new SubSpaceCommentItem(inserted, post));
                            RecyclerAdapter recyclerAdapter = feedState.feedAdapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyItemInserted(insertIndex);
                            }
                        }
                    }
                }
            }
        }
        onDone.invoke();

        TraceLogger.end("SubSpaceFeedVM@e7dc.sendComment$1");
    }
}
