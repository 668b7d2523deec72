/*
 * Wraps one effect id in a single-element list and requests it from the emphasis panel, between
 * matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator

suspend fun fetchEmphasisListCoroutine(generator: Text2ImageGenerator, effectId: String): Any? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$4\$1");
    val list = listOf(effectId);
    val result = generator.fetchEffectList("photo_mode_text_image_emphasis", list);
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$4\$1");
    return result
}
