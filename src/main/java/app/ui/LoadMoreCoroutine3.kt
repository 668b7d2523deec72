/*
 * Loads the next page of tab templates from the given cursor and hands the result to a
 * continuation supplied by the caller. After loading, it reports a sub-page show event tagged
 * load_more. The event carries the tab id, the template tab and the router's enter parameters and
 * edit mode. A trace section wraps the whole run and is closed in finally, whether the run
 * succeeds, fails or is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LoadMoreCoroutine3(
    private val fragment: TakoImageCreateTabFragment,
    private val cursor: CategoryCursor,
    private val delegate: Continuation<ApiResult<CategoryCursor>>,
) {

    suspend fun loadMore() {
        TraceLogger.begin("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onLoadMore\$1")
        try {
            val result = fragment.templateSquareVM2
                .loadTabTemplates(
                    cursor,
                    fragment.activity
                )
            // Missing enter parameters become empty strings, so the report never fails on an
            // absent key.
            TakoImageRouter.enterParams["enter_from"].orEmpty()
                .let { enterFrom ->
                    TakoImageRouter.enterParams["enter_method"].orEmpty().let { enterMethod ->
                        TakoImageRouter.enterParams["process_id"].orEmpty()
                            .let { processId ->
                                EventReporter10.reportSubPageShow(
                                    enterFrom,
                                    enterMethod,
                                    processId,
                                    "create_image_template",
                                    processType = TakoEditModeExt.MessageHelper3.typeToString(
                                        TakoImageRouter.editMode?.type
                                    ),
                                    modeType = TakoImageRouter.editMode?.modeSource,
                                    extra = mutableMapOf<String, String>().apply {
                                        put("tab_id", fragment.tabId)
                                        // The fragment's templateTab is used when set; otherwise
                                        // defaultTemplateTab is used.
                                        put(
                                            "template_tab",
                                            fragment.templateTab ?: fragment.defaultTemplateTab
                                        )
                                        put("show_type", "load_more")
                                    }
                                )
                            }
                    }
                }
            // Reached only if both the load and the report succeed; a throw in either resumes
            // delegate with that exception.
            delegate.resume(result)
        } catch (e: Throwable) {
            // 异常回调给 delegate，取消异常继续抛出
            delegate.resumeWithException(e)
            // The delegate hears about every failure first. Cancellation is then rethrown so the
            // calling coroutine stops too, while other errors end here.
            if (e is CancellationException) throw e
        } finally {
            TraceLogger.end("TakoImageCreateTabFragment@e4bf.initList\$config\$1\$onLoadMore\$1")
        }
    }
}
