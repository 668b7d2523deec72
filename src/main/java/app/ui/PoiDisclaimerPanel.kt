/*
 * Shows a bottom sheet with a third-party location disclaimer whose logo, title, subtitle, content
 * lines and button labels come from a settings value. Each content line may hold "%s"
 * placeholders, which are filled with clickable link spans that open URLs. The primary button
 * depends on the disclaimer type. It logs a click event and passes the callback true for a claim
 * or false for an IAB service. A show event is logged after the sheet is shown. Both tracking
 * methods build an ordered map from enter_from and enter_method and then merge in accepted keys
 * from an optional JSON string.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.poi.experiment.PoiThirdPartyDisclaimerSettings
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

internal object PoiDisclaimerPanel {
    /**
     * The settings value is read on the first access to disclaimerData and reused for later
     * panels.
     */
    private val disclaimerLazy = LazyFactory2.create {
        PoiThirdPartyDisclaimerSettings.getSettingValue()
    }

    val disclaimerData: PoiThirdPartyDisclaimerSettings.DisclaimerData
        get() = disclaimerLazy.value

    fun showDisclaimer(context: Context, fragmentManager: FragmentManager, disclaimerType: DisclaimerType2, enterFrom: String, enterMethod: String, eventParam: String?, disclaimerClickCallback: ((Boolean) -> Unit)? = null) {
        // A value of 1 turns on the new interaction, which makes the sheet neither draggable nor
        // closable with the back button.
        val showNewInteraction = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_disclaimer_interaction_opt", true) == 1
        val builder = SheetBuilder()
        // useLogo is nullable, so only an explicit true adds the icon; null or false leaves the
        // sheet without one.
        if (disclaimerData.useLogo == true) {
            val isLightLogo = PoiThirdPartyDisclaimerSettings.getSettingValue().logoKey == "Data_Privacy_Light"
            builder.icon = DrawableBuilder().apply {
                resId = R.drawable.o4
            }.build(context)
            builder.iconStyle = 2
        }
        disclaimerData.title?.let { builder.title = it }
        disclaimerData.subTitle?.let { builder.description = it }
        val cells = mutableListOf<ActionItem5>()
        disclaimerData.contentList?.forEachIndexed { index, content ->
            if (index == 0 && disclaimerType == DisclaimerType2.CLAIM) {
                return@forEachIndexed
            }
            // Entries without a format string produce no cell.
            val contentFormat = content.contentFormat ?: return@forEachIndexed
            // Highlight words without a name are dropped, and a name may come paired with a null
            // url.
            val links = content.highLightWords
                ?.mapNotNull { it.name?.let { name -> name to it.url } } ?: emptyList()
            val newFormat = if (links.isEmpty()) contentFormat else {
                // Token i is followed by link i. For "Read %s and %s." with two links, the parts
                // are "Read ", link0, " and ", link1, "." If the format has no placeholder, one
                // link is appended after the whole text. Links beyond the token count are dropped.
                val tokens = contentFormat.split("%s")
                val sb = mutableListOf<CharSequence>()
                tokens.forEachIndexed { index, str ->
                    sb += str
                    links.getOrNull(index)?.let { (title, url) ->
                        sb += SpanBuilder().apply {
                            text = title
                            size = 42
                            bold = false
                            style = 5
                            clickable = true
                            onClick = { _ ->
                                val user = context
                                user.openUrl(url)
                            }
                        }.build(context)
                    }
                }
                // TextUtils.concat keeps the spans of the link parts, so their click handlers
                // survive in the joined text.
                TextUtils.concat(*sb.toTypedArray())
            }
            cells += ActionItem5(newFormat, content.hasDot)
        }
        // With no content cells, setCells is never called.
        if (!cells.isEmpty()) {
            builder.setCells(cells)
        }

        when (disclaimerType) {
            DisclaimerType2.CLAIM -> {
                builder.setPrimaryButton(disclaimerData.clickBtnWord) {
                    trackButtonClick(enterFrom, enterMethod, eventParam, "agree")
                    disclaimerClickCallback?.invoke(true)
                }
            }
            DisclaimerType2.IAB_SERVICE -> {
                builder.setPrimaryButton(disclaimerData.jumpBtnWord) {
                    trackButtonClick(enterFrom, enterMethod, eventParam, "view")
                    disclaimerClickCallback?.invoke(false)
                }
            }
        }

        builder.draggable = true
        val sheet = builder.build()
        // This overrides the builder's draggable true set above: the sheet can be dragged and
        // dismissed with back only when the new interaction is off.
        val draggable = !showNewInteraction
        sheet.sheet.draggable = draggable
        sheet.sheet.hideable = false
        sheet.sheet.dismissOnBackPress = draggable
        sheet.sheet.cancelListener = DismissReportListener3(enterFrom, enterMethod, eventParam, null)
        sheet.sheet.dismissListener = MultiDismissListener3(null)
        // The fixed tag names the sheet inside the given fragment manager.
        sheet.sheet.show(fragmentManager, "poi_third_party_disclaimer")

        trackShowPanel(enterFrom, enterMethod, eventParam)
    }

    private fun trackShowPanel(enterFrom: String, enterMethod: String, eventParam: String?) {
        // A LinkedHashMap keeps the insertion order, so enter_from and enter_method come first. An
        // accepted JSON key with the same name replaces the earlier value.
        val eventParams: HashMap<String, String> = LinkedHashMap()
        EventParamHelper.putParam("enter_from", enterFrom, eventParams)
        EventParamHelper.putParam("enter_method", enterMethod, eventParams)
        // Copy the extra JSON params into the event, ignoring malformed input
        if (eventParam != null) {
            // If JSONObject parsing throws, no extra keys are added and the show event is still
            // sent.
            runCatching {
                val json = JSONObject(eventParam)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (EventKeyFilter.isValidKey(key)) {
                        // Every value is stored as its string form. For example, {"a":1,"b":"x"}
                        // adds a="1" and b="x".
                        json.opt(key)?.let { eventParams[key] = it.toString() }
                    }
                }
            }
        }
        EventTracker43.trackEventAll("show_disclaimer_panel", eventParams)
    }

    /**
     * Called from the sheet's buttons with "agree" or "view" as the button name.
     */
    fun trackButtonClick(enterFrom: String, enterMethod: String, eventParam: String?, buttonName: String) {
        val eventParams: HashMap<String, String> = LinkedHashMap()
        EventParamHelper.putParam("enter_from", enterFrom, eventParams)
        EventParamHelper.putParam("enter_method", enterMethod, eventParams)
        EventParamHelper.putParam("button_name", buttonName, eventParams)
        // Copy the extra JSON params into the event, ignoring malformed input
        if (eventParam != null) {
            runCatching {
                val json = JSONObject(eventParam)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (EventKeyFilter.isValidKey(key)) {
                        json.opt(key)?.let { eventParams[key] = it.toString() }
                    }
                }
            }
        }
        EventTracker43.trackEventAll("click_disclaimer_panel", eventParams)
    }
}
