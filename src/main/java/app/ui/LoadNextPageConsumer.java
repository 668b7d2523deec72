/*
 * Appends one further page of posts to the end of the space feed. It first signals that loading
 * has finished, then copies the page's hasMore, offset and lastActiveTimeSec into the paging state
 * and adds each new post to the existing entry list. Each accepted post is preceded by a divider,
 * posts whose id is already listed are skipped, and a tip item is appended when more pages remain.
 * The adapter is told only about the range this page added, so earlier rows keep their positions.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPostPageResponse;

public final class LoadNextPageConsumer<T> implements ResponseConsumer {
    public final Function0<Unit> onLoaded;
    public final SpaceFeedManager spaceFeedManager;

    public LoadNextPageConsumer(LoadNextPageCallback callback, SpaceFeedManager spaceFeedManager) {
        this.onLoaded = callback;
        this.spaceFeedManager = spaceFeedManager;
    }

    @Override
    public final void accept(Object t) {
        TraceSection.begin("SubSpaceFeedListManager@2d48.loadNextPage$1");
        BaseResponse baseResponse = (BaseResponse) t;
        // The loaded callback runs before the response is read, so it fires even when the page
        // carries no data.
        this.onLoaded.invoke();
        PGCPostPageResponse.ResponseData responseData = (PGCPostPageResponse.ResponseData) baseResponse.data;
        // A null data field skips every update below, so the paging state keeps its previous
        // values.
        if (responseData != null) {
            SpaceFeedManager spaceFeedManager = this.spaceFeedManager;
            SpaceFeedInfo postInfo = spaceFeedManager.postInfo;
            if (postInfo != null) {
                SpaceSourceInfo spaceSourceInfo = postInfo.stateStore;
                if (spaceSourceInfo != null) {
                    spaceSourceInfo.hasMore = responseData.hasMore;
                }
            }
            SpaceFeedInfo postInfo2 = spaceFeedManager.postInfo;
            if (postInfo2 != null) {
                SpaceSourceInfo spaceSourceInfo2 = postInfo2.stateStore;
                if (spaceSourceInfo2 != null) {
                    spaceSourceInfo2.offset = responseData.offset;
                }
            }
            SpaceFeedInfo postInfo3 = spaceFeedManager.postInfo;
            if (postInfo3 != null) {
                SpaceSourceInfo spaceSourceInfo3 = postInfo3.stateStore;
                if (spaceSourceInfo3 != null) {
                    spaceSourceInfo3.lastActiveTimeSec = responseData.lastActiveTimeSec;
                }
            }
            CommentList commentList2 = spaceFeedManager.commentList;
            if (commentList2 != null) {
                ArrayList<CommentEntry> commentList = commentList2.items;
                if (commentList != null) {
                    ((MemberPollState) spaceFeedManager.lazyHelper.getValue()).reset();
                    // startSize is taken after the poll state reset, so the inserted range is
                    // measured from the list as it stands after that call.
                    int startSize = commentList.size();
                    for (SpacePost spacePost : responseData.post) {
                        SpaceFeedInfo postInfo4 = spaceFeedManager.postInfo;
                        // When the space hides the empty title, every appended post is marked as
                        // preview before its entries are built.
                        if (postInfo4 != null && postInfo4.hideEmptyTitle) {
                            spacePost.previewMode = true;
                        }

                        // Posts that are already in the list are skipped
                        Iterator<CommentEntry> iterator = commentList.iterator();
                        int existingIndex = -1;
                        int position = 0;
                        while (iterator.hasNext()) {
                            if (iterator.next().getPostId() == spacePost.postId) {
                                existingIndex = position;
                                break;
                            }
                            ++position;
                        }
                        if (existingIndex >= 0) {
                            continue;
                        }

                        CommentList commentList3 = spaceFeedManager.commentList;
                        if (commentList3 != null) {
                            ArrayList<CommentEntry> items2 = commentList3.items;
                            if (items2 != null) {
                                // The divider is added before the type check, so a post of a type
                                // other than TEXT or POLL leaves a divider with no entries after
                                // it. Leading with a divider separates the first new post from the
                                // last row already shown.
                                items2.add(new DividerItem(0));
                            }
                        }
                        ArrayList<CommentEntry> arrayList = null;
                        int postType = spacePost.postType;
                        if (postType == SpacePostType.TEXT.getValue()) {
                            arrayList = SpaceFeedManager.buildTextItems(spacePost);
                        }
                        else if (postType == SpacePostType.POLL.getValue()) {
                            arrayList = SpaceFeedManager.buildPostItems(spacePost);
                        }

                        if (arrayList == null) {
                            continue;
                        }

                        CommentList commentList4 = spaceFeedManager.commentList;
                        if (commentList4 != null) {
                            ArrayList<CommentEntry> items = commentList4.items;
                            if (items != null) {
                                items.addAll(arrayList);
                            }
                        }
                    }

                    // With hasMore set, the tip item of the lazily created poll state is appended
                    // to that state's list after all posts of this page.
                    if (responseData.hasMore) {
                        MemberPollState value2 = (MemberPollState) spaceFeedManager.lazyHelper.getValue();
                        CommentList commentList5 = value2.commentList;
                        if (commentList5 != null) {
                            ArrayList<CommentEntry> items3 = commentList5.items;
                            if (items3 != null) {
                                items3.add(value2.tipItem);
                            }
                        }
                    }

                    // Example: with 10 entries at the start, hasMore false and two new text posts
                    // of three entries each, the list grows to 10 + 2 × (1 + 3) = 18, so rows 10
                    // to 17 are announced. A page made only of duplicates inserts nothing and
                    // sends no notification.
                    int insertedCount = commentList.size() - startSize;
                    if (insertedCount > 0) {
                        RecyclerAdapter commentList6 = spaceFeedManager.commentList;
                        if (commentList6 != null) {
                            commentList6.notifyItemRangeInserted(startSize, insertedCount);
                        }
                    }
                }
            }
        }

        TraceSection.end("SubSpaceFeedListManager@2d48.loadNextPage$1");
    }
}
