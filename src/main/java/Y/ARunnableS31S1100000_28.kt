package Y

import android.view.SurfaceView
import app.ui.AiChatExtractFramesComp
import app.ui.AiChatLogger2
import app.ui.BulletinCenter
import app.ui.BulletinDbTrackReporter
import app.ui.BulletinLogger
import app.ui.Conversation3
import app.ui.ConversationInfoHandler2
import app.ui.ConversationListModel2
import app.ui.DbRecoveryHelper
import app.ui.DbScene
import app.ui.ExceptionFilter
import app.ui.ExtractFramesStates
import app.ui.LoadRetreatTracker
import app.ui.MallLoadRetreatListener
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS106S1000000_28
import kotlin.jvm.internal.AwS170S1100000_28
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

open class ARunnableS31S1100000_28 : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    var text: String?
    @JvmField
    var receiver: Any?

    constructor(receiver: Any?, text: String?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.text = text
    }

    constructor(receiver: AiChatExtractFramesComp?, text: String?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.text = text
    }

    final override fun run() {
        when (kind) {
            0 -> ARunnableS31S1100000_28.Companion.runRecoverDatabase(this)
            1 -> ARunnableS31S1100000_28.Companion.runRemoveConversation(this)
            2 -> ARunnableS31S1100000_28.Companion.runNotifyVideoReady(this)
            3 -> ARunnableS31S1100000_28.Companion.runApplyScene(this)
            4 -> ARunnableS31S1100000_28.Companion.runFetchConversation(this)
            5 -> ARunnableS31S1100000_28.Companion.runFlushPendingTasks(this)
            else -> {}
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    fun recoverDatabase() {
        val dbHelper = BulletinCenter.dbHelper
        val reason = text
        var success: Boolean
        synchronized(dbHelper) {
            val dbName = dbHelper.dbName()
            dbHelper.config.logState()
            BulletinLogger.debug(
                "BulletinDBHelper",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("start recoveryDatabase for dbName=").append(dbName).append(", reason=").append(reason)))
            val dbHelperToClose = dbHelper.openHelper
            try {
                val openHelper = dbHelperToClose ?: dbHelper.createHelper(dbHelper.config)
                val closeError = runCatching {
                    openHelper.close()
                }.exceptionOrNull()
                if (closeError != null) {
                    dbHelper.config.logState()
                    BulletinLogger.error(
                        "BulletinDBHelper",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("helper close failed: ").append(closeError.message)),
                        closeError
                    )
                }
                success = DbRecoveryHelper(openHelper, dbHelper.config, dbName).recover(reason)
                dbHelper.config.logState()
                BulletinLogger.debug(
                    "BulletinDBHelper",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("recoveryDatabase done: result=").append(success)))
                if (success) {
                    dbHelper.openHelper = openHelper
                    dbHelper.writableDb = openHelper.writableDatabase()
                }
            } catch (e: Throwable) {
                dbHelper.config.logState()
                BulletinLogger.error(
                    "BulletinDBHelper",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("recoveryDatabase exception: ").append(e.message)),
                    e
                )
                // restore openHelper to the old state
                dbHelper.openHelper = dbHelperToClose
                success = false
            }
        }
        BulletinLogger.debug(
            "BulletinClientCenter",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Recover reason=").append(text).append(" ;result=").append(success)))
        // report
        if (success) {
            (receiver as BulletinDbTrackReporter).reportEvent(DbScene.DB_SCENE_SUCCESS, "", null)
            BulletinCenter.listener?.onDbRecovered()
        } else {
            (receiver as BulletinDbTrackReporter).reportEvent(DbScene.DB_SCENE_FAIL, "", text)
        }
    }

    fun notifyVideoReady() {
        val component = receiver as AiChatExtractFramesComp
        component.videoPath = text
        var surfaceView: SurfaceView? = component.pendingTask?.getSurfaceView()
        AiChatLogger2.warn("AiChatExtractFramesComp", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareVideo: onSuccess, surfaceView is null ").append(surfaceView == null)))
        if (surfaceView != null) {
            (receiver as AiChatExtractFramesComp).initEditorsWithVideo(text, surfaceView)
        }
    }

    fun applyScene() {
        if (text != null) {
            val component = receiver as AiChatExtractFramesComp
            component.reportCapturePhotoResult((component.framesState as ExtractFramesStates).videoInfo)
            (receiver as AiChatExtractFramesComp).inputApi.submitFrames(Collections.singletonList(text))
            (receiver as AiChatExtractFramesComp).hide()
        } else {
            (receiver as AiChatExtractFramesComp).showToast(AFwS264S0000000_28.`get$arr$`(258))
        }
    }

    fun flushPendingTasks() {
        val listener = receiver as MallLoadRetreatListener
        val pending: LinkedList<Runnable> = listener.pendingTasks
        listener.pendingTasks = LinkedList<Runnable>()

        // 检查用户是否在页面内
        if ((receiver as MallLoadRetreatListener).visible) {
            // 用户在页面内，执行缓存的任务
            if (!pending.isEmpty()) {
                AwS170S1100000_28(text, pending, 5)
                (receiver as MallLoadRetreatListener).logRetreat()
                for (task in pending) {
                    task.run()
                }
            } else {
                // 没有缓存的任务
                AwS106S1000000_28(text, 1)
                (receiver as MallLoadRetreatListener).logRetreat()
            }
        } else {
            // 用户不在页面内
            AwS106S1000000_28(text, 2)
            (receiver as MallLoadRetreatListener).logRetreat()

            (receiver as MallLoadRetreatListener).pendingTasks.addAll(0, pending)

            // 更新追踪状态，记录等待中的任务数
            val state = LoadRetreatTracker.currentState
            if (state != null) {
                state.pendingCount = pending.size
            }
        }
    }

    companion object {
        @JvmStatic
        fun runRecoverDatabase(runnable: ARunnableS31S1100000_28) {
            TraceLogger.begin("BulletinClientCenter@3fcf.recoverDbIfNeeded\$1")
            try {
                runnable.recoverDatabase()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("BulletinClientCenter@3fcf.recoverDbIfNeeded\$1")
        }

        @JvmStatic
        fun runRemoveConversation(runnable: ARunnableS31S1100000_28) {
            TraceLogger.begin("DefaultConversationListModel@a5c5.removeConversation\$1")
            try {
                val conversationMap: Map<String, Conversation3> = (runnable.receiver as ConversationListModel2).conversationMap
                val conversationId = runnable.text
                (conversationMap as ConcurrentHashMap<String, Conversation3>).remove(conversationId!!)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("DefaultConversationListModel@a5c5.removeConversation\$1")
        }

        @JvmStatic
        fun runNotifyVideoReady(runnable: ARunnableS31S1100000_28) {
            TraceLogger.begin("AiChatExtractFramesComponent@a74a.prepareVideo\$onSuccess\$1\$1")
            try {
                runnable.notifyVideoReady()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("AiChatExtractFramesComponent@a74a.prepareVideo\$onSuccess\$1\$1")
        }

        @JvmStatic
        fun runApplyScene(runnable: ARunnableS31S1100000_28) {
            TraceLogger.begin("AiChatExtractFramesComponent@a74a.sceneActions\$1\$3\$1\$1")
            try {
                runnable.applyScene()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("AiChatExtractFramesComponent@a74a.sceneActions\$1\$3\$1\$1")
        }

        @JvmStatic
        fun runFetchConversation(runnable: ARunnableS31S1100000_28) {
            val handler = runnable.receiver as ConversationInfoHandler2
            val conversationId = runnable.text
            TraceLogger.begin("GetConversationInfoHandler@b454.get\$1L")
            handler.get(conversationId)
            TraceLogger.end("GetConversationInfoHandler@b454.get\$1L")
        }

        @JvmStatic
        fun runFlushPendingTasks(runnable: ARunnableS31S1100000_28) {
            TraceLogger.begin("ECRetreatController@9f85.onPageRetreatAwake\$1")
            try {
                runnable.flushPendingTasks()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ECRetreatController@9f85.onPageRetreatAwake\$1")
        }
    }
}
