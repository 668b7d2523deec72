/*
 * Fetches recommended templates from the model's prefetcher operator and hands the response and
 * model to a PrefetchTemplatesContinuation. The continuation runs on IoDispatcher's dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.prefetch.RecBoardTemplatesPrefetchPageViewModel

internal suspend fun prefetchRecommendTemplatesCoroutine(model: RecBoardTemplatesPrefetchPageViewModel) {
    TraceLogger.begin("RecBoardTemplatesPrefetchPageViewModel@7c32.prefetchRecommendTemplates\$1")
    // Any Throwable from the AsyncSource cast, the fetch or the continuation is caught and wrapped
    // in ResultFailure. Because of that, the end trace call is reached in every case.
    try {
        val operator = model.prefetcher.value.operator as AsyncSource
        val response = operator.fetchTemplates()
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.dispatcher
        val coroutine = PrefetchTemplatesContinuation(response, model, null)
        CoroutineLauncher6.withContext(ioDispatcher, coroutine)
        Result2.`exceptionOrNull-impl`(Unit)
    } catch (e: Throwable) {
        Result2.`exceptionOrNull-impl`(ResultFailure(e))
    }
    TraceLogger.end("RecBoardTemplatesPrefetchPageViewModel@7c32.prefetchRecommendTemplates\$1")
}
