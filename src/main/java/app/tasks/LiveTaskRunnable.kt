/*
 * Runs one of seven live-room jobs chosen by id: showing a promotion card, scrolling a card list,
 * passing a string to the action handler service, reporting a message as an event, and two
 * widget-loading steps. Each job takes its receiver from target and its one string input from
 * targetParam. Each job is bracketed by TraceSection begin and end calls with matching labels. Ids
 * outside 0 to 6 do nothing.
 */
package app.tasks

import android.content.Context
import app.ui.DescriptionKey
import app.ui.EventReporter30
import app.ui.ExceptionFilter
import app.ui.FragmentBoundTask
import app.ui.LiveCenterMainView
import app.ui.Logger26
import app.ui.OutreachGsonHolder
import app.ui.RoomDescription
import app.ui.ServiceLocator26
import app.ui.StringBuilderUtils
import app.ui.TraceSection
import app.ui.WidgetLoadScheduler
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment
import com.bytedance.android.livesdk.chatroom.viewmodule.EndWidget
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import org.json.JSONObject

class LiveTaskRunnable(
    @JvmField var `target`: Any?,
    @JvmField var targetParam: String?,
    @JvmField val `id`: Int,
) : Runnable {
    // Each id selects one task; a failing task is swallowed only when the exception filter allows it.
    public override fun run() {
        when(id) {
            0 ->  {
                TraceSection.begin("GamePartnershipGamePinCardWidget@3fec.checkContinueShowingDropsCard\$1")
                // targetParam is the second argument, placed between the fixed values 1, an empty
                // string and "enter_room".
                try {
                    (target as GamePartnershipGamePinCardWidget).showGamePromotingCard(1, targetParam,
                            "", "enter_room")
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("GamePartnershipGamePinCardWidget@3fec.checkContinueShowingDropsCard\$1")
            }
            1 -> {
                TraceSection.begin("LiveCenterMainView@9a36.smoothScrollToCard\$1")
                try {
                    // A position of -1 is treated as absent and skips the scroll, and a null
                    // RecyclerView skips it through the safe call.
                    val position = (target as LiveCenterMainView).getLayoutPos(targetParam)
                    if (position != -1) {
                        (target as LiveCenterMainView).getRecyclerViewFromXml()?.smoothScrollToPosition(position)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("LiveCenterMainView@9a36.smoothScrollToCard\$1")
            }
            2 -> {
                TraceSection.begin("IAPGoogleUnavailableHandler@5cf2.getGoogleUnavailableDialog\$content\$1\$onReplaceItemClick\$2")
                try {
                    // Ids 2 and 3 do the same work: they resolve IActionHandlerService and pass
                    // target as a Context plus targetParam. Only their trace labels differ.
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle(target as Context, targetParam)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("IAPGoogleUnavailableHandler@5cf2.getGoogleUnavailableDialog\$content\$1\$onReplaceItemClick\$2")
            }
            3 -> {
                TraceSection.begin("IAPPendingOrderHandler@e4a3.getPendingPurchaseDialog\$replaceListener\$1\$onReplaceItemClick\$2")
                try {
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle(target as Context, targetParam)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("IAPPendingOrderHandler@e4a3.getPendingPurchaseDialog\$replaceListener\$1\$onReplaceItemClick\$2")
            }
            4 -> {
                TraceSection.begin("LiveTriggerIMMsgListener@cdb0.onMessage\$1")
                try {
                    sendMessageEvent()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("LiveTriggerIMMsgListener@cdb0.onMessage\$1")
            }
            5 -> {
                TraceSection.begin("WidgetsLoadProvider@f1bb.executeWidgetLoadTask\$1")
                try {
                    (target as WidgetLoadScheduler).executeLoad(targetParam, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("WidgetsLoadProvider@f1bb.executeWidgetLoadTask\$1")
            }
            6 -> {
                TraceSection.begin("WidgetsLoadProvider@f1bb.loadWidgetsByPriority\$task\$1")
                try {
                    runLoadTask()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("WidgetsLoadProvider@f1bb.loadWidgetsByPriority\$task\$1")
            }
        }
    }

    override fun toString(): String {
        return `id`.toString() + "_" + super.toString()
    }

    /**
     * Reports target, serialized to JSON with the outreach Gson, under an event name derived from
     * targetParam. A null targetParam throws at the !!.
     */
    fun sendMessageEvent() {
        // Turns the camel-case name into a snake-case event name.
        val builder = StringBuilder()
        val name = targetParam!!
        for (i in name.indices) {
            val c = name[i]
            // Each uppercase letter is lowercased, and an underscore goes before it unless the
            // builder is still empty, so "LiveRoomEnter" becomes "live_room_enter" and "ABC"
            // becomes "a_b_c". All other characters are copied as they are.
            if (Character.isUpperCase(c)) {
                if (builder.isNotEmpty()) {
                    builder.append("_")
                }
                builder.append(c.toString().lowercase())
            } else {
                builder.append(c)
            }
        }
        // The message is serialized to a string and then parsed again into a JSONObject, because
        // reportEvent takes JSON objects.
        val data: String = GsonProtectorUtils.toJson(
            OutreachGsonHolder.gson,
            target as IMessage
        )
        EventReporter30.reportEvent(
            builder.toString(), JSONObject(data)
        )
    }

    /**
     * Runs the load step for the priority group named by targetParam. The callbacks registered for
     * that key run first, then the group's fragment work, then loadPriorityEndWidget for the same
     * key.
     */
    fun runLoadTask() {
        val scheduler: WidgetLoadScheduler = target as WidgetLoadScheduler

        // When no list is registered for the key, get returns null and the callbacks are skipped.
        // Otherwise they run in list order.
        val cbList: List<Function0<Unit>>? = scheduler.callbacks.get(targetParam)
        if (cbList != null) {
            val it: Iterator<Function0<Unit>> = cbList.iterator()
            while (it.hasNext()) {
                val cb0: Function0<Unit> = it.next()
                cb0.invoke()
            }
        }
        Logger26.i(
            "jsmith-test",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("start load ").append(targetParam)
            )
        )

        // Branches compare targetParam with the scheduler's group keys by equality, in order, so
        // the first match wins. A key that matches none still gets its callbacks and
        // loadPriorityEndWidget.
        when (targetParam) {
            scheduler.p0Group -> {
                // Every branch expects scheduler.context to be a FragmentBoundTask, and any other
                // context fails this cast.
                val editorFragment: AbsAudienceInteractionFragment =
                    (scheduler.context as FragmentBoundTask).fragment
                // Widgets are loaded before showPending is called.
                editorFragment.loadWidgets()
                editorFragment.showPending()
            }

            scheduler.p1Group -> {
                val editorFragment: AbsAudienceInteractionFragment =
                    (scheduler.context as FragmentBoundTask).fragment
                editorFragment.showEndCards()
            }

            scheduler.p2Group -> {
                val editorFragment: AbsAudienceInteractionFragment =
                    (scheduler.context as FragmentBoundTask).fragment
                editorFragment.prepareMall()
                editorFragment.reportMallDuration()
            }
            scheduler.otherGroup -> {
                val editorFragment: AbsAudienceInteractionFragment =
                    (scheduler.context as FragmentBoundTask).fragment
                // A null endWidgetLoader skips only this load. The room description is still
                // published and the live source is still attached.
                editorFragment.endWidgetLoader?.load(R.id.gqw, EndWidget())
                DataChannelGlobal.put(DescriptionKey::class.java, RoomDescription.IN_LIVE_ROOM)
                val editorFragment2: AbsAudienceInteractionFragment =
                    (scheduler.context as FragmentBoundTask).fragment
                editorFragment2.attachSource(editorFragment2.liveSource)
            }
        }
        // This runs for every key, including one that no branch matched.
        scheduler.loadPriorityEndWidget(targetParam)
    }
}
