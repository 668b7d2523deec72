/*
 * Gives each anchor of a video item a bubble icon, then asks the banner's presenter whether to
 * show the anchor banner. Icons come from a fixed green screen URL, the layout anchor config, a
 * type-to-URL map or a registry map, checked in that order. Each icon passes through resolveIcon,
 * which can swap in a POI icon. A nonzero dispatch result shows the banner and zero hides it, and
 * ProfileRouter is told either way.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.experiment.AnchorConfig
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

// AnchorBubbleLayout2 is a FrameLayout that serves as a container for AnchorBannerLayout.
// It handles the binding of anchor data to the bubble and manages the visibility state based on the presenter's dispatch result.
// It also resolves specific icons for anchors based on feature flags and configuration (e.g., POI).
open class AnchorBubbleLayout2(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    var mEventType: String? = null

    init {
        inflate(context, R.layout.yn, this)
    }

    /**
     * Declared after the init block so findViewById runs once the layout is inflated, because
     * initializers and init blocks run in source order.
     */
    val bubble: AnchorBannerLayout = findViewById(R.id.dzk)

    fun bindAnchors(aweme: Aweme, bindInfo: AnchorBindInfo?) {
        bubble.setRootBackgroundDrawable(null)

        // A null bindInfo or null text gives an empty context string.
        val anchorContext: String = bindInfo?.text ?: ""

        // With no anchors the loop is skipped, but the presenter is still dispatched below.
        aweme.anchors?.forEach { anchor ->
            val anchorType = anchor.type
            
            if (anchorType == AnchorType4.GREEN_SCREEN_ANCHOR_TYPE.type) {
                val iconModel = UrlModel()
                iconModel.uri = "https://static.example/obj/media-obj/green_screen_anchor.png"
                iconModel.urlList = ListUtils16.toList(arrayOf("https://static.example/obj/media-obj/green_screen_anchor.png"))
                anchor.newStyleBubbleIcon = resolveIcon(iconModel, anchor)
            } else if (anchorType == AnchorType4.CAMERA_LAYOUT_ANCHOR_TYPE.type) {
                val iconModel = UrlModel()
                val layoutAnchorConfig = LayoutAnchorConfig.configLazy.value as AnchorConfig
                iconModel.uri = layoutAnchorConfig.icons.anchor
                iconModel.urlList = ListUtils16.toList(arrayOf(layoutAnchorConfig.icons.anchor))
                anchor.newStyleBubbleIcon = resolveIcon(iconModel, anchor)
            } else {
                val staticIconMap = AnchorIconUrls.iconUrls
                // Used only for types other than green screen and layout, and a hit here wins over
                // the registry map.
                val resolvedMap = AnchorIconUrls.urlsLazy.value as Map<Int, String>
                
                anchor.newStyleBubbleIcon = if (resolvedMap.containsKey(anchorType)) {
                    val iconModel = UrlModel()
                    iconModel.uri = resolvedMap[anchorType]
                    iconModel.urlList = ListUtils16.toList(arrayOf(resolvedMap[anchorType]))
                    resolveIcon(iconModel, anchor)
                } else {
                    // A null map or missing type gives a null default, so the icon stays null
                    // unless resolveIcon finds a POI icon.
                    val registryIconMap = AnchorIconRegistry.iconMap.value as Map<Int, UrlModel>?
                    resolveIcon(registryIconMap?.get(anchorType), anchor)
                }
                
            }
        }

        // Without an activity the method stops here, with icons already set but nothing shown or
        // hidden.
        val activity = ActivityResolver2.findActivity(context) ?: return
        val eventParams = AnchorEventParams(
            aweme,
            activity,
            anchorContext,
            JSONObject(),
            true,
            null,
            null,
            null
        )
        val result = bubble.presenter.dispatch(eventParams, null)
        // Any nonzero result takes the show path.
        if (result != 0) {
            ProfileRouter.onAnchorShown(this)
            val banner = bubble
            // The banner content is inflated only once
            if (!banner.inflated) {
                ViewInflater.inflate(R.layout.yk, ActivityResolver2.findActivity(banner.context), banner, true)
                banner.inflated = true
            }
            // Runs on every show-path call, even when shouldShow then returns false.
            banner.resetViews()
            if (banner.presenter.shouldShow()) {
                // The old value is kept so the notifier gets both the previous and the new
                // visibility.
                val oldVisibility = banner.visibility
                banner.visibility = View.VISIBLE
                VisibilityNotifier.onVisibilityChanged(oldVisibility, View.VISIBLE, banner)
                banner.presenter.show(banner)
            }
        } else {
            // Hiding resets the views but leaves the banner's visibility unchanged.
            ProfileRouter.onAnchorHidden(this)
            bubble.resetViews()
        }
    }

    companion object {
        /**
         * Non-POI anchors get defaultIcon back. For POI it reads an integer setting, default 0. A
         * value of 1 or 2 picks that entry of loadBubbleIcons. A value of 3 picks entry 3 only
         * when the extra JSON has is_ls_key_category equal to 1, and any other value keeps
         * defaultIcon. For example, 3 with empty or unparsable extra yields defaultIcon. A null
         * chosen entry also falls back to defaultIcon.
         */
        @JvmStatic
        fun resolveIcon(defaultIcon: UrlModel?, anchor: AnchorCommonStruct): UrlModel? {
            if (anchor.type == AnchorType4.POI.type) {
                val poiBubbleConfigs = SettingsManager2.getPrimaryProvider()
                val bubbleIcon = when (poiBubbleConfigs.getIntValue(31744, 0, "ls_location_icon_ab_group", true)) {
                    1 -> PoiBubbleConfigs.loadBubbleIcons()[1] as UrlModel?
                    2 -> PoiBubbleConfigs.loadBubbleIcons()[2] as UrlModel?
                    3 -> {
                        val extra = anchor.extra
                        val isCategory = if (extra != null && extra.length > 0) {
                            // Bad JSON or a missing key makes this null instead of throwing.
                            runCatching {
                                JSONObjectProtectorUtils.getInt(JSONObject(extra), "is_ls_key_category") == 1
                            }.getOrNull()
                        } else {
                            null
                        }
                        if (isCategory != true) {
                            return defaultIcon
                        }
                        PoiBubbleConfigs.loadBubbleIcons()[3] as UrlModel?
                    }
                    else -> return defaultIcon
                }
                if (bubbleIcon != null) {
                    return bubbleIcon
                }
            }
            return defaultIcon
        }
    }
}
