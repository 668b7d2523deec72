/*
 * Opens privacy setting pages either through the router or as a bottom sheet. open first copies
 * pageType into params as "page_tag", and "main" then routes to the main page. Other types show
 * PrivacySettingSheetV2 in a sheet when the page data or options ask for "sheet", and otherwise
 * fall back to the default route. When options is given, params is that same Bundle, so the
 * caller's Bundle receives the added keys.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.account.container.PrivacySettingSheetV2

class PrivacySettingNavigator : PageOpener {
    override fun open(context: Context, pageType: String?, pageData: PageConfig?, options: Bundle?) {
        val params = options ?: Bundle()
        BundleHelper.putString("page_tag", pageType, params)
        when (pageType) {
            // 隐私设置首页，为路由跳转
            "main" -> {
                val builder = SmartRouter.buildRoute(context, "//privacy/setting/v2/main")
                builder.withParam(params)
                builder.open()
            }
            else -> {
                // sheet or route
                if (pageData?.pageType == "sheet" || options?.getString("page_type") == "sheet") {
                    // Both sources are set to "sheet" so that the page data and the fragment's
                    // arguments agree, whichever of them made the request.
                    pageData?.pageType = "sheet"
                    BundleHelper.putString("page_type", "sheet", params)
                    val activity = ActivityResolver.resolveActivity(context)
                    // Without a resolvable activity there is no fragment manager, so nothing is
                    // shown.
                    if (activity != null) {
                        val fragment: Fragment = PrivacySettingSheetV2()
                        val arguments = fragment.arguments ?: Bundle()
                        // Existing arguments are kept and params are added through
                        // BundleHelper.putAll, so the sheet receives page_tag and page_type.
                        BundleHelper.putAll(arguments, params)
                        fragment.arguments = arguments
                        val sheetBuilder = SheetBuilder(false, 0)
                        sheetBuilder.sheet.LLJILJILJ = fragment
                        sheetBuilder.sheet.LLIZLLLIL = ThemeAttrResolver.resolveAttr(
                            R.attr.a0o,
                            context
                        )
                        var fixedHeight = false
                        try {
                            // Only a stored Boolean true enables fixed height; a missing key or
                            // any other value leaves it false.
                            fixedHeight = params["fixed_height_sheet"] == true
                        } catch (e: Exception) {
                            // do nothing
                        } catch (oom: OutOfMemoryError) {
                            // do nothing
                        }
                        if (fixedHeight) {
                            sheetBuilder.setState(1)
                            // The height is 55% of ScreenUtils.getHeight; for example, 2000 px
                            // gives 1100 px.
                            sheetBuilder.sheet.LLJJIJI =
                                (ScreenUtils.getHeight(context) * FIXED_HEIGHT_V2).toInt()
                        }
                        val sheet: TuxSheet = sheetBuilder.sheet
                        sheet.LLILL = PrivacySettingSheetListener
                        sheet.show(
                            activity.supportFragmentManager,
                            "PrivacySettingSheet"
                        )
                    }
                } else {
                    val builder =
                        SmartRouter.buildRoute(context, "//privacy/setting/default")
                    builder.withParam(params)
                    builder.open()
                }
            }
        }
    }

    companion object {
        private const val FIXED_HEIGHT_V2 = 0.55f
    }
}
