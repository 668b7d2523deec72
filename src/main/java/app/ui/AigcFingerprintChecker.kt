/*
 * Decides whether the AIGC fingerprint step may run for a publish model, builds unique IDs, and
 * starts a background retry of the fingerprint key download when no key is held.
 * canRunAigcFingerprint combines a settings allowlist, the labels from
 * FunctionRegistry.resolveAigcLabel, the model's label type, its creation mode, a switch and the
 * presence of fingerprintKey. fingerprintKey is volatile shared state that hasFingerprintKey,
 * canRunAigcFingerprint and launchDownloadRetry all read.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.random.Random

object AigcFingerprintChecker {

    @Volatile
    var fingerprintKey: String = ""

    fun generateUniqueId(): String {
        val id = AigcConfigHolder.getConfig().businessId
        // Seconds, not milliseconds.
        val timeMillis = (System.currentTimeMillis() / 1000L)
        val random = Random.nextInt(0, 1000000)

        val idStr = timeMillis.toString()
        // Zero-padded to six digits, so businessId "a", seconds 123 and random 42 give
        // "a123000042".
        val randomStr = String.format("%06d", random)
        return StringBuilder().append(id).append(idStr).append(randomStr).toString()
    }

    fun canRunAigcFingerprint(model: VideoPublishEditModel, isSuccess: Boolean): Boolean {
        val allowlistValue = SettingsManager.getInstance().getValue(
            "allowlist_for_aigc_fingerprint",
            Array<String>::class.java,
            null
        ) as? Array<String>
        // A missing setting becomes an empty list, so the label check below fails for any
        // non-empty label list.
        val allowList = allowlistValue?.toList() ?: emptyList()
        // Resolution runs even when later conditions fail, and it writes into the model's
        // aigcExtraModel; .second is the list of secondary provider names.
        val aigcLabel = FunctionRegistry.resolveAigcLabel(model) {
            AigcPreDetectDetectedImpl(isSuccess)
        }.second
        // True only when there is at least one label and every label is in the allowlist; null
        // labels give false.
        val containsAigcLabel = aigcLabel?.let { labels ->
            labels.isNotEmpty() && allowList.containsAll(labels)
        } ?: false
        // Both checks are always evaluated
        val isAigcLabelType = (model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType == 2) or EditModelSync.isAigcContent(model)
        val hasFingerprintKey = hasFingerprintKey()

        // All five conditions must hold.
        return model.getCreationMode() == 1 &&
            AiFingerprintSwitch.isEnabled() &&
            isAigcLabelType &&
            hasFingerprintKey &&
            containsAigcLabel
    }

    fun hasFingerprintKey(): Boolean = EmptyStringChecker.isNotEmpty(fingerprintKey)

    fun launchDownloadRetry() {
        // The retry runs only while the key is still empty.
        if (hasFingerprintKey()) return
        val count = AigcConfigHolder.getConfig().downloadRetryCnt
        val scope = CoroutineScopeFactory.create(Dispatchers2.IO)
        CoroutineLauncher4.launch(scope, null, null, FingerprintDownloadRetry(count, null), 3)
    }
}
