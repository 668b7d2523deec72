/*
 * Builds one DubbingParams task that describes a post's text-to-speech dubbing. It records whether
 * any TTS tracks exist, whether one matches the system language, and which voice type applies.
 * Each part is gated by its own flag.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

class DubbingVoiceProvider : PhotoModeTaskProvider {
    override fun createTasks(
        contextRef: WeakReference<Context>?,
        aweme: Aweme,
        enterFrom: String?,
        timeout: Long
    ): List<out EventParam3>? {
        val hasTts = aweme.audio?.ttsInfos?.takeIf { it.isNotEmpty() } != null
        val systemLanguage = TranslationServiceProxy.instance.getSystemLanguage()
        val autoDubbingSupported = if (OptionFlagGate.isEnabled()) AutoDubbingServiceHolder.getService()
            ?.isAutoDubbingAvailable(aweme) == true else false
        // The language match is forced false when its gate is off or auto dubbing is available,
        // and languageText is then left empty.
        val languageMatch = if (!TtsLanguageGate.isEnabled() || autoDubbingSupported) {
            false
        } else {
            aweme.audio?.ttsInfos?.any { it.languageCode == systemLanguage } ?: false
        }
        val languageText = if (languageMatch) systemLanguage else ""
        val voiceInfo = if (SettingHolderR2.isEnabled()) aweme.audio?.ttsInfos?.firstOrNull {
            it.languageCode == TranslationServiceProxy.instance.getSystemLanguage()
        } else null
        // voiceType stays null when SettingHolderR2 is off or no track matches the system
        // language.
        val voiceType = if (SettingHolderR2.isEnabled()) voiceInfo?.voiceType else null

        return listOf(DubbingParams(if (hasTts) 1 else 0, if (languageMatch) 1 else 0, languageText, voiceType))
    }

}
