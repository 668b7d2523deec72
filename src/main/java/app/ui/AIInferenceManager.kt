/*
 * Singleton data source that runs inference for notice replies and keeps each notice's task state
 * in memory. checkAndInit must run before any request. When the switch is on, it starts a single
 * background reply-cache update. When some notice carries suggestion info of type 2, it creates
 * the shared inference manager once. requestInference then marks a notice as inferencing and
 * passes the work to that manager, and contains and getReplyList read the stored task.
 * refreshLimitFlow trims the stored quick replies once they exceed 10000 rows.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AIInferenceManager : CommentDataSource {
    private const val INFERENCE_ENABLE = 1
    private val inited = AtomicBoolean(false)
    private var intelligentManager: IntelligentManager? = null
    /**
     * Holds the latest task per notice id, and a new request overwrites any earlier entry for that
     * notice.
     */
    private val replies: MutableMap<String, AIInferenceTask> = mutableMapOf()
    private val repository: AIQuickReplyRepository? by lazy {
        AIQuickReplyRepository(AIQuickReplyLocalDataSource(CommentDatabase.instance.quickReplyDao()))
    }

    override fun contains(noticeId: String): Boolean {
        return replies[noticeId]?.taskStatus == TaskStatus.SUCCESS
    }

    override fun getReplyList(noticeId: String): List<String>? {
        return replies[noticeId]?.textList
    }

    suspend fun refreshLimitFlow() {
        val count = repository?.queryTotalCount()
        // A null repository or count skips trimming, and a count of exactly 10000 does not trigger
        // it.
        if (count != null && count > 10000) {
            repository?.trimTable()
        }
    }


    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val flowHolder = lazy {
        AIQuickReplyCacheFlow(ioScope)
    }
    fun checkAndInit(items: List<BaseNotice>?) {
        // compareAndSet ensures that only the first call made while the switch is on launches the
        // cache update.
        if (InferenceSwitchHolder.lazyValue.value == INFERENCE_ENABLE && inited.compareAndSet(false, true)) {
            ioScope.launch {
                flowHolder.value.checkAndUpdateNoticeReply()
            }
        }
        if (intelligentManager != null) {
            return
        }
        // Null items count as having no eligible notice, so the manager stays unset and a later
        // call can retry.
        val enable = items?.any {
            val commentSuggestInfo = it.templateNotice?.extraData?.commentSuggestInfo
            return@any commentSuggestInfo != null && commentSuggestInfo.type == 2
        } ?: false
        if (!enable) {
            return
        }
        // The null check is repeated under the lock so that concurrent callers create the manager
        // only once.
        synchronized(this) {
            if (intelligentManager == null) {
                intelligentManager = pluggableSpi(TarsSharedInterface::class.java)?.startTasks(TarsTaskConfigHolder.lazyValue.value, flowHolder.value.loadRecord())
                intelligentManager?.setListener(NoopCallback())
            }
        }
    }
    override fun requestInference(noticeId: String, data: Map<String, Any>, callback: CommentListCallback) {
        val manager = intelligentManager
        if (manager == null) {
            callback.onError(noticeId)
            return
        }
        val task = replies[noticeId]
        // A notice that is still inferencing gets an error rather than a second run, while tasks
        // in any other status may run again.
        if (task != null && task.taskStatus == TaskStatus.INFERENCING) {
            callback.onError(noticeId)
            return
        }
        replies[noticeId] = AIInferenceTask(noticeId, TaskStatus.INFERENCING)
        manager.runInference(data, EmojiFetchCallback(noticeId, callback))
    }

}
