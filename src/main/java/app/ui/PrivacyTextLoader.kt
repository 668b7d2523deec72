/*
 * Sets privacyTextState to the privacy text from IPNSChangeRegionService, looked up through
 * pluggableSpi. If either is null, the state gets an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class PrivacyTextLoader(private val privacyTextState: MutableValue<String>) {
  suspend fun load() {
    TraceLogger.begin("ComposeLoginRichTextKt@8a09.rememberPrivacyText$1$1")
    privacyTextState.value = pluggableSpi(
        IPNSChangeRegionService::class.java)?.getPrivacyText() ?: ""
    TraceLogger.end("ComposeLoginRichTextKt@8a09.rememberPrivacyText$1$1")
  }
}
