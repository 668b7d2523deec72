/*
 * Plays the one-time highlight fade for a language settings cell. After a 500 ms pause the alpha
 * animates to 0 over 600 ms, and then the view-model flag is cleared so the fade does not run
 * again.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LanguageVM

import kotlinx.coroutines.delay

suspend fun languageSettingsCell(
    state: LanguageCellState,
    animAlpha: Animatable<Float, AnimationVector1D>,
    vm: LanguageVM
) {
    TraceLogger.begin("LanguageSettingsCellKt@1860.LanguageSettingsCell\$2\$1")
    // When the flag is false, no delay or animation runs and only the empty trace section is
    // recorded.
    if (state.showHighlightAnimation) {
        delay(500)
        animAlpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 600)
        )
        // 播完动画后重置状态
        vm.setState { copy(showHighlightAnimation = false) }
    }
    TraceLogger.end("LanguageSettingsCellKt@1860.LanguageSettingsCell\$2\$1")
}
