/*
 * Converts bulletin list data from the network response into database rows and from rows back into
 * a response. convertItems and convertBaseItems hand per-record work to other converters.
 * convertDbToResponse rebuilds BulletinItem objects from stored base, interaction and content rows
 * and wraps them in a successful BulletinListResponse. Rows that fail conversion are reported and
 * skipped rather than failing the whole list.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDBOverview
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemContent
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemCursor
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemInteraction
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinItemResponseCursor
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentOverview
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll
import com.ss.android.ugc.aweme.profile.model.User

object BulletinListConverter {
  private val recordsLazy = lazy { ArrayList<BulletinItem>() }
  private val itemsLazy = lazy { ArrayList<BulletinItemDB>() }
  private val baseItemsLazy = lazy { mutableListOf<BulletinItemDB>() }

  /**
   * Each response item goes through BulletinItemConverter.convertItem; null results are dropped,
   * and a null item list gives an empty result.
   */
  fun convertItems(
    response: BulletinListResponse,
    boardId: String,
    isPrefetch: Boolean,
  ): List<BulletinItemDB> {
    itemsLazy.value
    val bulletinItems = response.bulletinItems ?: emptyList()
    val records = ArrayList<BulletinItemDB>()
    bulletinItems.forEach { item ->
      val rec = BulletinItemConverter.convertItem(item, boardId, isPrefetch)
      if (rec != null) {
        records.add(rec)
      }
    }
    return records
  }

  /**
   * Passes straight through to BulletinItemMapper.convertBaseItems.
   */
  fun convertBaseItems(
    boardId: String,
    records: List<BulletinItemDB>,
    isPrefetch: Boolean,
  ): List<BulletinItemDB> {
    baseItemsLazy.value
    return BulletinItemMapper.convertBaseItems(boardId, records, isPrefetch)
  }

  fun convertDbToResponse(
    records: List<BulletinItemDB>,
    cursor: BulletinItemCursor?,
    promptModel: List<UnreadPromptModel>?,
    userMap: Map<String, User>,
    prefetchTs: Long?,
  ): BulletinListResponse {
    recordsLazy.value
    val list = ArrayList<BulletinItem>()
    // Records without a base are skipped silently; other failures are reported and logged before
    // skipping.
    for (record in records) {
      val base: BulletinItemBase = record.base ?: continue
      val interaction: BulletinItemInteraction? = record.interaction
      val contents = record.contents ?: emptyList()
      var text: Any? = null
      var inlineMsg: Any? = null
      var links: Any? = null
      var images: Any? = null
      var poll: Any? = null
      var forwardAweme: Any? = null
      var cardInfo: Any? = null
      // Each content fills one slot by type; if two contents share a type, the later one wins.
      for (content: BulletinItemContent in contents) {
        val contentKey = content.contentKey ?: continue
        // Dispatch uses the type from BulletinContentType.of, but parseContent still receives the
        // raw key.
        val contentType = BulletinContentType.of(contentKey)
        val contentValue = content.contentValue ?: continue
        try {
          when (contentType) {
            "images" -> images = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "forward_aweme" -> forwardAweme = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "poll" -> poll = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "text" -> text = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "links" -> links = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "inline_msg" -> inlineMsg = BulletinJsonUtils.parseContent(contentKey, contentValue)
            "lynx_card", "live_room" -> cardInfo = BulletinJsonUtils.parseContent(contentKey, contentValue)
            else -> {}
          }
        } catch (e: Exception) {
          // A bad content only leaves its slot null; the item is still built from the rest.
          CrashReporter.report(e)
          BulletinLogger.e("convertDbToResponse content parse error, key:$contentType, itemId:${base.itemId}")
        }
      }
      val item = try {
        // itemId, type, createTime and status are required; lastUpdateTime defaults to 0 and
        // styleId passes through unchanged.
        val itemId = base.itemId ?: throw IllegalArgumentException("BulletinItemDB itemId is null")
        val type = base.type ?: throw IllegalArgumentException("BulletinItemDB type is null")
        val createTime = base.createTime ?: throw IllegalArgumentException("BulletinItemDB createTime is null")
        val lastUpdateTime = base.lastUpdateTime ?: 0L
        val status = base.status ?: throw IllegalArgumentException("BulletinItemDB status is null")
        val styleId = base.styleId
        val viewCount = interaction?.viewCount ?: 0
        val bottomStruct = GsonUtils.fromJson(
          interaction?.bottomStruct,
          object : TypeToken<BulletinItemBottomStruct>() {}.type,
        ) as BulletinItemBottomStruct?
        val user = userMap[base.publishUserId ?: ""]
        // Only hasRead == 1 counts as read; null or any other value is unread.
        val isRead = base.hasRead == 1
        // List<Nothing>? fits whatever element type BulletinItem declares
        val emojis = interaction?.emoji?.let {
          GsonUtils.fromJson(it, object : TypeToken<List<String>>() {}.type) as List<Nothing>?
        }
        val commentOverview: BulletinCommentOverview? = interaction?.comment?.let {
          BulletinCommentConverter.toOverview(
            GsonUtils.fromJson(it, object : TypeToken<BulletinCommentDBOverview>() {}.type) as BulletinCommentDBOverview?,
          )
        }
        // Text falls back to the inline message when no text was parsed. The untyped slots are
        // cast with as, so a parser result of another type throws ClassCastException and the
        // record is dropped like one missing a required field.
        BulletinItem(
          itemId,
          type,
          createTime,
          lastUpdateTime,
          status,
          viewCount,
          styleId,
          (text as String?) ?: (inlineMsg as String?),
          links as List<Nothing>?,
          images as List<Nothing>?,
          poll as BulletinPoll?,
          forwardAweme as Aweme?,
          user,
          cardInfo as BulletinCardInfo?,
          isRead,
          emojis,
          bottomStruct,
          commentOverview,
        )
      } catch (e: Exception) {
        CrashReporter.report(e)
        BulletinLogger.e("convertDbToResponse error, itemId:${base.itemId}")
        continue
      }
      list.add(item)
    }
    // The cursor becomes the next-page info as JSON of maxTime and minTime; a serialization error
    // gives an empty string and no cursor gives null.
    val policies = if (cursor != null) {
      try {
        BulletinJsonUtils.toJson(BulletinItemResponseCursor(cursor.maxTime, cursor.minTime))
      } catch (e: Exception) {
        CrashReporter.report(e)
        ""
      }
    } else {
      null
    }

    // Counts every input record with hasRead == 0, including records dropped above; a null hasRead
    // is not counted.
    val unreadNum = records.count { it.base?.hasRead == 0 }
    val windowId = System.currentTimeMillis()
    // toInt() keeps only the low 32 bits of prefetchTs; null gives 0.
    val overwritePage = prefetchTs?.toInt() ?: 0

    // Always reports status 0, success and isContinue true, with fetchTs set to the current time
    // rather than a stored value.
    return BulletinListResponse(
      statusCode = 0,
      listRspMessage = "success",
      bulletinItems = list,
      unReadPrompt = promptModel,
      pageAlgorithm = 0,
      pageNextInfo = policies,
      isContinue = true,
      null,
      newBulletinCnt = unreadNum,
      fetchTs = windowId,
      overwritePage = overwritePage,
      null,
      null,
    )
  }

}
