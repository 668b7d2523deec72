/*
 * Fetches the group shot title from the repository that MediaServiceProxy returns and writes it to
 * titleState, but only when that repository reports media as enabled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 尝试从数据模型读取 `标题` 字段并在可用时更新 UI。
 */
class DMAiGroupShotCoroutine(
    private val titleState: MutableState<String?>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("DMAiGroupShotBannerVH@2930.onBindItem\$1\$1\$1\$1")
        // When media is disabled, titleState keeps whatever value it held before.
        if (MediaServiceProxy.getDmAiRepository().isMediaEnabled()) {
            titleState.value = MediaServiceProxy.getDmAiRepository().getGroupShotTitle()
        }
        TraceLogger.end("DMAiGroupShotBannerVH@2930.onBindItem\$1\$1\$1\$1")
        return Unit
    }
}
