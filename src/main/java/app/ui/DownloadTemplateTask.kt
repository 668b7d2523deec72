package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Resolves the template for the given id using the context's shoot way.
 */
suspend fun downloadTemplateTask(
    chosenResultImpl: PhotoModeTemplateChosenResultImpl,
    imagesDir: String,
    ctx: ShortVideoContext,
): Any? {
    // The trace section is not ended if resolveTemplateModel throws.
    TraceSection.begin("PhotoModeTemplateChosenResultImpl@e1dd.startUseTemplate\$1\$downloadTemplateTask\$1")
    val shootWay = ctx.shootWay
    // The shoot way comes from the context at call time.
    val result = chosenResultImpl.resolveTemplateModel(imagesDir, shootWay)
    TraceSection.end("PhotoModeTemplateChosenResultImpl@e1dd.startUseTemplate\$1\$downloadTemplateTask\$1")
    return result
}
