/*
 * Adapts a download callback: on success it forwards the theme and music to `PhotoMvMusicAction`,
 * and on failure it runs `failCallback`. Each outcome is reported under `download_effect_end`,
 * with code 0 for success and -1 for failure.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.templatecore.templatedata.MvThemeData

class EffectDownloadListener7(
    private val failCallback: () -> Unit,
    private val mvMusicAction: PhotoMvMusicAction
) : EffectCallback4 {

    override fun onSuccess(
        mvTheme: MvThemeData,
        music: MusicModel?,
        themeDir: String?,
        authCheckSuccess: Boolean,
        needAuthForIntMusicId: Boolean
    ) {
        // Arguments pass through in the same order. `themeDir`, `authCheckSuccess` and
        // `needAuthForIntMusicId` arrive as `musicPath`, `isSupportCutMusic` and `isValid` in
        // `PhotoMvMusicAction`.
        mvMusicAction.invoke(
            mvTheme,
            music,
            themeDir,
            authCheckSuccess,
            needAuthForIntMusicId
        )
        MvNextErrorReporter.reportError(
            0, "download_effect_end", "download success"
        )
    }

    override fun onFailed() {
        CompileConfigLog.d("PhotoModule: download failed")
        MvNextErrorReporter.reportError(
            -1, "download_effect_end", "download failed"
        )
        failCallback()
    }

}
