package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol

import java.util.HashMap

import kotlin.jvm.internal.AFwS186S0000000_11

class ProviderProtocolRegistry {
    val providerProtocol = TraceLogger2("ProviderProtocol")

    val protocols: HashMap<String, FeedCommonBannerProtocol> = HashMap()
    var registry: ProcessorRegistry? = null


    var bannerProtocol: FeedCommonBannerProtocol? = null

    val bannerProtocols = lazy(AFwS186S0000000_11.`get$arr$`(218))

    var interactAbility: InteractAreaFunnelAbility? = null
}
