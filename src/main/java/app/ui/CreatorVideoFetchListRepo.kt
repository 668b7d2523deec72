package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the creator video list from the OEC API and emits the response when there is one.
 */
internal suspend fun fetchCreatorVideoList(
    map: Map<String, @JvmSuppressWildcards Any?>,
    collector: FlowCollector<Response<*>>,
) = TraceSection.trace("CreatorVideoRepository@a445.operator\$1\$fetchCreatorVideoList\$2") {
    // A null client or a null response emits nothing, so the collector may receive no value.
    val api = OecApiRetrofitHolder.retrofit?.create(PdpCreatorVideoApi::class.java)
    api?.fetchVideoDetail(map)?.let { collector.emit(it) }
}
