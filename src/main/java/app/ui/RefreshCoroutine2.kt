package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshCoroutine2(
    private val fragment: TakoImageCreateTabFragment,
    private val delegate: Continuation<ApiResult<CategoryCursor>>,
) {

    suspend fun refresh() {
        TraceLogger.begin("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onRefresh\$1")
        try {
            // The caller gets the templates first. The image list refresh then runs on the IO
            // dispatcher, and its failure is swallowed without touching the result already
            // delivered.
            delegate.resume(
                fragment.templateSquareVM2.getTabTemplates(
                    fragment.activity,
                    fragment.tabId
                )
            )
            withContext(Dispatchers.IO) {
                fragment.templateSquareVM2.getRefreshImageListCoroutine(fragment)
            }
        } catch (e: Throwable) {
            // 异常直接忽略，不回调 delegate
        } finally {
            TraceLogger.end("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onRefresh\$1")
        }
    }
}
