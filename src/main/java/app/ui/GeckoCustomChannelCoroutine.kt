/*
 * Fetches any caller-given channel and bundle through Forest, then routes the result to onSuccess
 * or onError according to its isSucceed flag.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchCustomGeckoChannel(
    channelName: String,
    bundle: String,
    onSuccess: (ResultState) -> Unit,
    onError: (ResultState) -> Unit
) {
    val forest = ForestProvider.getForest()
    forest.fetchResourceAsync(
        "",
        RequestParams().apply {
            this.channel = channelName
            this.bundle = bundle
            this.waitGeckoUpdate = true
        }
    ) { result ->
        if (result.isSucceed) onSuccess(result) else onError(result)
    }
}
