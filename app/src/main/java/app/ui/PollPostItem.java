/*
 * Wraps a SpacePost as a POLL entry. The post field is not final, so getPost and getPostId read
 * whatever post is currently assigned.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PollPostItem extends PollListItem {
  public SpacePost post;

  public PollPostItem(SpacePost post) {
    this.post = post;
  }

  @Override
  public final ItemType5 getItemType() {
    return ItemType5.POLL;
  }

  @Override
  public final SpacePost getPost() {
    return this.post;
  }

  @Override
  public final long getPostId() {
    return this.post.postId;
  }
}
