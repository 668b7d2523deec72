/*
 * Reacts to a newly created post by showing a toast, building the post's feed entries and
 * inserting them near the top of the feed, then scrolling the list back to its first row. Entries
 * go right after the activity indicator when one is listed, otherwise right after the header, and
 * the adapter is told about exactly that inserted range.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostInsertAction extends LambdaBase implements Function2 {
    public final SubSpaceFeedAssem assem;

    public PostInsertAction(SubSpaceFeedAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object1) {
        // Only the second argument is used; a null holder or a null post makes the call do nothing
        // but return Unit.
        ResultHolder resultHolder = (ResultHolder) object1;
        if(resultHolder != null) {
            SpacePost sp = (SpacePost)resultHolder.value;
            if(sp != null) {
                SubSpaceFeedAssem assem = this.assem;
                // The toast is shown for any non-null post, even when there is no feed manager to
                // display it.
                ToastUtils.show(com.ss.android.ugc.tiktok.lite.R.string.ps_);
                SpaceFeedManager spaceFeedManager = assem.getViewModel().feedManager;
                if(spaceFeedManager != null) {
                    ArrayList<CommentEntry> textItems=null;
                    int postType = sp.postType;
                    // Only TEXT and POLL posts are built here; any other type inserts nothing, but
                    // the toast and the scroll still happen.
                    if(postType==SpacePostType.TEXT.getValue()) {
                        textItems = SpaceFeedManager.buildTextItems(sp);
                    }
                    else if(postType==SpacePostType.POLL.getValue()) {
                        textItems = SpaceFeedManager.buildPostItems(sp);
                    }

                    if(textItems!=null){
                        // When the view model reports sub-only items, a divider is appended after
                        // the post's entries to set them apart from the rows that follow.
                        if(spaceFeedManager.vm.hasSubOnlyItems()) {
                            textItems.add(new DividerItem(0));
                        }

                        // The new post goes below the activity indicator, or below the header when there is none
                        int index = -1;
                        CommentList commentList = spaceFeedManager.commentList;
                        if(commentList != null) {
                            ArrayList<CommentEntry> commentEntries = commentList.items;
                            if(commentEntries != null) {
                                int position = 0;
                                for(Object next : commentEntries) {
                                    if(next instanceof ActivityIndicatorFeedItem) {
                                        index = position;
                                        break;
                                    }
                                    ++position;
                                }
                            }
                        }

                        // The header search runs even when an indicator was found; its result is
                        // used only as the fallback.
                        int index1 = -1;
                        CommentList commentList3 = spaceFeedManager.commentList;
                        if(commentList3 != null) {
                            ArrayList<CommentEntry> commentEntries2 = commentList3.items;
                            if(commentEntries2 != null) {
                                int position = 0;
                                for(Object next : commentEntries2) {
                                    if(next instanceof HeaderItem) {
                                        index1 = position;
                                        break;
                                    }
                                    ++position;
                                }
                            }
                        }

                        if(index < 0) {
                            index = index1;
                        }

                        // offset is the anchor row, and the entries go one below it. Example:
                        // header at 0 and indicator at 2 give insertion at 3; with neither
                        // present, index is -1, offset becomes 0, and insertion still starts at
                        // row 1, not at the top.
                        int offset = index > 0 ? index : 0;
                        if(textItems.size() > 0) {
                            CommentList commentList4 = spaceFeedManager.commentList;
                            if(commentList4 != null && commentList4.items != null) {
                                commentList4.items.addAll(offset + 1, textItems);
                            }

                            RecyclerAdapter commentList5 = spaceFeedManager.commentList;
                            if(commentList5 != null) {
                                commentList5.notifyItemRangeInserted(offset + 1, textItems.size());
                            }
                        }
                    }
                }

                RecyclerView recyclerView = assem.recyclerView;
                if(recyclerView != null) {
                    // Scrolling to the top runs for any non-null post, whether or not entries were
                    // inserted.
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
