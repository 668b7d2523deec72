/*
 * Runs as a Runnable whose run wraps dumpDiagnostics between TraceLogger begin and end calls.
 * dumpDiagnostics first checks that ServiceManager and its ICaptionKevaService exist, returning
 * early otherwise. It then clears translation state, the language cache and the caption draft.
 * Only after that, if CaptionDiagnosticsSetting is enabled, does it join the translation service's
 * translationParams into one line for DescLogHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.assem.CaptionMainActivityAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.aweme.translation.service.TranslationKevaServiceImpl
import com.ss.android.ugc.aweme.translation.service.TranslationLangKevaServiceImpl

/**
 * Resets caption and translation service state and, when enabled, logs the CLA diagnostic info.
 */
class CaptionDiagnosticsTask(private val assem: CaptionMainActivityAssem) : Runnable {
    fun dumpDiagnostics() {
        // the caption service may not be registered yet
        if (ServiceManager.get() == null || ServiceManager.get()
                .getService(ICaptionKevaService::class.java) == null
        ) return

        val captionService = ServiceManager.get().getService(ICaptionKevaService::class.java)

        TranslationKevaServiceImpl.getInstance().resetState()
        TranslationLangKevaServiceImpl.getInstance().clearCache()
        captionService.clearCaptionDraft()

        if (CaptionDiagnosticsSetting.isEnabled()) {
            try {
                // A null service or null params skip logging, and any exception while reading or
                // formatting is swallowed, so the resets above still stand.
                pluggableSpi(ITranslationService::class.java)?.translationParams?.let {
                    val translationDebugInfo = StringBuilder()
                        .append("cla_diagnostic_info: ")
                        .append('{')
                    // Entries are joined as key=value with a comma and space between them, so
                    // params {a=1, b=2} are written as cla_diagnostic_info: {a=1, b=2}.
                    it.onEachIndexed { index, entry ->
                        translationDebugInfo.append(entry.key).append('=')
                            .append(entry.value)
                        if (index < it.size - 1) {
                            translationDebugInfo.append(", ")
                        }
                    }
                    translationDebugInfo.append('}')
                    DescLogHolder.write(translationDebugInfo.toString())
                }
            } catch (exception: Exception) {
                // diagnostic logging failures are ignored
            }
        }
    }

    override fun run() {
        TraceLogger.begin("CaptionMainActivityAssem@56c0.onCreate\$1")
        try {
            dumpDiagnostics()
        } catch (throwable: Throwable) {
            // Only ignorable throwables are swallowed; any other propagates, and then the end
            // trace below is not reached.
            if (!throwable.isIgnorable()) {
                throw throwable
            }
        }
        TraceLogger.end("CaptionMainActivityAssem@56c0.onCreate\$1")
    }
}
