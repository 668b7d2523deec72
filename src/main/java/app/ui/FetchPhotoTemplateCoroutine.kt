/*
 * Requests the single id held in TemplateIdHolder.value from the template panel, between matching
 * trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator

suspend fun fetchPhotoTemplateCoroutine(generator: Text2ImageGenerator): Any? {
    TraceLogger.begin("Text2ImageGenerator@4a7d.fetchEffect\$3");
    val list = listOf(TemplateIdHolder.value);
    val result = generator.fetchEffectList("photo_mode_text_image_template", list);
    TraceLogger.end("Text2ImageGenerator@4a7d.fetchEffect\$3");
    return result
}
