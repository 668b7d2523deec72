/*
 * Requests the single id held in StickerIdHolder.value from the emphasis panel, between matching
 * trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator

suspend fun fetchPhotoEmphasisCoroutine(generator: Text2ImageGenerator): Any? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$5");
    val list = listOf(StickerIdHolder.value);
    val result = generator.fetchEffectList("photo_mode_text_image_emphasis", list)
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$5");
    return result
}
