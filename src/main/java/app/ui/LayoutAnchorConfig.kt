package app.ui

import com.ss.android.ugc.aweme.experiment.AnchorConfig
import com.ss.android.ugc.aweme.utils.AnchorIcons
import kotlin.jvm.internal.AFwS186S0000000_11

object LayoutAnchorConfig {
    val LAYOUT_ANCHOR_CONFIG = AnchorConfig(
        AnchorIcons(
            "https://static.example/obj/media-obj/layout_anchor.png",
            "https://static.example/obj/media-obj/layout_anchor_on_the_panel.png",
            "https://static.example/obj/media-obj/layout_anchor_with_bg.png"
        )
    )

    val configLazy: Lazy<Any?> = lazy(AFwS186S0000000_11.`get$arr$`(54))
}
