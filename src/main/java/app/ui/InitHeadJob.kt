/*
 * Measures the draft memory size on the IO dispatcher and logs it with the time taken. It then
 * stores the size in draftFreeUpSpace and publishes it to the view model's LiveData, and only
 * after that runs the head task on Main.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DraftBoxFragment.initHead() {
    TraceLogger.begin("DraftBoxFragment@80e.initHead\$1")
    // Start time for the elapsed-time part of the log.
    val currentTimeMillis = System.currentTimeMillis()
    val repository = getDraftRepository()
    val pageName = pageNameOrNull
    val memorySize = withContext(Dispatchers.IO) {
        MemorySizeQuery(repository, null, null, pageName)
    }
    val logTag = DraftState2.logTag
    // The message looks like "memorySize = 1024 , 35" when measuring took 35 ms.
    val message = StringBuilderUtils.toText(
        StringBuilderUtils.newBuilder()
            .append("memorySize = ")
            .append(memorySize)
            .append(" , ")
            .append(System.currentTimeMillis() - currentTimeMillis)
    )
    ToolsLog.warn(logTag, "DraftBoxFragment", message)
    // The field is set before it is published, so both hold the same value.
    draftFreeUpSpace = memorySize
    LiveDataUtil.postOrSetValue(
        getViewModel().freeUpSpaceLiveData,
        draftFreeUpSpace
    )
    withContext(Dispatchers.Main) {
        DraftBoxHeadTask(this@initHead)
    }
    TraceLogger.end("DraftBoxFragment@80e.initHead\$1")
}
