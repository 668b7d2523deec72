/*
 * Forwards the caller's typeface id list unchanged to the typeface panel, an empty list included,
 * between matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator

suspend fun fetchTypefaceCoroutine(generator: Text2ImageGenerator, typefaceIds: List<String>): Any? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$2");
    val result = generator.fetchEffectList("text_template_typeface", typefaceIds);
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$2");
    return result
}
