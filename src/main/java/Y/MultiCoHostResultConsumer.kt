/*
 * Handles four callbacks for live gifting and multi-co-host invites: the error path of a
 * match-item consume call in a bag list, and three invite-apply results. The fields take different
 * types per dispatchIndex. source is a MatchItem or an InviteItem, presenter is a BagListViewModel
 * or an InviteType, item is a MatchItemRow or a presenter, and callback is a ThreeArgCallback or
 * an ElapsedTime. The three apply handlers differ only in the presenter type they cast to and the
 * source-info string they pass to CoHostInviteUtil.handleApplyResult.
 */
package Y

import android.os.SystemClock
import android.text.TextUtils

import app.ui.ApiServerException
import app.ui.BagEventLogger
import app.ui.BaseMultiCoHostInviteListPresenter
import app.ui.CoHostInviteUtil
import app.ui.ElapsedTime
import app.ui.InviteItem
import app.ui.InviteType
import app.ui.LinkMicUtils
import app.ui.MatchItem
import app.ui.MatchItemRow
import app.ui.MultiCoHostHistoryPresenter
import app.ui.MultiCoHostSearchPresenter
import app.ui.OutreachGsonHolder
import app.ui.ThreeArgCallback
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ValueConsumer
import app.ui.ViewUtils

import com.bytedance.android.livesdk.pack.model.SendItemErrorExtra
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONObject

class MultiCoHostResultConsumer(
    val source: Any?,
    val presenter: Any?,
    val isShared: Boolean,
    val item: Any?,
    val startTime: Long,
    val callback: Any?,
    val dispatchIndex: Int
) : ValueConsumer<Any?> {
    /**
     * The steps run in a fixed order: reset the row's send state, notify callback, show a toast,
     * then possibly reload the bag and log an event. The elapsed-realtime clock is read at entry,
     * so the reported cost ends when the failure arrives, and startTime must come from that same
     * clock.
     */
    private fun onMatchConsumeError(obj: Any?) {
        TraceLogger.begin("BagListViewModel@cb9.callMatchCosumeAPI\$2")
        val ex = obj as Throwable?
        val now = SystemClock.elapsedRealtime()
        val matchItem = source as MatchItem
        // An item type of 101 passes true as the last argument to updateSendState, and every other
        // type passes false.
        if (matchItem.itemType == 101) {
            val bagVm = presenter as BagListViewModel
            val row = item as MatchItemRow
            bagVm.updateSendState(row, false, true)
        } else {
            val row = item as MatchItemRow
            val bagVm2 = presenter as BagListViewModel
            bagVm2.updateSendState(row, false, false)
        }
        // callback is invoked before ex is checked, so it can receive a null throwable.
        val cb = callback as ThreeArgCallback?
        if (cb != null) {
            cb.invoke(false, null, ex)
        }
        if (ex != null) {
            // The server prompt is shown only for an ApiServerException with a non-empty prompt
            // and an errorCode other than 10002. Every other non-null error shows the nf0 string.
            if (ex is ApiServerException && !TextUtils.isEmpty(ex.getPrompt()) && ex.errorCode != 10002) {
                // When the link-mic config is enabled and the error code matches this value, a
                // fixed resource string replaces the server prompt.
                if (LinkMicUtils.config.isEnabled() && ex.errorCode == 4017193) {
                    ToastUtils.showRes(R.string.up0)
                } else {
                    ToastUtils.showText(ex.getPrompt())
                }
                if (!TextUtils.isEmpty(ex.extra)) {
                    // Any exception from parsing extra or reloading the list is swallowed, so the
                    // toast already shown stays the only feedback.
                    try {
                        val extr = OutreachGsonHolder.parser
                        val extra = ex.extra
                        val parsed = extr.parse(extra, SendItemErrorExtra::class.java) as SendItemErrorExtra
                        if (parsed.getNeedReload() != true) {
                            var bagVm3 = presenter as BagListViewModel
                            val channelId = ViewUtils.getChannelId(bagVm3.dataChannel)
                            val room = ViewUtils.getRoom(bagVm3.dataChannel)
                            // When there is no room, the owner id falls back to 0.
                            val ownerId = room?.getOwnerUserId() ?: 0L
                            val myId = UserService.getInstance().user().getCurrentUserId()
                            bagVm3.reloadBagList(5, channelId, ownerId, myId, null)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                ToastUtils.showRes(R.string.nf0)
            }
            // The event is sent only when isShared is set. Example: startTime 1000 and now 1450
            // give a cost of 450.
            if (isShared) {
                val json = JSONObject()
                val row = item as MatchItemRow
                json.put("match_item_type", row.itemData.typeName())
                val extraJson = JSONObject()
                val matchItem2 = (item as MatchItemRow).itemData as MatchItem
                extraJson.put("match_item_expiretime", matchItem2.expireTime)
                extraJson.put("cost", now - startTime)
                BagEventLogger.appendError(ex, extraJson)
                BagEventLogger.reportEvent("match_item_send_failed", json, extraJson, true)
            }
        } else {
            // A null throwable shows only the generic toast, and no event is reported.
            ToastUtils.showRes(R.string.nf0)
        }
        TraceLogger.end("BagListViewModel@cb9.callMatchCosumeAPI\$2")
    }

    /**
     * When inviteSource is null, an empty string is passed instead. The current value of
     * ElapsedTime.element is passed along with startTime.
     */
    private fun onBaseInviteApplied(obj: Any?) {
        TraceLogger.begin("BaseMultiCoHostInviteListPresenter@7cd8.apply\$2")
        val invite = source as InviteItem
        val type = presenter as InviteType
        val info = invite.inviteSource ?: ""
        val p = item as BaseMultiCoHostInviteListPresenter
        val etInfo = callback as ElapsedTime
        CoHostInviteUtil.handleApplyResult(invite, type, isShared, info, p, startTime, etInfo.element)
        TraceLogger.end("BaseMultiCoHostInviteListPresenter@7cd8.apply\$2")
    }

    /**
     * Unlike the base presenter handler, this one always passes an empty source-info string.
     */
    private fun onHistoryInviteApplied(obj: Any?) {
        TraceLogger.begin("MultiCoHostHistoryPresenter@e856.apply\$2")
        val invite = source as InviteItem
        val type = presenter as InviteType
        val p = item as MultiCoHostHistoryPresenter
        val etInfo = callback as ElapsedTime
        CoHostInviteUtil.handleApplyResult(invite, type, isShared, "", p, startTime, etInfo.element)
        TraceLogger.end("MultiCoHostHistoryPresenter@e856.apply\$2")
    }

    /**
     * Same as the history handler, except that item must be a MultiCoHostSearchPresenter.
     */
    private fun onSearchInviteApplied(obj: Any?) {
        TraceLogger.begin("MultiCoHostSearchPresenter@ec83.apply\$2")
        val invite = source as InviteItem
        val type = presenter as InviteType
        val p = item as MultiCoHostSearchPresenter
        val etInfo = callback as ElapsedTime
        CoHostInviteUtil.handleApplyResult(invite, type, isShared, "", p, startTime, etInfo.element)
        TraceLogger.end("MultiCoHostSearchPresenter@ec83.apply\$2")
    }

    /**
     * An index outside 0 to 3 runs nothing.
     */
    override fun accept(obj: Any?) {
        // Several callbacks share this class; the index picks the one to run.
        when (dispatchIndex) {
            0 -> onMatchConsumeError(obj)
            1 -> onBaseInviteApplied(obj)
            2 -> onHistoryInviteApplied(obj)
            3 -> onSearchInviteApplied(obj)
        }
    }
}
