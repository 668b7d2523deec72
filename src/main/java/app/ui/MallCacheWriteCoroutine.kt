/*
 * Waits the configured cache-write interval, turns a successful page result's DTO into a Gson
 * tree, crops that tree through the repository, and launches a background coroutine that saves the
 * outcome as the homepage cache. The tree is kept in the shared pageJson box so that the crop
 * fallback can reuse it.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.o

suspend fun cacheWrite(
    pageJson: ValueBox<JsonElement>,
    pageResult: PageResult,
    repository: MallFeedController
) {
    TraceLogger.begin("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$preloadTask\$1\$2")
    // A missing interval means no wait at all.
    DelayHelper.delay(MixMallLoadConfigs.getConfig().cacheWriteInterval?.toLong() ?: 0L)
    // pageResult must be a PageSuccess, since any other subtype makes this cast throw.
    val dto = (pageResult as PageSuccess).dto
    val jsonTree: JsonElement? = try {
        GsonProtectorUtils.toJsonTree(JsonMapUtils.getGson(), dto)
    } catch (exception: o) {
        null
    }
    pageJson.element = jsonTree
    // Falls back to the uncropped tree when cropping fails
    val croppedData: Any? = try {
        repository.cropOnlineData(pageJson.element as? JsonObject, false)
    } catch (exception: Exception) {
        val reason = exception.message ?: "crop online data error before save"
        MallErrorReporter.reportError(exception, CropStage.CROP_ONLINE_DATA, reason, null)
        pageJson.element
    }
    // Nothing is saved when both serialization and cropping yield null.
    if (croppedData != null) {
        CoroutineLauncher.launch(
            EmptyCoroutineScope.INSTANCE,
            FastMainDispatchers.defaultPool,
            StartMode.DEFAULT,
            SaveHomepageCacheRawCoroutine(0L, croppedData, null)
        )
    }
    TraceLogger.end("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$preloadTask\$1\$2")
}
