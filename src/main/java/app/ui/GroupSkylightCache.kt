/*
 * One cached page of group Skylight items that converts into a GroupLoadResult.
 */
package app.ui

/** 群组 Skylight 列表的分页缓存 */
data class GroupSkylightCache(
  val cursor: Long,
  val hasMore: Boolean,
  val vo: List<StoryCollectionItem>
) {
  fun toResult(source: String, isImChat: Boolean): GroupLoadResult =
    GroupLoadResult(
      source = source,
      result = if (hasMore) {
        ApiResult.createWithDefaults(
          cursor = cursor,
          data = vo
        )
      } else {
        ApiResult.ofSuccess(vo)
      },
      isImChat = isImChat
    )
}
