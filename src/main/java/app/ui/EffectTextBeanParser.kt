/*
 * Reads the layout config from effect_text.json in the effect's unzipped directory and passes it,
 * with the bean and resources, to EffectTextParseLambda on the background dispatcher. Standard
 * text configs are skipped, and every exit closes the trace section opened on entry.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.editSticker.text.bean.OuterEffectTextLayoutConfig
import java.io.File

/**
 * 协程：读取花字资源目录中的 effect_text.json，解析出布局配置后交给 EffectTextParseLambda 处理。
 */
internal class EffectTextBeanParser(
    private val bean: EffectBean,
    private val resources: List<EffectResource>,
    private val context: Context
) {
    suspend operator fun invoke() {
        TraceSection.begin("EffectTextBean@5b1.parseEffectTextRes\$2")
        try {
            if (bean.textConfig.ifStandard) {
                // The trace is ended here because the early return skips the closing call at the
                // bottom.
                TraceSection.end("EffectTextBean@5b1.parseEffectTextRes\$2")
                return
            }
            val jsonFile = bean.effect.getUnzipPath() + File.separator + "effect_text.json"
            val file = FileReaderWrapper(jsonFile)
            val config = AppServices.jsonParser().fromJson(file, OuterEffectTextLayoutConfig::class.java)
            CoroutineLauncher.runIn(
                AppDispatchers.background,
                EffectTextParseLambda(resources, bean, config, context, null)
            )
        } catch (e: Exception) {
            // Failures are only reported, and control then falls through to close the trace.
            AppServices.errorReporter()?.report(e)
        }
        TraceSection.end("EffectTextBean@5b1.parseEffectTextRes\$2")
    }
}
