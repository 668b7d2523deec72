/*
 * Runs the given suspend block with flag set to true while it runs, so observers of that state can
 * tell the block is in progress.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 包装预览更新流程并在完成后关闭标志位。
 */
class PreviewFlagToggleCoroutine(
    private val block: suspend () -> Unit,
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent\$5\$1\$7\$1\$1\$1")
        flag.value = true
        // This call suspends until the block returns, so the flag is reset to false only after the
        // block is done.
        block.invoke()
        flag.value = false
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent\$5\$1\$7\$1\$1\$1")
        return Unit
    }
}
