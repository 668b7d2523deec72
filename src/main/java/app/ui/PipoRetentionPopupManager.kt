/*
 * Resolves, shows and tracks a retention popup for a Spark page. parseRetentionPopupConfig reads
 * the page URI. It first tries a popup named in the URI, looked up in the global retention config,
 * and then falls back to JSON carried in the URI, creating the tracker along the way.
 * showRetentionPopup then gates on the enable switch and frequency control, finds a Context, and
 * hands off to showPopup, whose buttons route to handleButtonAction. Shown and tap events use the
 * tracker, so parse must run first for anything to be reported. Frequency state lives in
 * RetentionFreqState and is shared by all instances.
 */
package app.ui

import android.content.Context

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionButtonConfig
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionPopupConfig
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoRetentionFreqControl

import java.net.URLDecoder

class PipoRetentionPopupManager {
    /**
     * Replaced on each parse that gets past the enable check; it stays null until then.
     */
    var tracker: RetentionEventRequest? = null

    fun parseRetentionPopupConfig(context: SparkContext?): PipoRetentionPopupConfig? {
        return try {
            val config = PipoRetentionConfigHolder.getConfig()
            if (!config.enable) return null

            // When the context or LJIJ yields null, uri is null, both query lookups give null, and
            // the method returns null after still creating a tracker.
            val uri = context?.LJIJ()?.let { UriParser.parse(it, "parsePipoRetentionPopup") }
            tracker = RetentionEventRequest(uri)

            val popupName = uri?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    it,
                    "pipo_retention_popup"
                )
            }
            // A name with no matching entry in the configs map falls through to the JSON path.
            if (StringUtils.isNotEmpty(popupName)) {
                // Look up the config by its name in the configs map
                val popupConfig = config.configs?.get(popupName)
                if (popupConfig != null) {
                    // Title, content and button texts are treated as string resource names and
                    // resolved through getStringByName. Action types are copied unchanged, and
                    // absent buttons stay null.
                    return popupConfig.let {
                        PipoRetentionPopupConfig(
                            titleText = getStringByName(it.titleText),
                            contentText = getStringByName(it.contentText),
                            primaryButton = it.primaryButton?.let { btn ->
                                PipoRetentionButtonConfig(getStringByName(btn.btnText), btn.actionType)
                            },
                            secondaryButton = it.secondaryButton?.let { btn ->
                                PipoRetentionButtonConfig(getStringByName(btn.btnText), btn.actionType)
                            },
                        )
                    }
                }
            }

            // Fallback: full config passed as URL-encoded JSON
            val popupJson = uri?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    it,
                    "pipo_retention_popup_json"
                )
            }
            if (popupJson.isNullOrEmpty()) return null
            // JSON texts are used literally and are not resolved as resource names.
            GsonHelper.fromJson(URLDecoder.decode(popupJson, "UTF-8"), PipoRetentionPopupConfig::class.java) as PipoRetentionPopupConfig
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            PipoEventReporter.reportThrowable("214", e)
            null
        }
    }

    fun showRetentionPopup(
        popupView: PopupView,
        popupConfig: PipoRetentionPopupConfig,
        retentionPopupName: String?,
    ): Boolean {
        return try {
            val config = PipoRetentionConfigHolder.getConfig()
            if (!config.enable) return false
            // isFrequencyLimited records a show whenever it returns false. Because this happens
            // before the context check, a call that then returns false for a missing context still
            // counts as a show.
            config.freqControl?.let { if (isFrequencyLimited(it)) return false }

            // Only these two PopupView kinds yield a Context; any other kind shows nothing and
            // returns false.
            val context: Context? = when (popupView) {
                is SparkPopup -> popupView.context
                is SparkActivity -> popupView
                else -> null
            }

            if (context != null) {
                showPopup(context, popupView, popupConfig, retentionPopupName)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            PipoEventReporter.reportThrowable("215", e)
            false
        }
    }

    fun showPopup(
        context: Context,
        popupView: PopupView,
        config: PipoRetentionPopupConfig,
        retentionPopupName: String?,
    ) {
        val builder = TextSheetBuilder(context)
        builder.setTitle2(config.titleText)
        builder.setMessage(config.contentText)
        // Cancelable is off, so the dialog is meant to close through the button actions wired
        // below.
        builder.cancelable = false

        PipoRetentionExpanderKt.whenever(builder) { dialog: CoinTaskDialog, btn: PipoRetentionButtonConfig ->
            handleButtonAction(btn, dialog, popupView)
        }

        CoinTaskDialog(builder).show()

        // No shown event is sent when parse never created a tracker.
        tracker?.let {
            it.reportRetentionEvent(
                eventType = "shown",
                retentionPopupName = retentionPopupName,
            )
        }
    }

    /**
     * CONTINUE and any unknown action type only dismiss the dialog; FINISH also closes the popup
     * view. The tap is reported in every case with the raw actionType.
     */
    fun handleButtonAction(btn: PipoRetentionButtonConfig, dialog: CoinTaskDialog, popupView: PopupView) {
        when (btn.actionType) {
            RetentionActionType.CONTINUE.value -> dialog.dismiss(null)
            RetentionActionType.FINISH.value -> {
                dialog.dismiss(null)
                popupView.close()
            }
            else -> dialog.dismiss(null)
        }
        tracker?.let {
            it.reportRetentionEvent(
                eventType = "button_tap",
                buttonType = btn.actionType,
            )
        }
    }

    companion object {
        // Returns true once the popup has been shown timesLimit times within the last `within` seconds
        @JvmStatic
        fun isFrequencyLimited(freqControl: PipoRetentionFreqControl): Boolean {
            // A missing or non-positive within or timesLimit switches the limit off entirely.
            val within = freqControl.within ?: return false
            if (within <= 0) return false
            val timesLimit = freqControl.timesLimit ?: return false
            if (timesLimit <= 0) return false

            val now = System.currentTimeMillis()
            // A lastShowTime of 0 is treated as no recorded show.
            if (RetentionFreqState.lastShowTime == 0L) {
                RetentionFreqState.lastShowTime = now
                RetentionFreqState.showCount = 1
                return false
            }
            // The window is measured from the last allowed show, not the first. For example, with
            // within=60 and timesLimit=2: a show at 0s sets count 1; at 10s, count goes to 2; at
            // 20s the call returns true and state is unchanged; at 71s, 61s have passed since 10s,
            // so count resets to 1.
            return if (now - RetentionFreqState.lastShowTime <= within * 1000L) {
                if (RetentionFreqState.showCount < timesLimit) {
                    RetentionFreqState.lastShowTime = now
                    RetentionFreqState.showCount++
                    false
                } else {
                    true
                }
            } else {
                RetentionFreqState.lastShowTime = now
                RetentionFreqState.showCount = 1
                false
            }
        }

        @JvmStatic
        fun getStringByName(name: String?): String? {
            // Null or empty names come back unchanged. Any other name is looked up as a string
            // resource in the app package, and any exception from the lookup is logged, reported
            // with the same code parse uses, and turns into null.
            if (name.isNullOrEmpty()) return name
            return try {
                AppResourcesProvider.getResources().getString(
                    ResourceIdHelper.getIdentifier(
                        AppResourcesProvider.getResources(),
                        name,
                        "string",
                        AppInfo.getPackageName()
                    )
                )
            } catch (e: Throwable) {
                ExceptionLogger.log(e)
                PipoEventReporter.reportThrowable("214", e)
                null
            }
        }
    }
}
