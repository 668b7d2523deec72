/*
 * Builds a styled Spannable from a Text after first loading its image pieces concurrently through
 * the host image helper, with all loading bounded by three seconds.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeout

/**
 * 互动文案解析工具类
 */
object InteractTextParser {

    /**
     * 获取带样式的 Spannable，自动异步加载其中的图片
     */
    suspend fun getSpannable(text: Text?): Spannable {
        // Null text gives an empty spannable and loads nothing.
        if (text == null) return SpannableString.valueOf("")
        try {
            // A timeout or load failure is only logged, and the spannable is still built
            // afterwards.
            withTimeout(3000L) {
                fetchImages(text)
            }
        } catch (e: Exception) {
            Logger26.log("InteractTextParseUtils", "getSpannable exception = ${e.message}")
        }
        return text.buildSpannable(text.defaultPattern)
    }

    /**
     * 通过 IHostFrescoHelper 并发加载文本中的图片片段
     */
    private suspend fun fetchImages(text: Text) {
        coroutineScope {
            val images = text.pieces.filter { it.type == TextPieceType.IMAGE.pieceType }

            val total = images.size
            // With no image pieces, the image service is never looked up.
            if (total == 0) return@coroutineScope

            Logger26.log("InteractTextParseUtils", "fetchImages total = $total")
            val fresco = getService<IHostFrescoHelper>()
            // There is one async per image, so the loads overlap and the single timeout covers all
            // of them together.
            val resultList = images.map { img ->
                async {
                    img.fetchFrescoImage(fresco)
                }
            }
            resultList.joinAll()
        }
    }
}
