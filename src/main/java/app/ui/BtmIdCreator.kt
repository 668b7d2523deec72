/*
 * Turns a BtmItem into a recorded btm id for the page it belongs to, either when a page is entered
 * or before an event is sent. Both paths look up the page object and PageInfo through
 * PageRecorder. They then run checkBtm, which reports missing pages and normalises riItem.btm, and
 * they record the node and link the id to the page's previous btm in the chain recorder. The
 * enter-page path also queues a BufferBtm with a delayed timeout task, updates the BufferQueue
 * maps and the last-enter record, saves the source btm token, and sets the page's latest btm id.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.BufferBtm
import com.bytedance.android.btm.api.util.LazyKt
import com.bytedance.android.btm.impl.BtmServiceImpl
import com.bytedance.android.btm.impl.EnterPageCallback
import com.bytedance.android.btm.impl.page.model.PageInfo
import java.util.concurrent.LinkedBlockingQueue
import kotlin.Pair

object BtmIdCreator {
    val enterPageCallback: EnterPageCallback? by LazyKt.lazyNullable { CallbackFactory() }

    private const val enterPageTag = "BtmIdCreator_createBtmIdBeforeEnterPage"

    private const val sendEventTag = "BtmIdCreator_createBtmIdBeforeSendEvent"


    /**
     * Returns "" when the page object or its PageInfo is missing; checkBtm has already reported
     * which one. When a page is found, checkBtm runs first and may rewrite riItem.btm before
     * recording.
     */
    fun createBtmId(riItem: BtmItem, isCloned: Boolean, params: BcmParams?, isFromH5: Boolean): String {
        BufferBtmLogger.addTask(enterPageTag, RequestLogTask(riItem))
        val activity = PageRecorder.getPageObjectByRi(riItem)
        val pageInfo = PageRecorder.getPageInfo(activity)

        checkBtm(riItem, pageInfo, activity)
        if (activity != null && pageInfo != null) {
            return recordEnterPageBtm(riItem, activity, pageInfo, params)
        }
        return ""
    }

    fun recordEnterPageBtm(riItem: BtmItem, activity: Any, pageInfo: PageInfo, params: BcmParams?): String {
        // The not-ready report does not stop recording; the steps below still run.
        if (!BtmEnv.isReady()) {
            val pageRecord = EnterPageEvent()
            BtmErrorReporter.reportInfo(2027, pageInfo, riItem.btm, null, pageRecord, null, 184)
        }
        pageInfo.isEnterPage = true
        val btmId = BtmUtils.getPageId(riItem.btm)
        val treeNode = TreeNode3.get(activity)
        PageRecorder.recordBtmNode(btmId, pageInfo, riItem, treeNode)
        val nodeId = treeNode?.nodeId
        val nodeTag = treeNode?.getNodeTag()
        val bufferBtm = BufferBtm.create(
            btmId,
            pageInfo.step,
            pageInfo.pageId,
            nodeId,
            nodeTag,
            riItem.type,
            riItem.params
        )
        if (BufferBtmLogger.enabled) {
            // The copy is taken before latestBtmId and pageBtm are changed further down.
            val pageInfoCopy = pageInfo.copy()
            BufferBtmLogger.addDebugTask(
                "BufferQueue_addBufferBtm",
                AddBufferBtmLogTask(btmId, riItem, pageInfoCopy, nodeId, nodeTag, bufferBtm)
            )
        }
        if (BtmSettings.switchModel.disableBufferQueue != 1) {
            // When the clear switch is 1, entries still waiting in the queue are dropped before
            // this one is added.
            if (BtmSettings.switchModel.clearBufferQueue == 1) {
                BufferQueue.queue?.clear()
            }
            if (BufferQueue.queue == null) {
                // The queue is created on first use.
                BufferQueue.queue = LinkedBlockingQueue()
            }
            BufferQueue.queue?.add(bufferBtm)
            val timeoutTask = BufferTimeoutTask(bufferBtm)
            val delay = BtmSettings.featureModel.bufferDelay
            // Each queued entry gets its own timeout task, run after featureModel.bufferDelay.
            DelayedTaskRunner.runDelayed(delay, timeoutTask)
        }
        val sourceBtm = BufferBtm.convert(bufferBtm)
        // A newer source btm for the same btm id replaces the earlier one.
        BufferQueue.latestBtmMap.put(btmId, sourceBtm)
        // Stores the time from the elapsed-realtime clock, which does not change when the wall
        // clock is adjusted.
        BufferQueue.lastEnterPage = Pair(pageInfo.pageId, SystemClock.elapsedRealtime())
        BtmTokenStore.storage.save(sourceBtm.toString(), "key_source_btm_token")
        // The two-way maps between source and buffer forms are filled unless 2312 is in
        // disabledOptimizations.
        if (!BtmSettings.switchModel.disabledOptimizations.contains(2312)) {
            BufferQueue.sourceToBuffer.put(sourceBtm, bufferBtm)
            BufferQueue.bufferToSource.put(bufferBtm, sourceBtm)
        }
        BufferQueue.nodeMap.put(bufferBtm, pageInfo.latestBtmIdNode)
        val btmPre = pageInfo.btmPre
        pageInfo.latestBtmId = btmId
        // Only a non-empty previous btm is linked, and the listener is notified only in that case.
        // The pair is added with false here, while recordPageBtm passes true.
        if (!btmPre.isNullOrEmpty()) {
            val chainRecorderExp = BtmServiceImpl.INSTANCE.getChainRecorderExp()
            chainRecorderExp.addPair(btmId, btmPre, false)
            chainRecorderExp.enterPageListener?.onEnterPage(btmId, pageInfo, params, activity)
            pageInfo.latestBtmIdNode?.preNode = pageInfo.preBtmIdNode
        } else {
            BufferBtmLogger.addDebugTask("BufferQueue_addBufferBtm", EnterPageNoPreLogTask())
        }
        // pageBtm is filled from this btm only when the page had none yet.
        if (pageInfo.pageBtm.isNullOrEmpty()) {
            pageInfo.parsePageBtm(riItem.btm)
        }
        return btmId
    }

    /**
     * If the item's page has no PageInfo but its btm contains any entry of overPageBigBtm, the
     * current activity's PageInfo is used and over is true. checkBtm and the class name still use
     * the original page object.
     */
    fun createBtmResult(riItem: BtmItem): BtmResult {
        val activity = PageRecorder.getPageObjectByRi(riItem)
        var pageInfo = PageRecorder.getPageInfo(activity)
        var over = false
        if (pageInfo == null && BtmSettings.switchModel.overPageBigBtm.any { riItem.btm.contains(it) }) {
            pageInfo = PageRecorder.getPageInfo(CurrentActivityHolder.current())
            over = true
        }
        checkBtm(riItem, pageInfo, activity)
        return if (pageInfo != null) {
            BtmResult(recordPageBtm(riItem, pageInfo, activity), over, pageInfo, activity?.javaClass?.canonicalName)
        } else {
            BtmResult("", over, null, activity?.javaClass?.canonicalName)
        }
    }

    /**
     * Records the node and chain pair without any buffer queue or map updates; an empty previous
     * btm is only logged.
     */
    fun recordPageBtm(riItem: BtmItem, pageInfo: PageInfo, activity: Any?): String {
        val btmId = BtmUtils.getPageId(riItem.btm)
        PageRecorder.recordBtmNode(btmId, pageInfo, riItem, TreeNode3.get(activity))
        if (pageInfo.btmPre.isNullOrEmpty()) {
            BufferBtmLogger.addTask(sendEventTag, EmptyChainLogTask())
        } else {
            BtmServiceImpl.INSTANCE.getChainRecorderExp().addPair(btmId, pageInfo.btmPre!!, true)
        }

        if (pageInfo.pageBtm.isNullOrEmpty()) {
            pageInfo.parsePageBtm(riItem.btm)
        }
        return btmId
    }

    /**
     * Reports and returns early when the page object is missing (2022 if riItem.hasPage, else
     * 2023) or its PageInfo is missing (1007). Otherwise recordSendEventBtm validates riItem.btm
     * and may rewrite it. Any exception is reported as 1022 with its message instead of being
     * thrown.
     */
    fun checkBtm(riItem: BtmItem, pageInfo: PageInfo?, activity: Any?) {
        try {
            if (activity == null) {
                val errorCode = if (riItem.hasPage) 2022 else 2023
                val btmRecord = NullPageLog(riItem)
                BtmErrorReporter.report(errorCode, "", null, null, false, btmRecord)
                return
            }
            if (pageInfo == null) {
                val pageClassName = activity.javaClass.name
                val btmRecord = UnknownClassLog(riItem, pageClassName)
                BtmErrorReporter.report(1007, "", null, null, false, btmRecord)
                return
            }
            recordSendEventBtm(riItem, pageInfo, activity)
        } catch (e: java.lang.Exception) {
            val sb = StringBuilder("createBtm check error : ").append(e.message)
            BtmErrorReporter.reportSimple(1022, sb.toString(), null, null, false)
        }
    }

    /**
     * Normalises riItem.btm against pageBtm. An empty btm takes pageBtm. A btm that starts with
     * "c" and has two dot-separated parts gets pageBtm's first two parts as a prefix. A btm that
     * starts with "a" is kept but reported if its page id differs. Any other btm is replaced by a
     * non-null pageBtm.
     */
    fun recordSendEventBtm(riItem: BtmItem, pageInfo: PageInfo, activity: Any?) {
        // A missing btmPre is reported on any step other than 1, together with state from the
        // current activity.
        if (pageInfo.btmPre == null && pageInfo.step != 1) {
            val pageState = PageRecorder.getPageStack(activity)?.pageState ?: "null"
            val currentPageInfo = PageRecorder.getPageInfo(CurrentActivityHolder.current())
            val pageRecord = RecordState(
                currentPageInfo?.pageBtm ?: "null",
                currentPageInfo?.className ?: "null",
                CurrentActivityHolder.lastBtmId ?: "null",
                riItem,
                pageState,
            )
            BtmErrorReporter.reportInfo(2019, pageInfo, null, null, pageRecord, null, 188)
        }
        if (riItem.btm.isEmpty()) {
            riItem.btm = pageInfo.pageBtm ?: run {
                BtmErrorReporter.reportDetail(
                    pageInfo = pageInfo,
                    errType = 1101,
                    errMessage = "createBtm check: btm is empty",
                    upload = true
                )
                return
            }
            return
        }
        // For example, "c1.d1" with pageBtm "a1.b1.c0.d0" splits the latter into four parts and
        // becomes "a1.b1.c1.d1".
        if (riItem.btm.startsWith("c") && riItem.btm.split(".").size == 2) {
            riItem.btm = pageInfo.pageBtm?.takeIf { it.isNotEmpty() }?.split(".")?.let {
                // A non-empty pageBtm without a dot reports 1021, and an empty or null pageBtm
                // reports 1101. The return exits the whole function, so riItem.btm stays
                // unchanged.
                if (it.size < 2) {
                    BtmErrorReporter.reportDetail(
                        pageInfo = pageInfo,
                        errType = 1021,
                        errMessage = "createBtm check: btm has C.D.",
                        upload = true
                    )
                    return
                }
                "${it[0]}.${it[1]}.${riItem.btm}"
            } ?: run {
                BtmErrorReporter.reportDetail(
                    pageInfo = pageInfo,
                    errType = 1101,
                    errMessage = "createBtm check: btm has C.D.",
                    upload = true
                )
                return
            }
            return
        }
        if (riItem.btm.startsWith("a")) {
            val pageId = BtmUtils.getPageIdFromBtm(riItem.btm)
            // A mismatch is only reported; the btm is not changed.
            if (pageId != pageInfo.pageBtm) {
                val childId = riItem.btmInfo.btmPageId
                BtmErrorReporter.reportDetail(
                    activity = activity,
                    pageInfo = pageInfo,
                    errType = 2004,
                    errMessage = "createBtm check: btm = ${riItem.btm}, pageId = $childId",
                    upload = true,
                    subFingerprint = BtmCheckLog(riItem)
                )
            }
            return
        }
        pageInfo.pageBtm?.let { riItem.btm = it }
    }

}
