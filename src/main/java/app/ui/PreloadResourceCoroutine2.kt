/*
 * After waiting one second, reads the lynx URLs from a prefetch response's decoration schema and
 * preloads each one through the view model.
 */
package app.ui

import com.google.gson.JsonObject

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel

import kotlinx.coroutines.delay

/**
 * Preloads the lynx resources listed in the prefetched decoration schema.
 */
internal suspend fun preloadResource(url: String, body: JsonObject, viewModel: StoreMixViewModel) {
    try {
        delay(1000)
        // Only the prefetch path is handled; any parsing failure, such as a missing field or
        // malformed schema JSON, is caught and reported as tab_id -888.
        if (url == "/api/shop/v1/home_tab/info/prefetch") {
            val decorationSchema = body.get("data").getString("decoration_schema")
            GsonProvider.getGson().fromJson(decorationSchema, JsonObject::class.java)
                .getAsJsonArray("materials")?.forEach {
                    val lynxUrl = it.asJsonObject.get("meta_info").getString("lynx_url")
                    viewModel.callbackRegistry.preloadLynx(lynxUrl)
                }
        }
    } catch (e: Exception) {
        MixMonitor.reportTabMonitor(
            mapOf("tab_id" to -888)
        )
    }
}
