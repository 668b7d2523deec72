/*
 * Builds the bitmap for one group-avatar image. When the image uri matches an entry in the
 * configured uri list, a bundled drawable is decoded and returned without any remote load.
 * Otherwise the image loader fetches it, and the coroutine suspends until the subscriber delivers
 * a bitmap or null. Both return paths close the trace section opened at entry.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.setting.IMLocalGroupAvatarConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine
import kotlin.text.a0

suspend fun GroupAvatarBitmapLambda(urlModel: UrlModel): Bitmap? {
    TraceLogger.begin("GroupAvatarLocalGenerator@9a3f.generateGroupAvatarBitmap\$bitmapList\$1\$1")
    val imageUrlModel = urlModel.toImageUrlModel()
    val uriList = (ImLocalGroupAvatarSettings.lazyConfig.value as IMLocalGroupAvatarConfig).uriList
    var localImage: Bitmap? = null
    // A uri matching the configured list is served from the bundled drawable, even if decoding yields null
    var matchedLocalUri = false
    for (uri in uriList) {
        val imgUri = imageUrlModel.uri
        if (imgUri != null && a0.LJJIIJZLJL(imgUri, uri, false)) {
            ServiceLocator15.instance.prepare()
            val resources = AppContextHolder.getContext().resources
            localImage = BitmapFactory.decodeResource(resources, R.drawable.bh0)
            matchedLocalUri = true
            // Only the first matching configured uri matters; the rest of the list is skipped.
            break
        }
    }
    if (matchedLocalUri) {
        TraceLogger.end("GroupAvatarLocalGenerator@9a3f.generateGroupAvatarBitmap\$bitmapList\$1\$1")
        return localImage
    }
    // suspendCoroutine passes the continuation to the subscriber, which must resume it exactly
    // once; resuming it a second time throws.
    val result = suspendCoroutine<Bitmap?> {
        ImageRequestFactory4.load(imageUrlModel).fetch(BitmapDataSubscriber(it, 6))
    }
    TraceLogger.end("GroupAvatarLocalGenerator@9a3f.generateGroupAvatarBitmap\$bitmapList\$1\$1")
    return result
}
