/*
 * Restores an auto-cut template from a file path as a suspend call, after setting a mode and
 * clearing the current music source.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import kotlinx.coroutines.suspendCancellableCoroutine

object AutoCutTemplateRestoreLambda {
    @JvmStatic
    suspend fun restoreAutoCutTemplate(
        filePath: String,
        mode: Int,
        themeData: AutoCutThemeData
    ) = suspendCancellableCoroutine { callback ->
        ActivityConfig2.setMode(2)
        MusicSourceManager.setCurrent(null)
        // The caller stays suspended until TemplateCutListener resumes this continuation or the
        // coroutine is cancelled.
        CutSourceFactory.load(
            CutSource(filePath, CutSourceType.URL),
            ServiceLocator30.application,
            "",
            false,
            mode,
            AutoCutThemeHelper.isEnabled(themeData),
            TemplateCutListener(callback),
            null,
            null
        )
    }
}
