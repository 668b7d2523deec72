/*
 * Adjusts a SparkContext for landscape screens and for tablet and foldable hosts.
 * configurePadPanel reads the orientation and IHostPad flags and registers hooks and popup
 * listeners. When shouldUsePadContainer agrees, it also rewrites the URL from LJIJ() with fixed
 * panel size and margin parameters and sets the same pairs on the context. Eligibility comes from
 * IHostPad flags plus a configured list of substrings checked against the nested url query
 * parameter.
 */
package app.ui

import android.content.res.Configuration
import com.bytedance.android.livesdk.livesetting.watchlive.LivePadPanelContainerAdapterSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePadPanelFoldDeviceAdapterSetting
import com.bytedance.android.livesdk.livesetting.watchlive.PadAllPanelAdapterDisableListSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.hybrid.spark.SparkContext
import java.net.URLDecoder

object PadPanelSparkHelper {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun configurePadPanel(sparkContext: SparkContext) {
        // Any null in this call chain yields false, so landscape handling is skipped when no host
        // action or top context is available.
        val isTopActivityLandscape = ServiceLocator.getService<IHostAction>(IHostAction::class.java)?.topContext?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // 横屏时走侧边栏
        if (isTopActivityLandscape && !isDisabledUrl(sparkContext.LJIJ())) {
            // The landscape width is the screen height in dp, truncated to an Int.
            sparkContext.LJJJLIIL(DisplayUtils.px2dp(DisplayUtils.getScreenHeight()).toInt(), "landscape_width")
            sparkContext.LJJJLL("landscape_gravity", "end")
            sparkContext.LJJJLL("landscape_transition_animation", "end")
            sparkContext.LJJJLL("landscape_height", "100%")
        }
        if (ServiceLocator.getService<IHostPad>(IHostPad::class.java).Hj2()) {
            sparkContext.LJJJJLL(SparkHookHandler(4))
        }

        if (ServiceLocator.getService<IHostPad>(IHostPad::class.java).kQ1()) {
            // PopupLayoutListener is registered only when the pad container is not used. Otherwise
            // the block below registers PrivilegePopupListener instead.
            if (!shouldUsePadContainer(sparkContext.LJIJ())) {
                sparkContext.LJJLIIIJ(PopupLayoutListener())
            }
        }

        if (shouldUsePadContainer(sparkContext.LJIJ())) {
            sparkContext.LJJLIIIJ(PrivilegePopupListener())
            // 折叠屏/平板适配
            // 设置url中的参数
            val uri = UriUtils.parseUri(sparkContext.LJIJ())
            val padParams = if (shouldUsePadContainer(sparkContext.LJIJ())) {
                // panelWidth() is the screen width in dp, and it is used here as the panel height.
                val defaultPanelWidth = panelWidth()
                // margin_top is the screen height in dp minus (panel height + 72). For example, an
                // 800 dp tall screen with a 600 dp panel gives 800 - 672 = 128. The left and right
                // margins are 24, or 399 when bs() is true.
                mapOf(
                    Pair("radius", "8.0"),
                    Pair("gravity", "end"),
                    Pair("landscape_gravity", "end"),
                    Pair("transition_animation", "bottom"),
                    Pair("landscape_transition_animation", "bottom"),
                    Pair("width", "375.0"),
                    Pair("landscape_width", "375.0"),
                    Pair("height", "$defaultPanelWidth"),
                    Pair("landscape_height", "${defaultPanelWidth}"),
                    Pair("margin_bottom", "72"),
                    Pair("margin_top", "${(DisplayUtils.px2dp(DisplayUtils.getScreenHeight()) - (defaultPanelWidth + 24 + 48)).toInt()}"),
                    Pair("margin_right", "${24 + if (ServiceLocator.getService<IHostPad>(IHostPad::class.java).bs()) 375 else 0}"),
                    Pair("margin_left", "${24 + if (ServiceLocator.getService<IHostPad>(IHostPad::class.java).bs()) 375 else 0}"),
                    Pair("enable_pull_down_close", "0"),
                )
            } else {
                emptyMap()
            }

            if (padParams.isNotEmpty()) {
                val builder = uri.buildUpon()
                // When LivePadPanelContainerAdapterSetting is on and a url parameter exists, the
                // nested URL gets pad_container_width and pad_container_height appended. Otherwise
                // privilegeUrl is null and the original url value is copied unchanged.
                val privilegeUrl = if (LivePadPanelContainerAdapterSetting.getValue() && uri.queryParameterNames.contains("url")) {
                    val innerUri = UriUtils.parseUri(uri.getQueryParameter("url"))
                    innerUri?.buildUpon()?.let {
                        mapOf(
                            "pad_container_width" to "375.0",
                            "pad_container_height" to "${panelWidth()}",
                        ).forEach { entry ->
                            it.appendQueryParameter(entry.key, entry.value)
                        }
                        return@let it.build()
                    }.toString()
                } else {
                    null
                }
                val privilegeUrlStr = privilegeUrl?.toString()
                // The query is cleared so that padParams come first and override same-named
                // original parameters. The other original parameters follow, each kept once with
                // its first value.
                builder.clearQuery()
                padParams.forEach { entry ->
                    builder.appendQueryParameter(entry.key, entry.value)
                }
                uri.queryParameterNames.forEach { name ->
                    if (name == "url" && privilegeUrlStr != null) {
                        builder.appendQueryParameter(name, privilegeUrlStr)
                    } else if (!padParams.contains(name)) {
                        builder.appendQueryParameter(name, uri.getQueryParameter(name))
                    }
                }
                // The rewritten URL is stored through LJJIIJ, and the same padParams pairs are
                // also set on the context through LJJJLL.
                sparkContext.LJJIIJ(builder.build().toString())
                padParams.forEach {
                    sparkContext.LJJJLL(it.key, it.value)
                }
            }
        }
    }

    @JvmStatic
    fun shouldUsePadContainer(schema: String?): Boolean {
        // When TK(null) is 1 and the fold-device setting is on, this returns true without checking
        // the disable list.
        if (ServiceLocator.getService<IHostPad>(IHostPad::class.java).TK(null) == 1 && LivePadPanelFoldDeviceAdapterSetting.getValue()) {
            return true
        }
        // Otherwise both q11() and a URL not matched by isDisabledUrl are required.
        if (!ServiceLocator.getService<IHostPad>(IHostPad::class.java).q11()) {
            return false
        }
        return !isDisabledUrl(schema)
    }

    /**
     * Returned as a Float in dp. It serves as the pad panel height and as the pad_container_height
     * value.
     */
    @JvmStatic
    fun panelWidth(): Float = DisplayUtils.px2dp(ScreenUtils.screenWidth(null))

    @JvmStatic
    fun isDisabledUrl(schema: String?) = schema?.let {
        val uri = UriUtils.parseUri(schema).getQueryParameter("url")
        uri
    }?.let { uri ->
        PadAllPanelAdapterDisableListSetting.getValue().any {
            // When LivePadPanelContainerAdapterSetting is on, the fusion_cosmic_runtime pages
            // entry is skipped, so matching that path alone does not disable a URL.
            if (!LivePadPanelContainerAdapterSetting.getValue() || "/falcon/campaign/fusion_cosmic_runtime/pages/" != it) {
                if (uri.contains(it)) {
                    return@any true
                }
            }
            return@any false
        }
    } ?: false
}
