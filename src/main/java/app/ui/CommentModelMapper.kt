package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.friendstab.repo.RepostCommentStruct

object CommentModelMapper {
  fun toRepostCommentModel(struct: RepostCommentStruct?): RepostCommentModel {
    val commentCount = struct?.repostCommentList?.size ?: 0

    // When there is no struct, the total is 0. When hasMore is explicitly false, it is the loaded
    // list size. Otherwise (true or null) it is the server count or 0. For example, 3 loaded with
    // count 10 gives total 10 and hasMore true.
    val total = when {
      struct == null -> {
        0
      }
      struct.hasMore == false -> {
        commentCount
      }
      else -> {
        struct.repostCommentCount ?: 0
      }
    }
    val hasMore = total > commentCount
    return RepostCommentModel(total, total == 0, hasMore)
  }

  fun toCommentModel(commentList: CommentItemList?): FriendsV3CommentModel {
    var itemList = commentList
    // A null list, null items or empty items are all replaced by a new list with empty mutable
    // items, and the result is flagged empty.
    val isEmpty = if (itemList == null || itemList.items == null || itemList.items.isEmpty()) {
      itemList = CommentItemList().apply {
        items = mutableListOf()
      }
      true
    } else {
      itemList.items.isNullOrEmpty()
    }
    return FriendsV3CommentModel(itemList, isEmpty)
  }
}
