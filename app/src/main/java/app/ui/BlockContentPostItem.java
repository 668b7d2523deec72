/*
 * Wraps a SpacePost as a list entry of type BLOCK_CONTENT_ITEM. Its post id is read from the
 * wrapped post, so a null post throws.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class BlockContentPostItem extends PollListItem {
  public final SpacePost post;

  public BlockContentPostItem(SpacePost post) {
    this.post = post;
  }

  @Override
  public final SpacePost getPost() {
    return post;
  }

  @Override
  public final long getPostId() {
    return post.postId;
  }

  @Override
  public final ItemType5 getItemType() {
    return ItemType5.BLOCK_CONTENT_ITEM;
  }
}
