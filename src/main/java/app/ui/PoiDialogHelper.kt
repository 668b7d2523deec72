/*
 * Collects helpers for point-of-interest screens: opening a picture report page through the
 * router, building text with one highlighted span, showing a disclaimer bottom sheet, choosing a
 * light or dark theme style, and opening a plain webview route. The helpers keep no state of their
 * own. resolveThemeStyle is the shared piece: openPoiPicture uses it to theme the routed page, and
 * showDisclaimerSheet calls it while building the sheet.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.poi.experiment.PoiWebViewGneSettings
import com.ss.android.ugc.tiktok.lite.R

object PoiDialogHelper {
    /**
     * Builds a page URL from the remote web view setting, tucks it into the report scheme as one
     * encoded parameter, and opens that scheme with a themed context.
     */
    fun openPoiPicture(
        context: Context,
        pictureId: String?,
        picSource: String?,
        googlePicReference: String?,
        picUri: String?,
        picUrlList: List<String>?,
        googleUserName: String?,
        poiRegion: String?,
        poiId: String?,
        enterFrom: String?,
        enterMethod: String?,
    ) {
        val webUrl = PoiWebViewGneSettings.getPoiWebViewUrl()
        val schemeBuilder = UriProtector.parse(webUrl).buildUpon()
        // Every key is always appended; null inputs become empty strings. The URL list is comma
        // joined, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" before the builder escapes it.
        schemeBuilder
            .appendQueryParameter("enter_from", enterFrom.orEmpty())
            .appendQueryParameter("enter_method", enterMethod.orEmpty())
            .appendQueryParameter("entrance", "poi_picture")
            .appendQueryParameter("pic_id", pictureId.orEmpty())
            .appendQueryParameter("pic_source", picSource.orEmpty())
            .appendQueryParameter("google_pic_reference", googlePicReference.orEmpty())
            .appendQueryParameter("pic_uri", picUri.orEmpty())
            .appendQueryParameter("pic_url_list", picUrlList?.joinToString(",").orEmpty())
            .appendQueryParameter("google_user_name", googleUserName.orEmpty())
            .appendQueryParameter("poi_region", poiRegion.orEmpty())
            .appendQueryParameter("poi_id", poiId.orEmpty())
            .appendQueryParameter(
                "force_theme_style",
                if (ThemeUtils.isDark(context)) "dark" else "light"
            )
        // The whole page URL is encoded as a single value, so its own "&" and "=" stay inside the
        // url parameter and do not split into parameters of the report scheme.
        val schemeUrl =
            PoiWebViewGneSettings.getPoiReportSchema() + "&url=" + Uri.encode(schemeBuilder.toString())
        // With a null custom context, the style depends only on the application's night mode flag.
        val themeStyle = resolveThemeStyle(AppContextHolder.appContext(), null)
        // Wrapping the caller's context applies the chosen style to whatever the route opens.
        SmartRouter.buildRoute(ContextThemeWrapper(context, themeStyle), schemeUrl).open()
    }

    fun buildHighlightedText(
        context: Context,
        text: String,
        highlight: String,
        resultId: String?,
        businessName: String?,
        logPb: PoiInnerPageMobData?,
        searchId: String?,
        enterFrom: String?,
        enterMethod: String?,
        poiChannel: String?,
        picIdList: List<String>?,
        collectInfo: String?,
        requestId: String?,
        view: View,
    ): CharSequence {
        // The highlight is passed as the format argument, so "Tap %s here" with "more" gives "Tap
        // more here". A format string that needs more than one argument makes format throw.
        val formattedText = text.format(highlight)
        val highlightSpan = SpanBuilder().apply {
            // 特殊字符串
            this.highLightString = highlight
            colorRes = 101
            clickable = false
            // 上下边距
            marginVertical = 5
            // 是否需要底部边界线
            needUnderline = true
            clickListener = PoiInnerPageLogTask(
                context,
                searchId,
                enterFrom,
                enterMethod,
                poiChannel,
                picIdList,
                collectInfo,
                logPb,
                businessName,
                requestId,
                resultId,
                view
            )
        }.build(AppContextHolder.appContext())
        // Only the first occurrence is swapped. In "Tap more here" the index is 4, so characters 4
        // to 8 are removed and the built span is inserted in their place. If the highlight is
        // missing, the text is returned unchanged.
        val sb = SpannableStringBuilder(formattedText).apply {
            val index = indexOf(highlight)
            if (index != -1) {
                highlightSpan.let {
                    replace(index, index + highlight.length, "")
                    insert(index, highlightSpan)
                }
            }
        }
        return sb
    }

    fun showDisclaimerSheet(
        context: Context,
        fragmentManager: FragmentManager,
        iconRaw: Drawable?,
        iconRegisterAnim: IconDrawableBuilder?,
        titleText: String,
        contentSpan: CharSequence,
        btnText: String,
        btnCallback: (() -> Unit)?,
    ) {
        val themeStyle = resolveThemeStyle(AppContextHolder.appContext(), context)
        // 设置数据
        val sheetBuilder = IntroSheetBuilder().apply {
            // When both icons are given, the animated builder wins because its assignment runs
            // second and sets iconType to 3.
            if (iconRaw != null) {
                this@apply.icon = iconRaw
                this@apply.iconType = 1
            }
            if (iconRegisterAnim != null) {
                this@apply.iconBuilder = iconRegisterAnim
                this@apply.iconType = 3
            }
            title = titleText
            // Empty content skips setContent, so the sheet shows only the title and the button.
            if (contentSpan.isNotEmpty()) {
                setContent(contentSpan)
            }
            // 设置第一个按钮
            setPrimaryButton(btnText) {
                // A null callback leaves the button with no action of its own.
                btnCallback?.invoke()
            }
            sheetHeight = themeStyle
            draggable = true
        }
        val sheetInfo = sheetBuilder.build()
        val sheet = sheetInfo.sheet

        // The sheet can be cancelled and closed with back, but it cannot be hidden.
        sheet.cancelable = true

        sheet.hideable = false

        sheet.dismissOnBackPress = true

        // 下面是一些设置dialog的监听器，包含取消和消失
        sheet.cancelListener = {
        }
        sheet.dismissListener = {
        }

        // The tag identifies this sheet in the fragment manager.
        sheet.show(fragmentManager, "poi_pictures_disclaimer")
    }

    /**
     * Dark is chosen when the custom context is dark by ThemeUtils. Otherwise only
     * UI_MODE_NIGHT_YES in the fallback context's uiMode counts as dark. For example, a null
     * custom context with the system in night mode yields y5, and undefined or day mode yields ye.
     */
    fun resolveThemeStyle(context: Context, customContext: Context?): Int {
        val isDark = when {
            customContext == null || !ThemeUtils.isDark(customContext) -> {
                val currentNightMode =
                    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        false
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        false
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                true
            }
        }
        val themeStyle = if (isDark) {
            R.style.y5
        } else {
            R.style.ye
        }
        return themeStyle
    }

    /**
     * Routes to the in-app webview scheme. The url is passed as given, even when it is null.
     */
    fun openWebPage(context: Context, url: String?) {
        SmartRouter.buildRoute(context, "aweme://webview").apply {
            withParam("use_spark", true)
            withParam("url", url)
            withParam("use_webview_title", true)
            withParam("show_separate_line", true)
        }.open()
    }
}
