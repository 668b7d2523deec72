/*
 * A POLL_ITEM list entry that pairs a post with one option of its poll, plus a tag string.
 * updatePost lets the entry follow a refreshed post while staying on the same option, matched by
 * optionId.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.Iterator;
import java.util.List;

public final class PollItem2 extends SpaceItem {
    public SpacePollOption option;
    public SpacePost post;
    public final String tag;

    public PollItem2(SpacePost post, SpacePollOption op, String tag) {
        super();
        this.post = post;
        this.option = op;
        this.tag = tag;
    }

    @Override
    public final SpacePost getPost() {
        return this.post;
    }

    @Override
    public final long getPostId() {
        // Throws NullPointerException when post is null; the constructor does not check it.
        return this.post.postId;
    }

    @Override
    public final ItemType2 getItemType() {
        return ItemType2.POLL_ITEM;
    }

    // Swaps in the new post and re-points the option at the matching entry of its poll, if any.
    public final void updatePost(SpacePost newPost) {
        SpacePoll poll;
        this.post = newPost;
        poll = newPost.pollInfo;
        // Without a poll or an option list, only the post is replaced and the old option object is
        // kept.
        if(poll != null) {
            List<SpacePollOption> opts = poll.optionList;
            SpacePollOption targetOp;
            if(opts != null) {
                Iterator<SpacePollOption> it = opts.iterator();
                do {
                    if(!it.hasNext()) {
                        targetOp = null;
                        break;
                    }

                    SpacePollOption op = it.next();
                    // The linear search takes the first option whose id equals the current one.
                    // For example, a current id of 7 against ids 3, 7, 9 picks the second entry.
                    if(op.optionId == this.option.optionId) {
                        targetOp = op;
                        break;

                    }
                } while(true);

                // With no match the old option stays, even though it no longer comes from the new
                // post.
                if(targetOp != null) {
                    this.option = targetOp;
                }
            }
        }
    }
}
