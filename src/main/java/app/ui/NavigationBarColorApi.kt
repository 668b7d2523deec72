/*
 * Applies navigation-bar colors from a bridge call to the current mini-program screen. This
 * happens only when the current activity is a MinisActivity whose fragment still has an activity.
 * It sets the nav background and switches the immersion bar and operation panel for a light
 * ("#ffffff") or dark ("#000000") front color. Then it tints the title and the tagged nav-bar
 * children with the front color. Exceptions in that work are logged, and the block gets a success
 * result even when no colors were applied.
 */
package app.ui

import android.graphics.Color
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS130S0101000_29

class NavigationBarColorApi : NavigationBarColorBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) {
        setNavBarColor(model as NavBarColorParamModel, block)
    }

    fun setNavBarColor(h: NavBarColorParamModel, block: CompletionBlock) {
        val sdkContext = IBridgeSdkContext
        val activity = sdkContext?.currentActivity

        if (activity is MinisActivity) {
            val frontColor = h.frontColor
            val backgroundColor = h.backgroundColor
            val fragment = activity.fragment
            if (fragment != null) {
                try {
                    // Everything below needs a live activity. A detached fragment is left
                    // untouched but is still answered with success.
                    if (fragment.getCurrentActivity() != null) {
                        val themeColorHelper = fragment.themeColorHelper
                        val colorMode = themeColorHelper.colorMode
                        val customMode = ThemeMode.CUSTOM

                        // In CUSTOM color mode the nav background is left as it is; only other
                        // modes get backgroundColor.
                        if (colorMode != customMode) {
                            val navBar = fragment.navBar
                            if (navBar != null) {
                                navBar.setNavBackground(Color.parseColor(backgroundColor))
                            }
                        }

                        // Only the exact lowercase strings "#ffffff" and "#000000" switch
                        // immersion, so "#FFFFFF" or any other color goes straight to the title
                        // tint. White disables immersion and passes true, false to the panel
                        // update. Black enables immersion unless the mode is CUSTOM, and passes
                        // false, true.
                        if (frontColor == "#ffffff") {
                            val bar = ImmersionBarManager.getActivityBar(fragment)
                            bar.immersion.setImmersionEnabled(false)
                            bar.setNavigationBarColor(Color.parseColor(backgroundColor))
                            bar.resetBarColors()
                            fragment.updateOperationPanelBg(ThemeMode2.DEFAULT, true, false)
                        } else if (frontColor == "#000000") {
                            val helper2 = fragment.themeColorHelper
                            val mode2 = helper2.colorMode
                            if (mode2 != ThemeMode.CUSTOM) {
                                val bar = ImmersionBarManager.getActivityBar(fragment)
                                bar.immersion.setImmersionEnabled(true)
                                bar.setNavigationBarColor(Color.parseColor(backgroundColor))
                                bar.resetBarColors()
                            }
                            fragment.updateOperationPanelBg(ThemeMode2.DEFAULT, false, true)
                        }

                        // An unparseable frontColor or backgroundColor makes Color.parseColor
                        // throw. The catch below logs it, and the steps after the failing one are
                        // skipped.
                        val newColor = Color.parseColor(frontColor)
                        fragment.setTitleColor(newColor)

                        val navColor = Color.parseColor(frontColor)
                        val navBar2 = fragment.navBar
                        if (navBar2 != null) {
                            // forEachTagged receives this string resource as the tag, together
                            // with a callback built from the fragment and navColor.
                            val tag = fragment.getStringCached(R.string.nal)
                            navBar2.forEachTagged(AwS130S0101000_29(fragment, navColor, 6), tag)
                        }
                    }
                } catch (e: Exception) {
                    val minisLogger = LogConfig.logLevel
                    Logger3.log(
                        "minis-MinisFragment",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("setNavigationBarColor, exception:")
                                .append(e)
                        )
                    )
                }
            }
        }

        val resultModel = ModelFactory.createModel(SuccessResultModel::class.java, null) as SuccessResultModel
        resultModel.success = true
        block.onSuccess(resultModel, "")
    }
}
