/*
 * Reports whether a bot's background is ready, returning true when there is nothing to load or a
 * usable bitmap is cached or loaded. Invalid bot info returns true at once. Outside the enabled
 * mode, or without a bg style, the bgUrls list is loaded through an image request that
 * BitmapLoadCallback completes. Otherwise the single bgUrl is served from bitmapCache, or loaded,
 * striped with bgBasicColor and cached.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadBackgroundTask(params: TakoEnterParams, context: Context): Boolean {
    TraceSection.begin("TakoEnterUtil@4341.enterNewAIBot\$1\$loadBackgroundTask\$1")
    var result: Boolean
    if (!BotInfoChecks.isValidBotInfo(params)) {
        result = true
        TraceSection.end("TakoEnterUtil@4341.enterNewAIBot\$1\$loadBackgroundTask\$1")
        return result
    }
    if (!ModeFlags.isModeEnabled() || !BotInfoChecks.hasBgStyle(params.botInfo)) {
        val bgUrls = params.botInfo.bgUrls
        // An empty bgUrls list returns false without making any request.
        if (bgUrls.isEmpty()) {
            result = false
        } else {
            result = suspendCancellableCoroutine { cont ->
                val callback = BitmapLoadCallback(bgUrls, cont, 1)
                ImageRequestFactory.create(ImageUrlList(bgUrls)).load(callback)
            }
        }
        TraceSection.end("TakoEnterUtil@4341.enterNewAIBot\$1\$loadBackgroundTask\$1")
        return result
    }

    val cachedBitmap = StripedBitmapUtils.bitmapCache.get(params.botInfo.bgUrl) as Bitmap?
    if (cachedBitmap != null && !cachedBitmap.isRecycled) {
        result = true
        TraceSection.end("TakoEnterUtil@4341.enterNewAIBot\$1\$loadBackgroundTask\$1")
        return result
    }

    val bgUrls = Collections.singletonList(params.botInfo.bgUrl)
    val bitmap: Bitmap? = StripedBitmapUtils.loadBitmaps(bgUrls)
    if (bitmap != null && !bitmap.isRecycled) {
        val color = ColorProtector.parseColor(params.botInfo.bgBasicColor)
        val stripped = StripedBitmapUtils.createGradientStripes(color, context, bitmap)
        // A null stripe result leaves the cache unchanged, but the method still returns true
        // because the source bitmap loaded.
        if (stripped != null) {
            StripedBitmapUtils.bitmapCache.put(params.botInfo.bgUrl, stripped)
        }
        result = true
    } else {
        result = false
    }

    TraceSection.end("TakoEnterUtil@4341.enterNewAIBot\$1\$loadBackgroundTask\$1")
    return result
}
