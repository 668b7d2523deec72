package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.hybrid.spark.SparkContext
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS551S0100000_24

public class ActivityBannerLoader(
    private val giftPanelState: GiftAnchorPanelGiftPageListData,
    private val isVisible: MutableValueHolder<Boolean>,
    private val viewProvider: () -> HeightFrameLayout,
    private val owner: LifecycleOwner,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onEvent: (GiftPageEvent) -> Unit,
) {
    public suspend fun CoroutineScope.load() {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner\$1\$1")
        val area = giftPanelState.activityInfo ?: run {
            TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner\$1\$1")
            return
        }

        if (!isVisible.value) {
            // Not visible yet: suspend on the visibility state, then on the callback, before loading
            val visibilityFlow = StateFlows.observe(AwS551S0100000_24(isVisible, 67))
            Flows.await(FlowWrapper(visibilityFlow, 0))
            SuspendCallbacks.await(AFwS257S0000000_24.`get$arr$`(22))
        }

        val bannerView = viewProvider()
        val eventCallback = AwS551S0100000_24(onEvent, 68)
        if (area.bannerType > 0L) {
            val maxHeight: Int = ViewHider.dpToPx(area.bannerType.toInt())
            bannerView.layoutParams.height = maxHeight
        }

        val context: SparkContext = ServiceLocator26.getService(IHybridContainerService::class.java)
            .getSparkContext(area.areaSchema, owner)

        AwS224S0300000_13(area, bannerView, eventCallback, 20)
            .invoke(context)

        val cm: CardModel? = bannerView.cardModel
        if (cm != null) {
            cm.prepareContainer(context)
        }
        val cm2: CardModel? = bannerView.cardModel
        if (cm2 != null) {
            cm2.loadUrl()
        }
        onVisibilityChanged(true)

        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner\$1\$1")
    }
}
