/*
 * Fetches the first page of tab templates and delivers it to the caller's continuation, then
 * refreshes the image list on the IO dispatcher. Because the template result is delivered before
 * the image refresh begins, the caller is never kept waiting on the second step.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshCoroutine2(
    private val fragment: TakoImageCreateTabFragment,
    private val delegate: Continuation<ApiResult<CategoryCursor>>,
) {

    suspend fun refresh() {
        TraceLogger.begin("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onRefresh\$1")
        var delivered = false
        try {
            delegate.resume(
                fragment.templateSquareVM2.getTabTemplates(
                    fragment.activity,
                    fragment.tabId
                )
            )
            // A continuation may be resumed only once. This flag keeps any failure that occurs
            // after delivery from reaching delegate again.
            delivered = true
            withContext(Dispatchers.IO) {
                fragment.templateSquareVM2.getRefreshImageListCoroutine(fragment)
            }
        } catch (e: Throwable) {
            // 模板加载失败时异常回调给 delegate，图片列表刷新的异常直接忽略
            if (!delivered) delegate.resumeWithException(e)
        } finally {
            TraceLogger.end("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onRefresh\$1")
        }
    }
}
