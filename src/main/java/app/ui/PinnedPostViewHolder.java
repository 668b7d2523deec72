/*
 * Shows a subscription space's pinned post inside a privilege-detail item, using the non-pgc
 * response and item types. bind shows the title when the pinned post has no usable id string and
 * shows the list when it has one. It then gets the lazily built comment-list holder, blocks
 * touches on its list, and builds rows for text or poll posts. Finally it sends an introduce-show
 * event with post counts and the room owner's id. Other post types get no adapter, but they still
 * reach the event.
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

import webcast.api.sub.GetSubPrivilegeDetailResponse;
import webcast.api.sub.SubSpaceInfo;

public final class PinnedPostViewHolder extends SubPrivilegeItemHolder {

    public final ScalableTextView2 title;
    public final RecyclerView recyclerView;
    public final DeferredValue2 commentHolder;

    public PinnedPostViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.yq6);
        this.recyclerView = view.findViewById(R.id.hen);
        // The CommentListHolder is created from this same view the first time
        // commentHolder.getValue is called.
        this.commentHolder = LazyFactory2.lazy(new CommentHolderFactory(view));
    }

    @Override
    public final void bind(BaseItemModel baseItem) {
        PrivilegeDetailState data = (PrivilegeDetailState) baseItem;
        bindItemOnce(data);

        GetSubPrivilegeDetailResponse.Data spaceData = data.data;
        SubSpaceInfo spaceInfo = spaceData.spaceInfo;
        boolean hasContent = false;
        if (spaceInfo != null) {
            SpacePost pinPost = spaceInfo.pinPost;
            if (pinPost != null) {
                String postIdStr = pinPost.postIdStr;
                // An id string that is null or fails hasText counts as no content, so the
                // placeholder title is shown and the list is hidden.
                if (postIdStr != null && ViewUtils.hasText(postIdStr)) {
                    hasContent = true;
                }
            }
        }
        if (hasContent) {
            ViewUtils.setGone(this.title);
            ViewUtils.setVisible(this.recyclerView);
        } else {
            ViewUtils.setVisible(this.title);
            ViewUtils.setGone(this.recyclerView);
        }

        // The holder's list is found by the same id in the same item view as this.recyclerView, so
        // it is the list whose visibility was set above.
        CommentListHolder holder = (CommentListHolder) this.commentHolder.getValue();
        GetSubPrivilegeDetailResponse.Data spaceDataInner = data.data;
        SubSpaceInfo spaceInfoInner = spaceDataInner.spaceInfo;
        SpacePost pinPostInner = null;
        if (spaceInfoInner != null) {
            pinPostInner = spaceInfoInner.pinPost;
        }
        // A missing pinned post hides the list with 8 (View.GONE) and returns before any rows or
        // the show event.
        if (pinPostInner == null) {
            ViewUtils2.changeVisibility(8, holder.recyclerView);
            return;
        }

        // The shared listener returns true for each touch, so the list does not scroll or handle
        // touches itself.
        holder.recyclerView.setOnTouchListener(ConsumeTouchListener21.INSTANCE);
        RecyclerView recyclerView = holder.recyclerView;
        SpacePost post = pinPostInner;
        int postType = post.postType;

        ArrayList<PollListItem> listItems;
        // Text post rows are the post itself, at most three comments from the start of its comment
        // list, then a bottom action row; for example, two comments give four rows.
        if (postType == PostType.TEXT.getValue()) {
            listItems = new ArrayList<>();
            listItems.add(new TextPostItem(post));
            List<SpaceCommentItem> comments = ListUtils17.take(post.commentList, 3);
            for (SpaceCommentItem comment : comments) {
                listItems.add(new SubSpaceCommentItem(comment, post));
            }
            listItems.add(new PostBottomActionItem(post));
        } else if (postType == PostType.POLL.getValue()) {
            listItems = new ArrayList<>();
            listItems.add(new PollPostItem(post));
            SpacePoll pollInfo = post.pollInfo;
            if (pollInfo != null) {
                List<SpacePollOption> options = pollInfo.optionList;
                if (options != null) {
                    Iterator<SpacePollOption> iterator = options.iterator();
                    int index = 1;
                    while (iterator.hasNext()) {
                        SpacePollOption option = iterator.next();
                        // The label is the option's position as a letter, with 1 giving 'A'
                        // because '@' + 1 is 'A'; positions 1 to 26 map to A to Z and any position
                        // past 26 gets "?".
                        char ch = (char) ('@' + index);
                        String label;
                        if (1 <= index && index < 27) {
                            label = String.valueOf(ch);
                        } else {
                            label = "?";
                        }
                        listItems.add(new PollItem2(post, option, label));
                        index++;
                    }
                }
            }
            // A poll whose poll info or option list is null still gets its header row and bottom
            // action row.
            listItems.add(new PostBottomActionItem(post));
        } else {
            // Other post types get no list, but the show event is still reported
            listItems = null;
        }

        // A new adapter and vertical linear layout manager are installed on each bind, so old rows
        // from a recycled view are replaced.
        if (listItems != null) {
            PostTextAltAdapter adapter = new PostTextAltAdapter(listItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
        Room room = ViewUtils.getCurrentRoom();
        // Reporting stops quietly when the current room, its owner, or the owner's id string is
        // null.
        if (room == null) return;

        User owner = room.getOwner();
        if (owner == null) return;

        String anchorId = owner.getIdStr();
        if (anchorId == null) return;

        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_anchor_subscription_space_introduce_show");
        eventBuilder.putValue(post.postId, "post_id");

        // The reported type follows which field is non-null, checked in order: poll info gives
        // vote, then the video brief info gives video, and anything else gives topic; postType is
        // not consulted.
        String postTypeStr;
        if (post.pollInfo != null) {
            postTypeStr = "vote";
        } else if (post.subOnlyVideosBriefInfo != null) {
            postTypeStr = "video";
        } else {
            postTypeStr = "topic";
        }
        eventBuilder.putValue(postTypeStr, "post_type");
        eventBuilder.putValue(post.commentCount, "comment_cnt");
        eventBuilder.putValue(post.likeCount, "like_cnt");
        eventBuilder.putValue(anchorId, "anchor_id");
        eventBuilder.send();
    }
}
