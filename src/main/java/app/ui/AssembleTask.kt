/*
 * Runs assembler.RF2 with AssemblerKt343 for the owner between TraceLogger markers. Throwables
 * that ExceptionFilter accepts as ignorable are swallowed, and all others are rethrown.
 * assembleBaseAssem schedules it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler

class AssembleTask(
    private val assembler: Assembler,
    private val owner: LifecycleOwner,
) : Runnable {
    override fun run() {
        TraceLogger.begin("MainActivityAssemKt@195a.assembleAssem$3\$1\$9")
        try {
            assembler.RF2(owner, AssemblerKt343())
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("MainActivityAssemKt@195a.assembleAssem$3\$1\$9")
    }
}
