/*
 * Binds a privilege-detail item that shows a subscription space's pinned post, either as a title
 * placeholder or as a compact list built from the post. bind first swaps title and list visibility
 * based on whether the pinned post has a non-blank id string. It then gets the lazily built
 * comment-list holder and fills its RecyclerView with rows chosen by post type. Last, it reports a
 * show event tagged with the room owner's id. Text and poll posts get rows, while other post types
 * get no adapter but still reach the event step.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.pgc_sub.PGCSubSpaceInfo;

public final class PgcPinnedPostViewHolder extends PrivilegeBaseViewHolder {

    public final ScalableTextView2 title;
    public final RecyclerView recyclerView;
    public final DeferredValue2 commentHolder;

    public PgcPinnedPostViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.yq6);
        this.recyclerView = view.findViewById(R.id.hen);
        // The comment-list holder is built from this same item view on the first getValue call,
        // not here in the constructor.
        this.commentHolder = LazyFactory2.lazy(new PgcCommentHolderFactory(view));
    }

    @Override
    public final void bind(BaseItemModel baseItem) {
        PrivilegeDetailModel data = (PrivilegeDetailModel) baseItem;
        bindItemOnce(data);

        PGCGetSubPrivilegeDetailResponse.Data respData = data.data;
        PGCSubSpaceInfo spaceInfo = respData.spaceInfo;
        boolean hasPinnedPost = false;
        if (spaceInfo != null) {
            SpacePost pinPost = spaceInfo.pinPost;
            // The pinned post only counts as present when its id string is non-null and passes
            // hasText; otherwise the title stays visible and the list gone.
            if (pinPost != null && pinPost.postIdStr != null && ViewUtils.hasText(pinPost.postIdStr)) {
                hasPinnedPost = true;
            }
        }
        if (hasPinnedPost) {
            ViewUtils.setGone(this.title);
            ViewUtils.setVisible(this.recyclerView);
        } else {
            ViewUtils.setVisible(this.title);
            ViewUtils.setGone(this.recyclerView);
        }

        // The holder searches the same item view for the same id as this.recyclerView, so the list
        // filled below is the one whose visibility was just set.
        PgcCommentListHolder holder = (PgcCommentListHolder) this.commentHolder.getValue();
        PGCGetSubPrivilegeDetailResponse.Data innerData = data.data;
        PGCSubSpaceInfo spaceInfoInner = innerData.spaceInfo;
        SpacePost pinPostInner = spaceInfoInner != null ? spaceInfoInner.pinPost : null;

        // With no pinned post at all, the list is hidden with 8 (View.GONE), and both row building
        // and the show event are skipped.
        if (pinPostInner == null) {
            ViewUtils2.changeVisibility(8, holder.recyclerView);
            return;
        }

        // The shared listener returns true for every touch, so the list does not react to touches
        // itself, for example scrolling.
        holder.recyclerView.setOnTouchListener(PgcConsumeTouchListener.INSTANCE);

        RecyclerView rv = holder.recyclerView;
        SpacePost post = pinPostInner;
        int postType = post.postType;
        ArrayList<SpaceFeedItem> listItems;

        // Text post rows are the post body, then at most the first three comments, then a bottom
        // row; for example, five comments give 1 + 3 + 1 = 5 rows.
        if (postType == ContentType8.TEXT.getValue()) {
            listItems = new ArrayList<>();
            listItems.add(new TextFeedItem(post));
            List<SpaceCommentItem> comments = ListUtils17.take(post.commentList, 3);
            for (SpaceCommentItem comment : comments) {
                listItems.add(new PinnedComment(comment, post));
            }
            listItems.add(new PostItem(post));
        } else if (postType == ContentType8.POLL.getValue()) {
            listItems = new ArrayList<>();
            listItems.add(new PollFeedItem(post));
            SpacePoll pollInfo = post.pollInfo;
            if (pollInfo != null) {
                List<SpacePollOption> options = pollInfo.optionList;
                if (options != null) {
                    Iterator<SpacePollOption> iter = options.iterator();
                    int i = 1;
                    while (iter.hasNext()) {
                        SpacePollOption option = iter.next();
                        // Options are labelled by position: '@' + 1 is 'A', so options 1 to 26 get
                        // A to Z and any later option gets "?"; for example, 28 options end with
                        // Z, ?, ?.
                        char letter = (char) (i + '@');
                        String label;
                        if (1 <= i && i < 27) {
                            label = String.valueOf(letter);
                        } else {
                            label = "?";
                        }
                        listItems.add(new PollOptionItem(post, option, label));
                        i++;
                    }
                }
            }
            // A poll with no poll info or option list still gets its header and bottom rows.
            listItems.add(new PostItem(post));
        } else {
            // Other post types get no list, but the show event is still reported
            listItems = null;
        }

        // Each bind sets a new adapter and a new vertical linear layout manager, replacing
        // whatever the recycled list held before.
        if (listItems != null) {
            SpaceSimpleAdapter adapter = new SpaceSimpleAdapter(listItems);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            rv.setAdapter(adapter);
        }

        DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
        Room room = ViewUtils.getCurrentRoom();
        // The event needs the current room, its owner and the owner's id string, and if any of
        // them is null bind ends without reporting.
        if (room == null) return;
        User owner = room.getOwner();
        if (owner == null) return;
        String anchorId = owner.getIdStr();
        if (anchorId == null) return;

        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_anchor_subscription_space_introduce_show");
        eventBuilder.putValue(post.postId, "post_id");

        // The event's post type depends on which field is set, checked in order: poll info gives
        // vote, else the sub-only video brief info gives video, else topic; it does not read
        // postType.
        String postTypeKey;
        if (post.pollInfo != null) {
            postTypeKey = "vote";
        } else if (post.subOnlyVideosBriefInfo != null) {
            postTypeKey = "video";
        } else {
            postTypeKey = "topic";
        }
        eventBuilder.putValue(postTypeKey, "post_type");

        eventBuilder.putValue(post.commentCount, "comment_cnt");
        eventBuilder.putValue(post.likeCount, "like_cnt");
        eventBuilder.putValue(anchorId, "anchor_id");
        eventBuilder.send();
    }
}
