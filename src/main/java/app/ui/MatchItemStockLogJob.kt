/*
 * After a six-second suspension, reports a "match_item_stock" event at most once per match round,
 * and only while the battle is in the match-start state. The round id from the battle info is
 * parsed and compared with reporter.lastStockPkId, which the reporter carries between calls to
 * drop repeat reports of the same round. For each requested item type, the event packs two counts
 * into one JSON payload, next to the user, anchor and room ids. Each early return closes the
 * SectionTracer section before leaving.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import kotlinx.coroutines.delay

import org.json.JSONObject

internal suspend fun logMatchItemStock(reporter: BattleReporter, type: IntArray) {
  SectionTracer.beginSection("MatchItemAppLogKt@d4e7.logMatchItemStock\$1")
  // 6 * 1000L is six thousand milliseconds, and the battle state is read only after this wait.
  val delayTime = 6 * 1000L
  delay(timeMillis = delayTime)
  // A null battle info becomes the text "null" here, which parseLong cannot read.
  var pkId: String = LiveInteractServices.getLiveMatchService().getBattleInfo(false)?.roundDuration2.toString()
  try {
    if (LiveInteractServices.getLiveMatchService().getBattleState(false) != BattleState.MATCH_START) {
      SectionTracer.endSection("MatchItemAppLogKt@d4e7.logMatchItemStock\$1")
      return
    }
    if (reporter.lastStockPkId == CastLongProtector.parseLong(pkId)) {
      SectionTracer.endSection("MatchItemAppLogKt@d4e7.logMatchItemStock\$1")
      return
    }
    reporter.lastStockPkId = CastLongProtector.parseLong(pkId)
  } catch (e: NumberFormatException) {
    e.reportError()
  }

  val eventParam = mutableMapOf<String, String>()

  if (pkId == "0") {
    // 兜底逻辑：pkId 为 0 时强制再取一次
    pkId = LiveInteractServices.getLiveMatchService().getBattleInfo(true)?.roundDuration2.toString()
  }

  eventParam["pk_id"] = pkId
  eventParam["user_id"] = UserService.getInstance().user()?.currentUserId?.toString() ?: ""
  val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
  room?.let {
    eventParam["anchor_id"] = it.ownerUserId.toString()
    eventParam["room_id"] = it.idStr
  }

  val stockValue = JSONObject()
  val distinctStockValue = JSONObject()
  for (item in type) {
    val itemId = TypeKeyResolver.resolveTypeKey(item).toString()
    // The distinct value is the count of the first entry whose itemType matches, or 0 when nothing
    // matches or the channel is empty.
    distinctStockValue.put(itemId, DataChannelGlobal.LLILLJJLI.cd0(BagItemChannel::class.java)
      ?.firstOrNull { it.itemType == item }?.count ?: 0L)
    // This value sums the counts of every matching entry in its own source. For example, matching
    // entries with counts 2 and 3 give 5, while non-matching entries add 0.
    stockValue.put(
      itemId,
      (DataChannelGlobal.LLILLJJLI.cd0(BackpackDataKey::class.java))?.map {
        if (it.itemType == item) {
          it.count
        } else {
          0L
        }
      }?.sum() ?: 0L
    )
  }
  val modeJson = JSONObject()
  modeJson.put("stock_value", stockValue)
  modeJson.put("distinct_stock_value", distinctStockValue)
  eventParam["match_item"] = modeJson.jsonToString()

  val builder = EventFactory.createEvent("match_item_stock")
  builder.putAllParams(eventParam)
  builder.eventLogger()
  SectionTracer.endSection("MatchItemAppLogKt@d4e7.logMatchItemStock\$1")
}
