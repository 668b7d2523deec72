/*
 * Looks up a local path for a template element's image sticker and stores it in config.imgPath,
 * returning Unit on success or null when no path comes back.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.TemplateEleConfig
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import com.ss.android.ugc.aweme.texttoimage.Text2ImageInfo

suspend fun fetchImageStickerCoroutine(generator: Text2ImageGenerator, config: TemplateEleConfig, textImageInfo: Text2ImageInfo): Unit? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$1\$2\$1");
    // The key is templateIds followed by "image_sticker", so templateIds rendering as "12" gives
    // "12image_sticker"; a null url is sent as "".
    val path = generator.fetchEffectPath(config.url ?: "", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(textImageInfo.templateIds).append("image_sticker")), true);
    val result = if (path != null) {
        config.imgPath = path
        ToolsLog.error("testerlalaha", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("image list: ").append(config.url).append(' ').append(config.imgPath)))
        Unit
    } else {
        null
    }
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$1\$2\$1");
    return result
}
