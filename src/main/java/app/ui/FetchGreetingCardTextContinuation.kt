/*
 * Builds resource request parameters for a greeting-card text file and hands them to the injected
 * fetcher together with a completion callback built from folder. The call does not suspend and the
 * returned request object is dropped, so any result arrives only through that callback.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.jvm.internal.AwS46S1000000_1

class FetchGreetingCardTextContinuation(
    private val fetcher: (String, RequestParams, (FetchContext) -> Unit) -> ForestSyncRequest,
    private val channel: String,
    private val folder: String,
    private val fileName: String
) {
    operator fun invoke() {
        TraceLogger.begin("DMGreetingCardGeckoChannelManager@85da.fetchGreetingCardText\$1")

        val params = RequestParams().apply {
            this.disableBuiltin = true
            this.resourceScene = ResourceScene.OTHER
            this.enableRequestReuse = true
            this.enableMemoryCache = true
            this.enableCDNCache = true
            this.waitGeckoUpdate = true
            this.channel = this@FetchGreetingCardTextContinuation.channel
            // folder and fileName are joined with no separator, e.g. folder "card/" and fileName
            // "a.txt" give "/card/a.txt".
            this.bundle =
                StringBuilderUtils.toText(
                    StringBuilderUtils.newStringBuilder()
                        .append('/').append(folder).append(fileName)
                )
        }

        fetcher(
            "",
            params,
            AwS46S1000000_1(this.folder, 11)
        )

        TraceLogger.end("DMGreetingCardGeckoChannelManager@85da.fetchGreetingCardText\$1")
    }
}
