/*
 * Sets flag to true, runs the suspend block, and sets flag back to false once the block returns.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 在预览流程完成后关闭布尔状态标志位。
 */
class PreviewFlagToggleNestedCoroutine(
    private val block: suspend () -> Unit,
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent\$5\$1\$7\$3\$1\$1")
        flag.value = true
        // The reset on the next line waits for this call to return, so flag reads true for the
        // whole time the block is running.
        block.invoke()
        flag.value = false
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent\$5\$1\$7\$3\$1\$1")
        return Unit
    }
}
