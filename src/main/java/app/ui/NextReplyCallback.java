/*
 * Handles a loaded page of replies for one comment thread and splices them into the adapter's
 * shared item list. It runs the completion action and records the next offset on the see-more
 * entry. It then lifts that entry out and inserts the replies not already shown after the thread's
 * last visible row. Finally it puts the see-more entry back right after them with recomputed
 * counts. Each exit path ends the trace section opened at the start, and list edits are reported
 * to the adapter with matching positions.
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

import webcast.api.pgc_sub.PGCCommentPageResponse;

public final class NextReplyCallback<T> implements Consumer2 {
    /**
     * Invoked at the start of accept, before the response data is checked, so it runs even when
     * the page data is null.
     */
    public final Function0<Unit> onDone;
    public final PostFeed postFeed;
    public final ReplySeeMoreItem reply;

    public NextReplyCallback(NoOpActionAltPgc noOpActionAltPgc, PostFeed postFeed, ReplySeeMoreItem reply) {
        this.onDone = noOpActionAltPgc;
        this.postFeed = postFeed;
        this.reply = reply;
    }

    @Override public final void accept(Object value) {
        TraceSection.begin("DetailFeedManager@b45b.loadNextReply$1");
        BaseResponse response = (BaseResponse) value;
        this.onDone.invoke();
        PGCCommentPageResponse.ResponseData data = (PGCCommentPageResponse.ResponseData) response.data;
        if (data != null) {
            PostFeed feed = this.postFeed;
            ReplySeeMoreItem seeMore = this.reply;
            SpaceCommentItem original = seeMore.comment;
            // The page's offset is stored on the see-more entry even if no matching thread row is
            // found below, so the next request for this thread can continue from it.
            seeMore.offset = data.offset;
            CommentList adapter = feed.adapter;
            if (adapter != null) {
                ArrayList<CommentEntry> items = adapter != null ? adapter.items : null;
                if (items == null) {
                    TraceSection.end("DetailFeedManager@b45b.loadNextReply$1");
                    return;
                }
                // indexOf gives -1 when the see-more entry is absent, and only a position past the
                // first row leads to removal. The adapter is told at once so the positions of the
                // later insert notice line up.
                int index = items.indexOf(seeMore);
                if (index > 0) {
                    ListProtector.remove(items, index);
                    RecyclerAdapter rvAdapter = feed.adapter;
                    if (rvAdapter != null) rvAdapter.notifyItemRemoved(index);
                }
                // Find the thread's comment from the end; the new replies and the see-more item go below it.
                ListIterator it = items.listIterator(items.size());
                while (true) {
                    if (it.hasPrevious()) {
                        Object obj = it.previous();
                        // Reply rows report their parent's id through getCommentId. Walking
                        // backwards, the first match is therefore the thread's last shown reply,
                        // or the parent comment itself when none is shown, so new rows land after
                        // everything already in the thread.
                        if (obj instanceof CommentItem4 && ((CommentItem4) obj).getCommentId() == seeMore.getCommentId()) {
                            // After previous(), nextIndex() is the index of the matched row
                            // itself, so insertPos is that row's own position.
                            int insertPos = it.nextIndex();
                            if (insertPos >= 0) {
                                List<SpaceCommentItem> list = data.commentList;
                                ArrayList arrayList = new ArrayList<>();
                                CommentList adapter2 = feed.adapter;
                                if (adapter2 != null) {
                                    ArrayList<CommentEntry> items2 = adapter2.items;
                                    if (items2 != null) {
                                        Iterator it2 = list.iterator();
                                        Iterator rIt;
                                        Object obj3;
                                        boolean skip;

                                        // Skip replies that are already shown
                                        while (it2.hasNext()) {
                                            // Each reply in the page is compared by raw commentId
                                            // with every CommentItem4 in the list. A match
                                            // anywhere, not only in this thread, drops the reply.
                                            SpaceCommentItem online = (SpaceCommentItem) it2.next();
                                            rIt = items2.iterator();
                                            int i = 0;
                                            while (true) {
                                                if (rIt.hasNext()) {
                                                    obj3 = rIt.next();
                                                    if (obj3 instanceof CommentItem4) {
                                                        if (((CommentItem4) obj3).commentItem.commentId == online.commentId) {
                                                            if (i >= 0) {
                                                                skip = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    i++;
                                                } else {
                                                    skip = false;
                                                    break;
                                                }
                                            }
                                            if (!skip) {
                                                // Pointing the reply at the thread's comment makes
                                                // its getCommentId return the thread id, which the
                                                // count below and later backward scans depend on.
                                                online.replyCommentInfo = original;
                                                // The post comes from the feed's detail state and is
                                                // null when there is no detail state.
                                                SpacePost post = (feed.detailState != null ? feed.detailState.post : null);
                                                arrayList.add(new CommentItem4(online, post));
                                            }
                                        }
                                    }
                                }
                                // Example: the thread's last row at 5 and four new replies put the
                                // replies at rows 6 to 9.
                                items.addAll(insertPos + 1, arrayList);
                                long id = seeMore.getCommentId();
                                // Collects every reply row now in the list that belongs to this
                                // thread, including the ones just added.
                                ArrayList arr2 = new ArrayList<>();
                                for (Object obj5 : items) {
                                    CommentEntry obj5c = (CommentEntry) obj5;
                                    if (obj5c instanceof CommentItem4) {
                                        CommentItem4 obj5cs = (CommentItem4) obj5c;
                                        if (obj5cs.getItemType() != ItemType4.COMMENT) {
                                            if (obj5cs.getCommentId() == id) {
                                                arr2.add(obj5);
                                            }
                                        }
                                    }
                                }
                                ks_update:
                                {
                                    // Example: totalCount 10, with 3 replies shown before and 4
                                    // added, gives 7 shown and a remainingCount of 3.
                                    seeMore.remainingCount = (data.totalCount - arr2.size());
                                    seeMore.totalCount = data.totalCount;
                                }
                                // The see-more entry goes directly after the new replies. In the
                                // example above it lands at 10, and the single range notice covers
                                // rows 6 to 10, five items.
                                ListProtector.add(items, arrayList.size() + insertPos + 1, seeMore);
                                RecyclerAdapter rvAdapter = feed.adapter;
                                if (rvAdapter != null) rvAdapter.notifyItemRangeInserted(insertPos + 1, arrayList.size() + 1);
                            }
                            // Only the first match from the end is used.
                            break;
                        }
                    } else {
                        TraceSection.end("DetailFeedManager@b45b.loadNextReply$1");
                        return;
                    }
                }
            }
        }
        TraceSection.end("DetailFeedManager@b45b.loadNextReply$1");
    }
}
