/*
 * Looks up a local path for a template's main image and stores it in textImageInfo.imgPath,
 * returning Unit on success or null when no path comes back.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import com.ss.android.ugc.aweme.texttoimage.Text2ImageInfo

suspend fun fetchTemplateImageCoroutine(generator: Text2ImageGenerator, textImageInfo: Text2ImageInfo): Unit? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$1\$1");
    // The key is templateIds.toString() alone, without the "image_sticker" suffix, so this lookup
    // and the sticker lookup use different keys.
    val path = generator.fetchEffectPath(textImageInfo.url ?: "", textImageInfo.templateIds.toString(), true);
    val result = if (path != null) {
        textImageInfo.imgPath = path
        ToolsLog.error("testerlalaha", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("image list: ").append(textImageInfo.url).append(' ').append(textImageInfo.imgPath)))
        Unit
    } else {
        null
    }
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$1\$1");
    return result
}
