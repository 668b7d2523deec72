/*
 * Holds four object references in a Runnable whose id selects one of four deferred actions:
 * delivering a chat send result to a listener under two trace labels, opening a photo-mode detail
 * page from an explore feed cell, or handing a preload result to a chat list page's actor. The
 * constructor takes its references in the order first, fourth, second, third, so callers must pass
 * them in that order and not by their ordinal names. Each entry point brackets its work with
 * TraceLogger begin/end and rethrows throwables that ExceptionFilter does not report as handled.
 */
package Y

import app.ui.ActivityResolver2
import app.ui.ApiError2
import app.ui.ChatListActorDispatcher
import app.ui.ChatListConversationDataSource
import app.ui.ChatListData
import app.ui.ChatListPage
import app.ui.ChatMessage4
import app.ui.Conversation3
import app.ui.ExceptionFilter
import app.ui.PostModeRouter
import app.ui.PreloadListener4
import app.ui.PreloadResultSolver
import app.ui.SendListener
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import kotlin.jvm.internal.AwS373S0200000_14

class ARunnableS22S0400000_14(
    @JvmField var first: Any?,
    @JvmField var fourth: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val id: Int,
) : Runnable {
    public override fun run(): Unit {
        // Ids outside 0..3 fall to the empty else branch and do nothing.
        when (id) {
            0 -> runSendCallback(this)
            1 -> runUnifiedSendCallback(this)
            2 -> runEnterPhotoModeFullPage(this)
            3 -> runSolvePreloadResult(this)
            else -> {
            }
        }
    }

    fun openPhotoModeFullPage() {
        // The host context comes from the cell's item view; when it resolves to null, nothing is
        // opened and no error is raised.
        val hostContext = ActivityResolver2.resolve((first as ExploreFeedCell).itemView.context)
        if (hostContext != null) {
            val params = second as VideoItemParams?
            val detailParams = third as PostModeDetailParams?
            val cell = first as ExploreFeedCell
            // The tag passed to openDetail is "ExploreFeedCell_" plus the cell's hash code, for
            // example "ExploreFeedCell_12345", built in a pooled StringBuilder that is released
            // after use; the cell and aweme also go to AwS373S0200000_14 as the last argument.
            val aweme = fourth as Aweme?
            PostModeRouter.instance.openDetail(hostContext, params, detailParams,
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreFeedCell_").append(cell.hashCode())),
                    null, null, null, AwS373S0200000_14(cell, aweme, 78))
        }
    }

    public override fun toString(): String {
        // The id prefix shows in logs which branch the runnable was built for.
        return id.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runSendCallback(runnable: ARunnableS22S0400000_14) {
            TraceLogger.begin("MessageTask@276.sendWithCallback${'$'}2${'$'}3${'$'}1")
            // second, third and fourth are cast to conversation, message and error, each nullable;
            // only the listener in first must be non-null.
            try {
                (runnable.first as SendListener).onSendResult(runnable.second as Conversation3?, runnable.third as ChatMessage4?, runnable.fourth as ApiError2?)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("MessageTask@276.sendWithCallback${'$'}2${'$'}3${'$'}1")
        }

        @JvmStatic
        fun runUnifiedSendCallback(runnable: ARunnableS22S0400000_14) {
            TraceLogger.begin("MessageTask@276.unifiedSend${'$'}sendMessageCallback${'$'}1${'$'}3${'$'}1")
            // Same delivery as runSendCallback, with the same casts; only the trace label differs.
            try {
                (runnable.first as SendListener).onSendResult(runnable.second as Conversation3?, runnable.third as ChatMessage4?, runnable.fourth as ApiError2?)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("MessageTask@276.unifiedSend${'$'}sendMessageCallback${'$'}1${'$'}3${'$'}1")
        }

        @JvmStatic
        fun runEnterPhotoModeFullPage(runnable: ARunnableS22S0400000_14) {
            TraceLogger.begin("ExploreFeedCell@544c.enterPhotoModeFullPage${'$'}8${'$'}1")
            try {
                runnable.openPhotoModeFullPage()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("ExploreFeedCell@544c.enterPhotoModeFullPage${'$'}8${'$'}1")
        }

        @JvmStatic
        fun runSolvePreloadResult(runnable: ARunnableS22S0400000_14) {
            TraceLogger.begin("ChatListConversationDataSource@6f28.solvePreloadResult${'$'}1${'$'}1")
            try {
                // Only the page must be non-null; the data source, data and listener go to
                // PreloadResultSolver as nullable values, with null as its last argument, and the
                // solver is launched on the page's actor through ChatListActorDispatcher.
                val page = runnable.first as ChatListPage
                ChatListActorDispatcher.launch(page.actor, PreloadResultSolver(runnable.second as ChatListConversationDataSource?, runnable.third as ChatListData?, page, runnable.fourth as PreloadListener4?, null))
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("ChatListConversationDataSource@6f28.solvePreloadResult${'$'}1${'$'}1")
        }
    }
}
