package app.ui

import com.ss.android.ugc.aweme.tako.arch.protocol.TakoCardContainerSharedVM

class RegisterCellsLoader(
    private val vm: TakoCardContainerSharedVM
) {
    // Returns null when there is no job to wait for.
    suspend operator fun invoke(): Unit? {
        TraceLogger.begin("TakoCardContainerSharedVM@2a11.getRegisterCells\$1")
        var job = vm.job
        // join returns normally however the job ended; it throws only if this coroutine is
        // cancelled.
        val result = if (job != null) job.join() else null
        TraceLogger.end("TakoCardContainerSharedVM@2a11.getRegisterCells\$1")
        return result
    }
}
