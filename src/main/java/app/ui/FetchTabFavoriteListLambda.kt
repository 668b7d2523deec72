/*
 * Emits exactly one FetchTemplatesResult per call: either the service's favorites page, or a FAIL
 * result with a fetch-template error when the service is missing or its fetch returns null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

suspend fun FetchTabFavoriteListLambda(
    collector: FlowCollector2<FetchTemplatesResult>,
    self: TemplateFavoriteService?,
    cursor: Int,
    count: Int,
    context: Function2<Int, Asset, AssetItem>
) {
    TraceLogger.begin("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteListFlow$1")

    // With no service, cursor 0 and count 20, the fallback error has code 10002 and a message
    // ending in "cursor = 0, count = 20".
    val result = self?.fetchFavorites(cursor, count, context)
        ?: FetchTemplatesResult(
            FetchStatus4.FAIL,
            null,
            null,
            0,
            TemplateErrorInfo(
                ErrorType6.FETCH_TEMPLATE_ERROR,
                10002,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("fetchTemplateTabFavoriteListFlow error, cursor = ")
                        .append(cursor)
                        .append(", count = ")
                        .append(count)
                ),
                null,
                false,
                null
            )
        )

    collector.emit(result)

    TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteListFlow$1")

}
