/*
 * Shows the not-interested bottom dialog for a feed item and sends its tracking events.
 * showNotInterestedPanel resolves an activity, may vibrate and configures a DialogBuilder. It then
 * picks a mode: mode 2 with a launched survey page when isDislikeSurveyEnabled holds, mode 2 with
 * a click logger when the item has an unblocked type-1 hashtag, and mode 3 otherwise. The survey
 * checks chain getDislikeSurveySchema and isSurveyEnabled over shared flags. The log methods
 * collect their parameters through EventParamsBuilder and send them with EventTracker43.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale

object DislikeHelper {
    /**
     * Held weakly so this process-wide object does not keep the view alive; nothing in this object
     * reads it.
     */
    var kitView: WeakReference<KitView>? = null

    var surveyFlag = false

    val lazyValue = lazy(DislikeLazyInit())

    /**
     * When the survey is enabled, the configured schema is used; otherwise the first template
     * whose id is "dislike_survey" supplies it, or null when none matches.
     */
    fun getDislikeSurveySchema(): String? {
        if (isSurveyEnabled()) {
            return DislikeSurveyConfig.schema.value as String?
        }
        return DislikeSurveyTemplates.templates.firstOrNull { it.id == "dislike_survey" }?.schema
    }

    fun isDislikeSurveyEnabled(): Boolean {
        val schema = getDislikeSurveySchema()
        // Example: an empty schema gives false whatever the flags are, while a schema with only
        // ShareChecker.flag set gives true.
        return !schema.isNullOrEmpty() && (DislikeSecondaryReasonFlag.enabled || isSurveyEnabled())
    }

    fun isSurveyEnabled(): Boolean {
        return KitChecker.enabled || ShareChecker.flag
    }

    /**
     * A null aweme logs nothing here, whereas logDislikeToastClick still logs with a null
     * group_id.
     */
    fun logCreaterAndSoundPanelShow(aweme: Aweme?) {
        if (aweme == null) return
        val builder = EventParamsBuilder()
        builder.sanitizedParam("group_id", aweme.aid)
        EventTracker43.trackEventAll("dislike_creater_and_sound_panel_show", builder.params)
    }

    fun logDislikeToastClick(aweme: Aweme?, enterFrom: String?, enterMethod: String?) {
        val builder = EventParamsBuilder()
        builder.sanitizedParam("group_id", aweme?.aid)
        builder.sanitizedParam("enter_from", enterFrom)
        builder.sanitizedParam("enter_method", enterMethod)
        EventTracker43.trackEventAll("dislike_toast_click", builder.params)
    }

    fun logDislikeToastShow(aweme: Aweme, enterFrom: String?, enterMethod: String?) {
        val builder = EventParamsBuilder()
        builder.sanitizedParam("group_id", aweme.aid)
        builder.sanitizedParam("enter_from", enterFrom)
        builder.sanitizedParam("enter_method", enterMethod)
        EventTracker43.trackEventAll("dislike_toast_show", builder.params)
    }

    fun showNotInterestedPanel(context: Context?, aweme: Aweme?, enterFrom: String?, enterMethod: String?, element: String?) {
        // Without an activity the whole method does nothing, including the vibration.
        val activity: Activity? = context.findActivity()
        if (activity != null) {
            if (SettingsManager.LIZLLL().LIZ("dislike_toast_vibrate", true)) {
                VibratorHelper(context).playPattern(0)
            }

            val dialog = DialogBuilder(activity)
            dialog.setThemeRes(R.style.x2)
            dialog.params.displayType = 0
            // enterFrom is only used as the message; the logs and page parameters below receive
            // enterMethod as enter_from and element as enter_method.
            dialog.setMessage(enterFrom)
            dialog.setBottomMargin(NumberUtils.roundToInt(DimenUtils.dpToPx(72)))
            dialog.setTitle { }

            val modDislikeSurveyEnabled = isDislikeSurveyEnabled()

            if (modDislikeSurveyEnabled) {
                // Mode 2 with the kao sub-message is shared with the hashtag path; mode 3 is left
                // for the case where neither applies.
                dialog.params.mode = 2
                dialog.setSubMessageRes(R.string.kao)
                val callback = DislikeDialogCallback(
                    activity,
                    aweme,
                    enterMethod,
                    element,
                    dialog
                )
                dialog.params.listener = callback
                val schema = getDislikeSurveySchema()
                // The schema is read again here. The page opens only when it is non-null, while
                // the callback and the show event are kept either way.
                if (schema != null) {
                    DislikeAwemeHolder.aweme = aweme
                    val sparkContext = SparkContext()
                    sparkContext.LJJLIIIJL(schema)
                    if (isSurveyEnabled()) {
                        // The bridge module is added only under isSurveyEnabled, not when the
                        // survey was enabled by DislikeSecondaryReasonFlag alone.
                        sparkContext.LJIL(BridgeConfig::class.java, SparkBridgeModule())
                    }
                    sparkContext.LJJJLL("aweme_id", aweme?.aid ?: "")
                    sparkContext.LJJJLL("enter_from", enterMethod ?: "")
                    sparkContext.LJJJLL("enter_method", element ?: "")
                    sparkContext.LJJJJLL(SparkCloseCallback())
                    SparkLauncher(activity, sparkContext).launch()
                }
                if (aweme != null) {
                    logDislikeToastShow(aweme, enterMethod, element)
                }
            } else {
                // The reason panel is offered for the first hashtag that is not blocked
                var handled = false
                if (aweme != null) {
                    val textExtra: List<TextExtraStruct>? = aweme.textExtra
                    if (textExtra != null) {
                        for (struct in textExtra) {
                            if (struct.type == 1) {
                                val blockedWords = FilterKeywordBlockedWords.getBlockedWords()
                                val hashTagName = struct.hashTagName
                                // Names are lowercased with Locale.ROOT before lookup, so "Cats"
                                // is checked as "cats" and is skipped only on an exact match in
                                // the blocked list.
                                if (blockedWords.indexOf(hashTagName?.lowercase(Locale.ROOT)) < 0) {
                                    dialog.params.mode = 2
                                    dialog.setSubMessageRes(R.string.kao)
                                    var selectedElement = element

                                    val modDislikeWithReason = SettingsManager2.getPrimaryProvider()
                                        .getInt(31744, 0, "m_dislike_with_reason", false)

                                    // A setting value of 1 replaces element with
                                    // "last_panel_submit" in both the show and the click event;
                                    // any other value keeps element.
                                    if (modDislikeWithReason == 1) {
                                        selectedElement = "last_panel_submit"
                                    }

                                    dialog.params.listener = View.OnClickListener {
                                        logDislikeToastClick(aweme, enterMethod, selectedElement)
                                    }
                                    logDislikeToastShow(aweme, enterMethod, selectedElement)
                                    handled = true
                                    break
                                }
                            }
                        }
                    }
                }
                // Reached when there is no item, no text extras, no type-1 entry, or only blocked
                // hashtags; mode 3 then drops the custom view.
                if (!handled) {
                    dialog.params.mode = 3
                    dialog.params.customView = null
                }
            }
            SheetTracker.track(dialog, "not_interested_bottomwindow")
            dialog.show()
        }

    }

}
