/*
 * Reads a JSON layout config to decide, for each link-mic window, which UI element types go into
 * each screen slot, and reads a few per-window display flags. Every lookup starts from configJson.
 * getMapOfViewElement maps a window id to a style name through "window_style" and picks one of
 * three layout tables. It then descends into the entry for the requested view type and runs each
 * slot array through parseElements, which filters element names by the window's identity. The
 * remaining methods read one per-window key from configJson each, and every public lookup catches
 * exceptions and falls back to null or false.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONArray
import org.json.JSONObject
import alrelin.linkmic.common.PosIdentity

class LayoutBizConfigController {

    companion object {
        val defaultInstance: LayoutBizConfigReader = LayoutBizConfigReader()
        /**
         * Backing value for configJson; the window_style, public_screen_align and flag tables
         * below are all read from this object on each call.
         */
        val configJsonLazy: DeferredValue2<JSONObject> = LazyFactory2.create<JSONObject>(
            LazyFactory.getArr(386)
        )

        /**
         * Layout table used when neither the preview branch nor the special-room branch in
         * getMapOfViewElement applies.
         */
        val defaultLayoutLazy: DeferredValue2<JSONObject> = LazyFactory2.create<JSONObject>(
            LayoutLazyFactory.getArr(266)
        )

        /**
         * Layout table chosen when the preview is on top and the preview-page setting allows
         * layouts there; it takes priority over the other two tables.
         */
        val previewLayoutLazy: DeferredValue2<JSONObject> = LazyFactory2.create<JSONObject>(
            LayoutLazyFactory.getArr(267)
        )

        /**
         * Layout table chosen when isSpecialRoom() is true and the preview branch was not taken.
         */
        val alternateLayoutConfig: DeferredValue2<JSONObject> = createLazyValue(
            LayoutLazyFactory.getArr(265)
        )

        val configJson: JSONObject
            get() = configJsonLazy.getValue()

        /**
         * Turns a JSON array of element names into element types, skipping names ElementTypeLookup
         * cannot resolve and keeping array order. Identity type 2 is filtered: with a background
         * board only LETS_DANCE_MAIN_SPOT survives, and without one control falls through to the
         * board filter below. Any other identity type keeps every resolved element. Example: type
         * 2, no background board, identity.value not equal to the showdown title, and entries
         * resolving to NOTICEBOARD_TAG, BOARD_CONTENT, BORDER give [NOTICEBOARD_TAG, BORDER].
         */
        fun parseElements(array: JSONArray, identity: PosIdentity, existsBackgroundBoard: Boolean): List<ElementType3> {
            val result = mutableListOf<ElementType3>()
            val length = array.length()
            when {
                identity.type == 2 -> {
                    // There is no else here, so type 2 without a background board leaves this when
                    // and reaches the board filtering after it.
                    if (existsBackgroundBoard) {
                        for (index in 0 until length) {
                            val candidate = ElementTypeLookup.find(array.optString(index))
                            if (candidate != null && candidate == ElementType3.LETS_DANCE_MAIN_SPOT) {
                                result.add(candidate)
                            }
                        }
                        return result
                    }
                }
                identity.type != 2 -> {
                    for (index in 0 until length) {
                        val candidate = ElementTypeLookup.find(array.optString(index))
                        if (candidate != null) {
                            result.add(candidate)
                        }
                    }
                    return result
                }
            }

            // With no showdown service the comparison is against null, so a null identity.value
            // picks GUEST_SHOWDOWN and any other value picks NOTICEBOARD.
            val boardType = if (identity.value == GuestShowdownServiceProvider.guestShowdownService?.contentTitle) {
                BoardType.GUEST_SHOWDOWN
            } else {
                BoardType.NOTICEBOARD
            }
            val boardTypes = when (boardType) {
                BoardType.NOTICEBOARD -> ListUtils16.fromArray(
                    arrayOf(
                        ElementType3.NOTICEBOARD_VIEW,
                        ElementType3.NOTICEBOARD_TAG,
                        ElementType3.BORDER
                    )
                )
                BoardType.GUEST_SHOWDOWN -> ListUtils16.fromArray(
                    arrayOf(
                        ElementType3.BOARD_CONTENT,
                        ElementType3.BORDER
                    )
                )
                // The check above only yields NOTICEBOARD or GUEST_SHOWDOWN; this branch keeps the
                // when exhaustive and would drop every element.
                BoardType.UNKNOWN -> {
                    emptyList()
                }
            }

            // Re-reads the array and keeps only resolved types found in the allowed list, in array
            // order; a name repeated in the array is added each time it appears.
            for (index in 0 until length) {
                val candidate = ElementTypeLookup.find(array.optString(index))
                if (candidate != null && boardTypes.contains(candidate)) {
                    result.add(candidate)
                }
            }
            return result
        }

        /**
         * Builds the slot-to-elements map for one window and view type and returns it with the
         * resolved style name, or null when any stage of the lookup is missing. The stages run in
         * order: window id, style from "window_style", layout table, style entry, view-type entry,
         * then the slot arrays.
         */
        fun getMapOfViewElement(windowId: String?, layoutBizViewType: LayoutBizViewType, identity: PosIdentity, existsBackgroundBoard: Boolean): Pair<String, Map<LayoutSlot, List<ElementType3>>>? {
            try {
                logDebug(
                    "LayoutBizConfigController",
                    "getMapOfViewElement windowId=$windowId layoutBizViewType=$layoutBizViewType"
                )
                if (windowId == null || windowId.length == 0) {
                    logDebug("LayoutBizConfigController", "getMapOfViewElement windowId is empty")
                    return null
                }
                // Anything thrown while reading the config here or further down is caught below
                // and yields null.
                val styleConfig = JSONObjectProtectorUtils.getJSONObject(configJson, "window_style")
                var windowStyle: String? = styleConfig.optString(windowId)
                if (windowStyle == null || windowStyle.length == 0) {
                    // A window with no configured style falls back to "grid_normal" only when the
                    // feature gate is on, the current user is the anchor and the voice-chat
                    // setting's optNotMatchAnchor is set; otherwise the lookup stops at the next
                    // check.
                    windowStyle = if (FeatureGate65.isEnabled(null) && currentUserIsAnchor() && LinkmicVoiceChatLayoutSetting.getValue().optNotMatchAnchor) {
                        "grid_normal"
                    } else {
                        null
                    }
                }
                logDebug(
                    "LayoutBizConfigController",
                    "getMapOfViewElement windowId=$windowId windowStyle=$windowStyle"
                )
                if (windowStyle == null || windowStyle.length == 0) {
                    logDebug(
                        "LayoutBizConfigController",
                        "getMapOfViewElement windowId=$windowId  windowStyle is empty"
                    )
                    return null
                }

                // After a table is chosen it is indexed by the style name, so a style missing from
                // the chosen table returns null even if another table defines it.
                val layoutConfig = if (isPreviewOnTop() && LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
                    previewLayoutLazy.getValue()
                } else if (isSpecialRoom()) {
                    alternateLayoutConfig.getValue()
                } else {
                    defaultLayoutLazy.getValue()
                }.optJSONObject(windowStyle)
                logDebug(
                    "LayoutBizConfigController",
                    "getMapOfViewElement windowId=$windowId object1=$layoutConfig"
                )
                if (layoutConfig == null) {
                    logDebug(
                        "LayoutBizConfigController",
                        "getMapOfViewElement windowId=$windowId object1 is empty"
                    )
                    return null
                }

                // Second level of the config: the style entry holds one object per view type,
                // keyed by layoutBizViewType.value.
                val viewElementConfig = layoutConfig.optJSONObject(layoutBizViewType.value)
                logDebug(
                    "LayoutBizConfigController",
                    "getMapOfViewElement windowId=$windowId object2=$viewElementConfig"
                )
                if (viewElementConfig == null) {
                    logDebug(
                        "LayoutBizConfigController",
                        "getMapOfViewElement windowId=$windowId object2 is empty"
                    )
                    return null
                }

                // linkedMapOf keeps insertion order, so iterating the map follows the fixed slot
                // order below, not the key order in the JSON.
                val result = linkedMapOf<LayoutSlot, List<ElementType3>>()
                // Each slot is read under its value key. A missing or non-array entry leaves the
                // slot out of the map, while an empty array maps the slot to an empty list.
                val extractSequence = LayoutSlot.TOP_START.value
                val topStartArray = viewElementConfig.optJSONArray(extractSequence)
                if (topStartArray != null) {
                    result[LayoutSlot.TOP_START] = parseElements(topStartArray, identity, existsBackgroundBoard)
                }

                val secondExtractSequence = LayoutSlot.TOP_START_SECOND.value
                val topStartSecondArray = viewElementConfig.optJSONArray(secondExtractSequence)
                if (topStartSecondArray != null) {
                    result[LayoutSlot.TOP_START_SECOND] = parseElements(topStartSecondArray, identity, existsBackgroundBoard)
                }

                val thirdExtractSequence = LayoutSlot.TOP_START_THIRD.value
                val topStartThirdArray = viewElementConfig.optJSONArray(thirdExtractSequence)
                if (topStartThirdArray != null) {
                    result[LayoutSlot.TOP_START_THIRD] = parseElements(topStartThirdArray, identity, existsBackgroundBoard)
                }

                val fourthExtractSequence = LayoutSlot.TOP_UNDER_BANNER.value
                val topUnderBannerArray = viewElementConfig.optJSONArray(fourthExtractSequence)
                if (topUnderBannerArray != null) {
                    result[LayoutSlot.TOP_UNDER_BANNER] = parseElements(topUnderBannerArray, identity, existsBackgroundBoard)
                }

                val fifthExtractSequence = LayoutSlot.TOP_UNDER_BANNER_SECOND.value
                val topUnderBannerSecondArray = viewElementConfig.optJSONArray(fifthExtractSequence)
                if (topUnderBannerSecondArray != null) {
                    result[LayoutSlot.TOP_UNDER_BANNER_SECOND] = parseElements(topUnderBannerSecondArray, identity, existsBackgroundBoard)
                }

                val sixthExtractSequence = LayoutSlot.TOP_END.value
                val topEndArray = viewElementConfig.optJSONArray(sixthExtractSequence)
                if (topEndArray != null) {
                    result[LayoutSlot.TOP_END] = parseElements(topEndArray, identity, existsBackgroundBoard)
                }

                val seventhExtractSequence = LayoutSlot.FULL_CONTAINER.value
                val fullContainerArray = viewElementConfig.optJSONArray(seventhExtractSequence)
                if (fullContainerArray != null) {
                    result[LayoutSlot.FULL_CONTAINER] = parseElements(fullContainerArray, identity, existsBackgroundBoard)
                }

                val eighthExtractSequence = LayoutSlot.FULL_OVERLAY.value
                val fullOverlayArray = viewElementConfig.optJSONArray(eighthExtractSequence)
                if (fullOverlayArray != null) {
                    result[LayoutSlot.FULL_OVERLAY] = parseElements(fullOverlayArray, identity, existsBackgroundBoard)
                }

                val ninthExtractSequence = LayoutSlot.BOTTOM_START.value
                val bottomStartArray = viewElementConfig.optJSONArray(ninthExtractSequence)
                if (bottomStartArray != null) {
                    result[LayoutSlot.BOTTOM_START] = parseElements(bottomStartArray, identity, existsBackgroundBoard)
                }

                val tenthExtractSequence = LayoutSlot.BOTTOM_START_SECOND.value
                val bottomStartSecondArray = viewElementConfig.optJSONArray(tenthExtractSequence)
                if (bottomStartSecondArray != null) {
                    result[LayoutSlot.BOTTOM_START_SECOND] = parseElements(bottomStartSecondArray, identity, existsBackgroundBoard)
                }

                val eleventhExtractSequence = LayoutSlot.BOTTOM_END.value
                val bottomEndArray = viewElementConfig.optJSONArray(eleventhExtractSequence)
                if (bottomEndArray != null) {
                    result[LayoutSlot.BOTTOM_END] = parseElements(bottomEndArray, identity, existsBackgroundBoard)
                }

                logDebug(
                    "LayoutBizConfigController",
                    "getMapOfViewElement windowId=$windowId result=$result"
                )
                // Returns the style, which may be the "grid_normal" fallback, paired with the map;
                // the map is empty when the view-type entry has none of the slot keys.
                return windowStyle to result
            } catch (throwable: Exception) {
                // Only Exception subclasses are caught; the message is logged and the caller gets
                // null, the same result as a missing config entry.
                logInfo(
                    "LayoutBizConfigController",
                    "getMapOfViewElement error=${throwable.message}"
                )
                return null
            }
        }

        /**
         * Returns the "public_screen_align" string for the window, or null for a null or empty id,
         * a missing or empty entry, or any exception.
         */
        fun getPublicScreenAlignMode(windowId: String?): String? {
            return try {
                if (windowId == null || windowId.length == 0) {
                    null
                } else {
                    val publicScreenAlign = JSONObjectProtectorUtils.getJSONObject(configJson, "public_screen_align")
                    val alignMode = publicScreenAlign.optString(windowId) ?: return null
                    // optString gives an empty string for a missing key, and this line turns that
                    // into null.
                    if (alignMode.length == 0) null else alignMode
                }
            } catch (throwable: Exception) {
                logInfo(
                    "LayoutBizConfigController",
                    "getPublicScreenAlignMode error=${throwable.message}"
                )
                null
            }
        }

        /**
         * True only when "need_hide_blur_in_audience" maps the window id to 1. A missing key, a
         * non-numeric value, any other number, an empty id or an exception gives false.
         */
        fun needHideBlurInAudience(windowId: String?): Boolean {
            return try {
                if (windowId == null || windowId.length == 0) {
                    false
                } else {
                    val config = JSONObjectProtectorUtils.getJSONObject(configJson, "need_hide_blur_in_audience")
                    config.optInt(windowId, 0) == 1
                }
            } catch (throwable: Exception) {
                logInfo(
                    "LayoutBizConfigController",
                    "needHideBlurInAudience error=${throwable.message}"
                )
                false
            }
        }

        /**
         * Same rule as needHideBlurInAudience, applied to "need_offset_bottom_toolbar": a stored 1
         * returns true, while 2 or a missing key returns false.
         */
        fun needOffsetBottomToolbar(windowId: String?): Boolean {
            return try {
                if (windowId == null || windowId.length == 0) {
                    false
                } else {
                    val config = JSONObjectProtectorUtils.getJSONObject(configJson, "need_offset_bottom_toolbar")
                    config.optInt(windowId, 0) == 1
                }
            } catch (throwable: Exception) {
                logInfo(
                    "LayoutBizConfigController",
                    "needOffsetBottomToolbar error=${throwable.message}"
                )
                false
            }
        }
    }
}
