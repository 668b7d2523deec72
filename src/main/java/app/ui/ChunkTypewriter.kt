/*
 * Takes streamed message chunks through callback methods and decides for each one whether to run
 * its action at once or hold it in a pending list for later dispatch. onComplete starts a new
 * message: it records the uuid, stores a fresh snapshot, dispatches the first chunk and restarts a
 * delayed job. That job flushes pending chunks and, if one of them carries the stop flag, calls
 * startTyping. In onError, a patch on the "text" field turns buffering on, and after that
 * onCommonChunk, onRequestComplete and appending onComplete calls queue chunks instead of
 * dispatching them. The chunk callbacks change shared state inside synchronized(lock), and the
 * stopped flag set by cancelTextTypewriting sends later chunks straight through processChunk.
 */
package app.ui

import lambdas.PendingChunkComparator
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import kotlin.jvm.internal.AwS378S0200000_19
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChunkTypewriter(
    private val scope: CoroutineScope
) : MessageCallback4 {

    /**
     * Chunks held while buffering; they are drained by flushPending, startTyping or processChunk.
     */
    private val pendingChunks = mutableListOf<PendingChunk>()
    /**
     * Set by onComplete and onError and cleared by resetState; onComplete appends only while it is
     * non-empty.
     */
    private var currentMessageUuid: String? = null
    /**
     * When true, incoming chunks are queued instead of dispatched. It is set in onError after a
     * text patch and cleared by resetState, onCancel, onComplete's new-message branch and a failed
     * status.
     */
    private var buffering = false

    private val mode: ThreadMode = ThreadMode.FIXED


    private val flushDelayMs: Long = 50L

    /**
     * resetState does not touch this field, so it carries over between messages.
     */
    private var lastDispatchedIndex = -1 //展示

    /**
     * Index of the last chunk received. onRequestComplete builds its chunk at this value plus one,
     * e.g. after chunk 7 it uses 8, and with no chunk yet (-1) it uses 0.
     */
    private var lastChunkIndex = -1

    /**
     * Set by cancelTextTypewriting and cleared only in onComplete's new-message branch; while set,
     * chunks skip buffering and snapshot updates.
     */
    private var stopped = false

    private val jobHolder = lazy {
        DelayedAction(scope, flushDelayMs, mode) {
            // Checked before flushing because flushPending empties the list that this check reads.
            val bReachEnd = pendingChunks.any { it.hasStop }
            if (pendingChunks.isNotEmpty()) {
                flushPending()
            }
            //播放展示结束
            if (bReachEnd) {
                startTyping()
            }
        }
    }

    override fun onStart() {
        // Each new stream begins with an empty queue and no delayed job.
        resetState()
    }

    override fun onCancel() {
        System.currentTimeMillis()
        // 重置初始状态
        if (!buffering) {
            return
        }
        buffering = false
        scope.launch {
            startTyping()
        }
    }

    private var handler: BPEAHandler? = null

    /**
     * Cancels the delayed job so that an earlier flush cannot run after the reset; stopped and
     * lastDispatchedIndex are left as they are.
     */
    private fun resetState() {
        currentMessageUuid = null
        buffering = false
        pendingChunks.clear()
        lastChunkIndex = -1
        // Reading value creates the DelayedAction on first use.
        val delayedAction = jobHolder.value
        delayedAction.job?.cancel(null)
        delayedAction.job = null
    }

    /**
     * 刷新所有待处理的片段，绕过延迟。
     */
    private fun flushPending() {
        // Dispatches in insertion order, whereas startTyping sorts first.
        pendingChunks.forEach { dispatchChunk(it) }
        pendingChunks.clear()
        resetState()
        val delayedAction = jobHolder.value
        delayedAction.job?.cancel(null)
        delayedAction.job = null
    }
    private val lock = Any()
    private fun startTyping() {
        // The main-looper handler is created on the first call and reused after that.
        if (handler == null) {
            handler = BPEAHandler(
                Looper.getMainLooper()
            )
        }
        // A sorted copy is taken so that clearing the shared list does not affect the coroutine's
        // iteration.
        val sortedChunks = pendingChunks.sortedWith(PendingChunkComparator(1))
        pendingChunks.clear()

        scope.launch {
            sortedChunks.forEach {
                // Each dispatch is handed to the main-thread handler and runs outside the lock.
                invokeMainThreadImmediately(handler!!) {
                    dispatchChunk(it)
                }
            }
        }
    }


    /**
     * Queues or processes a chunk with an empty result and the stop flag set, indexed one past the
     * last chunk received, so that a later flush sees an end marker.
     */
    override fun onRequestComplete(callback: AwS378S0200000_19) {
        synchronized(lock) {
            val lastIndex = lastChunkIndex + 1
            val pendingChunk = PendingChunk(
                MessageChunkResult(
                    0,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null
                ),
                callback,
                ChunkTimestamp(System.currentTimeMillis()),
                lastIndex,
                true
            )

            if (buffering) {
                pendingChunks.add(pendingChunk)
            } else {
                // processChunk dispatches the chunk, and resetState then clears the queue, the
                // uuid and lastChunkIndex.
                processChunk(pendingChunk, "handleRequestComplete")

                resetState()
            }
        }
    }

    override fun cancelTextTypewriting(message: Message?) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("cancelTextTypewriting msg:").append(message?.uuid).append("  currentMessageUuid:").append(currentMessageUuid))
         synchronized(lock) {
             //把全部数据渲染
            stopped = true
             flushPending()
             resetState()
         }
    }

    private fun dispatchChunk(pendingChunk: PendingChunk) {
        if (lastDispatchedIndex == -1) {
            lastDispatchedIndex = pendingChunk.chunkIndex - 1
        }
        // The field always ends as the index of the chunk just dispatched.
        lastDispatchedIndex = pendingChunk.chunkIndex

        // Runs the caller's action with the time at which the chunk arrived.
        pendingChunk.action.invoke(pendingChunk.timestamp)
    }
    /**
     * When the incoming index is above the last queued index, the queued chunks are dispatched and
     * cleared, and then the incoming chunk is dispatched. With an empty queue the bound is
     * Int.MAX_VALUE, so the chunk is dispatched directly.
     */
    private fun processChunk(pendingChunk: PendingChunk, tag: String) {
        // Example: with queued indices 3 and 5, an incoming 6 dispatches 3, 5 and then 6 and
        // empties the queue; an incoming 4 is dispatched alone and the queue is kept.
        val lastIndex = pendingChunks.lastOrNull()?.chunkIndex ?: Int.MAX_VALUE
        if (pendingChunk.chunkIndex > lastIndex) {
            pendingChunks.forEach {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append(tag).append("-> error process ->processChunkAndCheckIndex"))
                dispatchChunk(it)
            }
            pendingChunks.clear()
            dispatchChunk(pendingChunk)
            return
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append(tag).append("->processChunkAndCheckIndex"))
        dispatchChunk(pendingChunk)
    }
    override fun onCommonChunk(
        result: MessageChunkResult,
        message: Message?,
        action: (ChunkTimestamp?) -> Unit
    ) {
        synchronized(lock) {
            val currentTimeMillis = System.currentTimeMillis()
            // An event value above 4 marks the chunk as a stop chunk.
            val pendingChunk = PendingChunk(
                result,
                action,
                ChunkTimestamp(currentTimeMillis),
                result.chunkIndex,
                result.event > 4
            )
            // Recorded before the stopped check, so onRequestComplete indexes after this chunk
            // even once typing has stopped.
            this.lastChunkIndex = pendingChunk.chunkIndex
            if (stopped) {
                processChunk(pendingChunk, "handleCommonChunk hasStopTyping")
                return
            }
            // 引入 snapshot 机制
            if (result.event > 4) {
                val uuiid = message?.uuid
                MessageUtils.getSnapshot(uuiid)?.let {
                    val newSnapshot = it.copy(gotFinishedSign = true)
                    uuiid?.let {
                        MessageUtils.put(it,newSnapshot)
                    }
                }
            }

            if (buffering) {
                pendingChunks.add(pendingChunk)
            } else {
                dispatchChunk(pendingChunk)
                // resetState clears currentMessageUuid, so appending in onComplete needs a new
                // uuid from onError or onComplete.
                resetState()
            }
        }
    }

    override fun onError(result: MessageChunkResult, message: Message?, action: MessageChunkApplier) {
        synchronized(lock) {
            val currentTimeMillis = System.currentTimeMillis()
            // Stored even when message is null, which leaves the uuid null.
            this.currentMessageUuid = message?.uuid

            val hasTextPatch =
                result.messagePatch?.patchList?.find { it.field == "text" } != null

            val statusPatch = result.messagePatch?.patchList?.find { it.field == "status" }
            // Status comes from the first character of the "status" patch value: a value starting
            // with "4" gives 4, one starting with "2" gives 2, and anything else, or no status
            // patch, gives -1.
            val status = if (statusPatch == null) {
                -1
            } else if (statusPatch.value.startsWith("4")) {
                4
            } else if (statusPatch.value.startsWith("2")) {
                2
            } else {
                -1
            }

            val pendingChunk = PendingChunk(
                result,
                action,
                ChunkTimestamp(currentTimeMillis),
                result.chunkIndex,
                status == 2
            )
            this.lastChunkIndex = pendingChunk.chunkIndex
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("handlePatch patch msg:").append(System.identityHashCode(message)).append(" chunkIndex").append(pendingChunk.chunkIndex).append( "  status =").append(status).append(" ").append(result.messagePatch?.patchList))
            if (stopped) {
                processChunk(pendingChunk, "handlePatch hasStopTyping")
                return
            }

            if (status == 4) {
                //直接重置
                buffering = false
                MessageUtils.setFailed(message?.uuid,true)
                processChunk(pendingChunk, "handlePatch failed")

            } else {
                if (status == 2) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("handlePatch completed msg:").append(System.identityHashCode(message)).append(" chunkIndex").append(pendingChunk.chunkIndex).append( "  status =").append(status).append(" ").append(result.messagePatch?.patchList))
                    val uuiid = message?.uuid
                    MessageUtils.getSnapshot(uuiid)?.let {
                        val newSnapshot = it.copy(gotFinishedSign = true)
                        uuiid?.let {
                            MessageUtils.put(it,newSnapshot)
                        }
                    }

                    // While buffering, the completion chunk is queued behind the earlier chunks so
                    // that it is dispatched after them.
                    if (buffering) {
                        pendingChunks.add(pendingChunk)
                    } else {
                        processChunk(pendingChunk, "handlePatch")
                    }
                } else {
                    processChunk(pendingChunk, "handlePatch")
                }

                // Buffering starts after this chunk has been handled, so only the chunks that
                // follow it are queued.
                if (hasTextPatch && !buffering) {
                    this.buffering = true
                }
            }
        }

    }

    override fun onComplete(
        result: MessageChunkResult,
        message: Message?,
        action: MessageChunkHandler
    ) {
        synchronized(lock) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("handleGenerating, message: ").append(message?.msgType).append( "  data: ").append(result))
            // All three conditions must hold; any other call is treated as the start of a new
            // message.
            val isAppending =
                message?.msgType == 5 && currentMessageUuid?.isNotEmpty() == true && buffering
            if (isAppending) {
                val currentTimeMillis = System.currentTimeMillis()
                val pendingChunk =
                    PendingChunk(
                        result,
                        action,
                        ChunkTimestamp(currentTimeMillis),
                        result.chunkIndex,
                        result.event > 4
                    )
                this.lastChunkIndex = pendingChunk.chunkIndex
                pendingChunks.add(pendingChunk)
            } else {
                this.currentMessageUuid = message?.uuid
                message?.uuid?.let {
                    // Starts the message with a fresh snapshot whose finished flag is false.
                    MessageUtils.put(
                        it,
                        MessageStreamSnapshot(0, 0, it, false, false)
                    )
                }

                val currentTimeMillis = System.currentTimeMillis()
                val pendingChunk = PendingChunk(
                    result,
                    action,
                    ChunkTimestamp(currentTimeMillis),
                    result.chunkIndex,
                    result.event > 4
                )

                // The first chunk is shown immediately, before the flags and the delayed job are
                // reset.
                dispatchChunk(pendingChunk)

                this.buffering = false
                this.stopped = false
                val delayedAction = jobHolder.value
                delayedAction.job?.cancel(null)
                delayedAction.job = null
                // 重新启动延迟刷新任务
                val restartAction = jobHolder.value
                val job = restartAction.job
                // The job was set to null just above, so a new job is launched on the main
                // dispatcher to call execute().
                if (job == null || !job.isActive) {
                    restartAction.job = restartAction.scope.launch(Dispatchers.Main) {
                        restartAction.execute()
                    }
                }
            }
        }
    }

}
