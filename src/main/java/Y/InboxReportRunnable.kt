/*
 * Sends analytics for two cases chosen by type, with fields reused per type as described beside
 * them. Type 0 reports an inbox entrance cell action. It always tracks "inbox_message_cell" and
 * adds a rank report for cell 7. For tako cells on "show" it also reports an entrance show, and
 * for bulletin cells 10 and 15 a bulletin event built from the schema URL's query. The event map
 * passed in is changed in place: rank and bulletin keys are written into it after the first
 * tracking call. Type 1 reports "pop_show_failed" through the popup manager's callback and then
 * marks the popup as no longer showing.
 */
package Y

import X.BulletinEventReporter3
import X.BulletinUtils
import X.EventTracker43
import X.ExceptionFilter
import X.GsonHelper2
import X.IMServiceProvider
import X.PopupFailure
import X.PopupListener7
import X.PopupTag
import X.StringBuilderUtils
import X.StringMapBackupToken
import X.TakoServiceDelegate
import X.TraceLogger
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.tako.ITakoService
import java.lang.reflect.Type

open class InboxReportRunnable(
    // 0: event params, 1: popup task
    val source: Any?,
    // 0: MultiViewModel, 1: show failure
    val owner: Any?,
    // 0: action ("show", "click"), 1: scene id
    val action: String,
    // 0: click type, 1: failure reason
    val actionDetail: String,
    // 0: InboxEntrancePod, 1: reason code and message
    val item: Any?,
    val type: Int
) : Runnable {

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    fun reportInboxEntranceAction() {
        // Mutable map shared with the caller; later steps add keys to it.
        val eventMob = source as MutableMap<String, String>
        val entrancePod = item as InboxEntrancePod
        val vm = owner as MultiViewModel
        EventTracker43.trackEventAll("inbox_message_cell", eventMob)
        // Cell 7 gets a rank only when inboxRank is zero or more; a negative rank skips the IM
        // analytics report altogether.
        if (entrancePod.entranceCell.cellId == 7) {
            val pos = vm.inboxRank
            if (pos >= 0) {
                eventMob["rank"] = pos.toString()
                IMServiceProvider.getIMService(false).inboxAnalytics.report(eventMob)
            }
        }
        // report tako entrance show
        if (action == "show" && entrancePod.entranceCell.isTako) {
            // The current tab value must be an ITakoService or null, otherwise the cast throws.
            var takoService = vm.currentTab.value as ITakoService?
            if (takoService != null) {
                var mobTako = takoService.mob
                if (mobTako != null) {
                    val bizId = TakoServiceDelegate.instance.getBizId()

                    // message cell unread count
                    val number = entrancePod.entranceCell.unreadCount.toString()

                    val eventTrackingMap = mutableMapOf<String, String>().apply {
                        // push id
                        val pushId = entrancePod.entranceCell.eventTrackingExtra
                            ?.firstOrNull { it.key == "tako_push_id" }?.value
                        // push_id is added only with unread messages and a non-empty id, e.g.
                        // unreadCount 0 drops it.
                        if (entrancePod.entranceCell.unreadCount > 0 && !pushId.isNullOrEmpty()) {
                            put("push_id", pushId)
                        }

                        // mob params
                        val recommendWordMobData = entrancePod.entranceCell.eventTrackingExtra
                            ?.firstOrNull { it.key == "tako_chat_mob_params" }?.value
                        // Malformed JSON gives null, so no mob params are added and the show
                        // report still goes out.
                        val recommendWordMobInfo = recommendWordMobData?.let {
                            try {
                                val type: Type = StringMapBackupToken().type
                                GsonHelper2.fromJson(it, type)
                            } catch (e: Throwable) {
                                StringBuilderUtils.release(
                                    StringBuilderUtils.newBuilder().append("getRecommendWordMobInfo: exception = ")
                                        .append(e.message)
                                )
                                null
                            }
                        } as Map<String, String>?
                        if (recommendWordMobInfo != null && recommendWordMobInfo.isNotEmpty()) {
                            // Added after push_id, so a "push_id" key in the parsed params
                            // overwrites it.
                            putAll(recommendWordMobInfo)
                        }
                    }

                    // report mob
                    mobTako.mobTikbotEntranceShow(
                        bizId,
                        "message_cell",
                        null,
                        null,
                        false,
                        number,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        eventTrackingMap
                    )
                }
            }
        }

        // Cell 10 is a bulletin board and cell 15 is not. A missing schema URL or
        // bulletin_board_id returns without a bulletin report.
        if (entrancePod.entranceCell.cellId == 10 || entrancePod.entranceCell.cellId == 15) {
            try {
                val schemaUrl = entrancePod.entranceCell.uiInfo?.schemaUrl ?: return
                val uri = UriProtector.parse(schemaUrl)
                val boardId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "bulletin_board_id"
                ) ?: return
                // channel_status defaults to 1 when the query has no bulletin_account_status.
                val channelStatus = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "bulletin_account_status"
                )?.let {
                    CastIntegerProtector.parseInt(it)
                } ?: 1
                // A missing previous_page is written as an empty enter_from.
                val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "previous_page"
                ) ?: ""

                eventMob["enter_from"] = enterFrom
                if (action == "click") {
                    // "enter_box" becomes "enter_cell" and "delete" becomes "delete_click"; any
                    // other detail is passed through unchanged.
                    eventMob["click_type"] = when (actionDetail) {
                        "enter_box" -> "enter_cell"
                        "delete" -> "delete_click"
                        else -> actionDetail
                    }
                }
                val isBoard = entrancePod.entranceCell.cellId == 10
                if (!isBoard) {
                    // Only non-board cells (15) carry is_subscribed, always "1".
                    eventMob["is_subscribed"] = "1"
                }
                eventMob["channel_status"] = channelStatus.toString()

                BulletinEventReporter3.reportBulletinBoardCell(isBoard, boardId, eventMob)
            } catch (e: Exception) {
                // Any exception after the URL is parsed ends the bulletin report with this fixed
                // log line; keys already written to eventMob stay there.
                BulletinUtils.logBoard("entrance cell report failed")
            }
        }
    }

    /**
     * The failure event is built only when a callback is registered, but the popup is marked not
     * showing in every case that reaches the last line.
     */
    fun reportPopupShowFailed() {
        PopupManager.getInstance().eventCallback?.let { popupWindow ->
            popupWindow(
                "pop_show_failed", hashMapOf<String, String>().apply {
                    this["task_id"] = (source as PopupListener7).taskId

                    (source as PopupListener7).popup.javaClass.getAnnotation(PopupTag::class.java)?.let {
                        // popup_key is present only when the popup class carries a PopupTag
                        // annotation.
                        this["popup_key"] = it.value
                    }
                    (item as Pair<Number, String>?)?.let {
                        // The reason code is truncated to an integer, e.g. 3.7 becomes "3";
                        // without a pair both reason keys are omitted.
                        this["reason_code"] = it.first.toInt().toString()
                        this["reason_msg"] = it.second
                    }

                    this["scene_id"] = action
                    this["fail_code"] = (owner as PopupFailure).failCode.toString()
                    this["reason"] = actionDetail
                    this["element_label"] = (source as PopupListener7).popup.elementLabel
                    this["trigger_id"] = (source as PopupListener7).popup.triggerId
                    (source as PopupListener7).mobParams.fill(this)
                })
        }
        PopupManager.setPopupShowing((source as PopupListener7).popup, false)
    }

    /**
     * A type other than 0 or 1 does nothing; ignorable throwables are swallowed and the trace is
     * still ended.
     */
    final override fun run() {
        when (type) {
            0 -> {
                TraceLogger.begin("MultiViewModel@a25.reportInboxEntranceAction\$6")
                try {
                    reportInboxEntranceAction()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MultiViewModel@a25.reportInboxEntranceAction\$6")
            }

            1 -> {
                TraceLogger.begin("MobHelper@b873.mobShowFailedPop\$1")
                try {
                    reportPopupShowFailed()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MobHelper@b873.mobShowFailedPop\$1")
            }
        }
    }
}
