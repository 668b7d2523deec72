/*
 * Reads the location-popup configuration from settings once and turns it into values the UI can
 * use directly. Texts are looked up through a fixed key-to-resource table; the helper also
 * supplies popup frequency limits and the open-settings style. Every public method goes through
 * config(), so the first call from any of them triggers the single settings read, and the cached
 * model is reused after that.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiDetailGPSConfigModel
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiDetailGPSFrequency
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiStarlingModel

class PoiGpsConfigHelper {
    companion object {
        /**
         * Passed to SettingsProvider.getValue as the fallback model. Its flags are false, its
         * lists and texts are empty, its numeric frequency fields are zero and the rest are null.
         */
        @JvmField
        val defaultConfig = PoiDetailGPSConfigModel(
            false,
            ArrayList(),
            ArrayList(),
            PoiStarlingModel("", "", "", "", "", ""),
            PoiDetailGPSFrequency(false, 0, 0, null, null, null),
            false,
            ""
        )

        /**
         * Kotlin lazy runs the settings read on the first access of value and keeps the result.
         * Later changes to the stored setting are not seen through config().
         */
        @JvmField
        val configValue: Lazy<PoiDetailGPSConfigModel> = lazy {
            SettingsProvider.getValue(PoiDetailGPSConfigModel::class.java, defaultConfig)
        }

        /**
         * If context is null or a configured key is empty or unmapped, that field comes back as an
         * empty string rather than null.
         */
        @JvmStatic
        fun getOpenSettingsText(context: Context?): PoiGpsOpenSettingsText {
            return PoiGpsOpenSettingsText().apply {
                title = getStarlingText(context, config().starlingKey.openSettingsTitleStarlingKey)
                content = getStarlingText(context, config().starlingKey.openSettingsContentStarlingKey)
                contentBold = getStarlingText(context, config().starlingKey.openSettingsContentBoldStarlingKey)
            }
        }

        @JvmStatic
        fun config(): PoiDetailGPSConfigModel = configValue.value

        /**
         * Resolves a key only through the fixed table below, so a key the table lacks yields an
         * empty string instead of failing. A null context, a null or empty key, and any exception
         * while reading the resource also give an empty string.
         */
        @JvmStatic
        fun getStarlingText(context: Context?, starlingKey: String?): String {
            if (context == null || starlingKey.isNullOrEmpty()) return ""
            return try {
                val resId = when (starlingKey) {
                    "integrateGPSPopup_poiDetailPage_popUp3_header" -> R.string.k8e
                    "integrateGPSPopup_poiDetailPage_popUp1_header" -> R.string.k8a
                    "integrateGPSPopup_poiDetailPage_popUp10_body" -> R.string.k89
                    "integrateGPSPopup_poiDetailPage_popUp_btn1" -> R.string.k8l
                    "integrateGPSPopup_poiDetailPage_popUp_btn2" -> R.string.k8m
                    "integrateGPSPopup_poiDetailPage_bottomToast_desc" -> R.string.k88
                    "integrateGPSPopup_poiDetailPage_bottomToast_btn" -> R.string.k87
                    "integrateGPSPopup_poiDetailPage_popUp2_bodyPlaceholder" -> R.string.k8c
                    "integrateGPSPopup_poiDetailPage_popUp1_body" -> R.string.k8_
                    "integrateGPSPopup_poiDetailPage_popUp2_body" -> R.string.k8b
                    "integrateGPSPopup_poiDetailPage_popUp3_body" -> R.string.k8d
                    "integrateGPSPopup_poiDetailPage_popUp4_body" -> R.string.k8f
                    "integrateGPSPopup_poiDetailPage_popUp5_body" -> R.string.k8g
                    "integrateGPSPopup_poiDetailPage_popUp6_body" -> R.string.k8h
                    "integrateGPSPopup_poiDetailPage_popUp7_body" -> R.string.k8i
                    "integrateGPSPopup_poiDetailPage_popUp8_body" -> R.string.k8j
                    "integrateGPSPopup_poiDetailPage_popUp9_body" -> R.string.k8k
                    "integrateGPSPopup_poiDetailPage_popUp_graphicLabel1" -> R.string.k8n
                    "integrateGPSPopup_poiDetailPage_popUp_graphicLabel2" -> R.string.k8o
                    else -> null
                }
                resId?.let { context.resources.getString(it) }.orEmpty()
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Copies the three popup frequency fields from the cached config into a fresh object on
         * each call.
         */
        @JvmStatic
        fun getPopupFrequency(): PoiGpsPopupFrequencyConfig {
            return PoiGpsPopupFrequencyConfig().apply {
                showOnce = config().frequency.popupShowOnce
                frequencyDays = config().frequency.popupFrequencyDays
                maxCloseCount = config().frequency.popupMaxCloseCount
            }
        }

        /**
         * Matches the configured string exactly: "popup" gives POPUP and "intro" gives INTRO. Any
         * other value, including a case variant such as "Intro", falls back to POPUP.
         */
        @JvmStatic
        fun getOpenSettingsStyle(): OpenSettingsStyle {
            val openSettingsStyle = config().openSettingsStyle
            if (openSettingsStyle == "popup") {
                return OpenSettingsStyle.POPUP
            }
            if (openSettingsStyle == "intro") {
                return OpenSettingsStyle.INTRO
            }
            return OpenSettingsStyle.POPUP
        }
    }
}
