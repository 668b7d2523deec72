/*
 * Shows a takeout education bottom sheet as a popup task with priority 40. Title, subtitle,
 * highlight word and button labels all come from remote settings. The subtitle is coloured and
 * font-styled, and its placeholder is replaced by a differently styled highlight word. Each show,
 * button click and cancel sends a "track_order_popup" event through trackPopupEvent, which builds
 * its parameters from extraJson. When extraJson is null, no events are sent.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.takeout.PoiTakeoutEduPopSettings
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

@PopupTag("poi_detail_takeout_intro_pop")
class PoiTakeoutEduPopup(
    assem: PoiDetailAssem,
    val fragmentManager: FragmentManager,
    takeoutEduCounter: TakeoutEduCounter,
    val popupTag: String,
    val iconRes: Int,
    val extraJson: JSONObject?
) : ScenedBasePopupTask(assem) {
    /**
     * Pixel sizes are computed once, when the class first loads, from 266 by 232 dp and rounded to
     * whole pixels.
     */
    companion object {
        @JvmField
        val POPUP_WIDTH: Int = NumberUtils.roundToInt(DimenUtils.dpToPx(266))

        @JvmField
        val POPUP_HEIGHT: Int = NumberUtils.roundToInt(DimenUtils.dpToPx(232))
    }

    override val owner: PopupOwner = assem

    val takeoutEduCallback: TakeoutEduCallback = takeoutEduCounter

    /**
     * Fixed at 40, against 10 for the review intro popup.
     */
    override val priority: Int
        get() = 40

    override fun showPopup(request: Request): Any? {
        // 设置数据
        val sheetBuilder = IntroSheetBuilder().apply {
            // 设置顶部图标
            val bm = BitmapFactory.decodeResource(request.context.resources, iconRes)
            val scaledBm = Bitmap.createScaledBitmap(bm, POPUP_WIDTH, POPUP_HEIGHT, false)
            val iconRaw = BitmapDrawable(request.context.resources, scaledBm)
            icon = createIconDrawable(request.context, iconRaw)

            iconType = 2
            // 设置标题
            title = PoiTakeoutEduPopSettings.getSettings().title.orEmpty()
            // 设置内容部分
            val contentSpanBuilder = SpannableStringBuilder()
            val originContentStr = PoiTakeoutEduPopSettings.getSettings().subTitle.orEmpty()
            val originContent: SpannableString = SpannableString(originContentStr)
            // A missing theme attribute falls back to colour 0.
            val colorPrimaryStyle: Int = ThemeAttrResolver.resolveColor(R.attr.a0t, request.context) ?: 0
            // Each setSpan is wrapped so any exception is swallowed, and the sheet still shows
            // with less styling.
            runCatching {
                originContent.setSpan(
                    ForegroundColorSpan(colorPrimaryStyle),
                    0,
                    originContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            runCatching {
                originContent.setSpan(
                    FontAttrSpan(
                        101,
                        false
                    ),
                    0,
                    originContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // A missing highlight word becomes an empty, unstyled replacement.
            val replaceStr: String? = PoiTakeoutEduPopSettings.getSettings().highlightWord?.name
            val replaceContent = SpannableString(replaceStr.orEmpty())
            val highlightColorStyle: Int? = ThemeAttrResolver.resolveColor(R.attr.a0r, request.context)
            runCatching {
                replaceContent.setSpan(
                    ForegroundColorSpan(highlightColorStyle ?: 0),
                    0,
                    replaceContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            runCatching {
                replaceContent.setSpan(
                    FontAttrSpan(102, false),
                    0,
                    replaceContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Swap the 14-character placeholder for the highlighted word
            val index = originContent.toString().indexOf("{s_uiGuidance}")
            // The subtitle is appended only when the placeholder is present. Without it, the
            // content stays empty. For "Order via {s_uiGuidance} now" the index is 10, so
            // characters 10 to 24 become the word.
            if (index != -1) {
                contentSpanBuilder.append(originContent)
                // Appending first carries the subtitle's spans into the builder, and the index
                // found in the subtitle also holds in the builder.
                contentSpanBuilder.replace(index, index + 14, replaceContent)
            }
            setContent(contentSpanBuilder)
            draggable = true
            // 设置第一个按钮
            val btnRight = PoiTakeoutEduPopSettings.getSettings().btnRight?.cta.orEmpty()
            // The right button logs "click_go" and the left logs "click_cancel".
            setPrimaryButton(btnRight) {
                trackPopupEvent("click_go")
            }
            // 设置第二个按钮
            val btnLeft = PoiTakeoutEduPopSettings.getSettings().btnLeft?.cta.orEmpty()
            setSecondaryButton(btnLeft) {
                trackPopupEvent("click_cancel")
            }
        }
        val sheetInfo = sheetBuilder.build()
        val sheet = sheetInfo.sheet

        sheet.cancelable = true

        sheet.hideable = false

        sheet.dismissOnBackPress = true

        // 下面是一些设置dialog的监听器，包含取消和消失
        sheet.dismissListener = {

        }
        // A cancel logs the same action as the left button, so the two cannot be told apart in the
        // event.
        sheet.cancelListener = {
            trackPopupEvent("click_cancel")
        }

        sheet.show(
            fragmentManager,
            "poi_detail_takeout_intro_pop"
        )

        // The show event is logged after show is requested.
        trackPopupEvent("show")
        return sheet
    }

    /**
     * Builds event parameters from extraJson and sends them as "track_order_popup", with the given
     * action as action_type.
     */
    fun trackPopupEvent(action: String) {
        val extraJson = extraJson ?: return
        // optString returns an empty string for missing keys, and that value goes to putIfNotEmpty
        // as it is.
        val poiId = extraJson.optString("poi_id")
        val collectInfo = extraJson.optString("collect_info")
        val enterFrom = extraJson.optString("initial_poi_enter_from")
        val enterMethod = extraJson.optString("initial_poi_enter_method")
        val initPoiFromGroupId = extraJson.optString("initial_poi_from_group_id")
        val initPoiId = extraJson.optString("initial_poi_id")
        val detailPoiEnterFrom = extraJson.optString("poi_detail_enter_from")
        val detailPoiEnterMethod = extraJson.optString("poi_detail_enter_method")
        val ttoclid = extraJson.optString("ttoclid")
        val partnerName = extraJson.optString("partner_name")
        val bundle = ParamsBuilder().apply {
            // These two values are fixed and do not come from the JSON.
            putSanitized("enter_from", "poi_detail")
            putSanitized("enter_method", "place_order")
            putIfNotEmpty("poi_id", poiId)
            putIfNotEmpty("poi_detail_enter_from", detailPoiEnterFrom)
            putIfNotEmpty("poi_detail_enter_method", detailPoiEnterMethod)
            putIfNotEmpty("initial_poi_enter_from", enterFrom)
            putIfNotEmpty("initial_poi_enter_method", enterMethod)
            putIfNotEmpty("initial_poi_from_group_id", initPoiFromGroupId)
            putIfNotEmpty("initial_poi_id", initPoiId)
            putIfNotEmpty("ttoclid", ttoclid)
            putIfNotEmpty("partner_name", partnerName)
            putIfNotEmpty("action_type", action)
            putCollectInfo(collectInfo)
        }
        EventTracker.trackEventAll("track_order_popup", bundle.params)
    }
}
