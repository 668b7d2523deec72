package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS192S0000000_16
import org.json.JSONObject

class AnoleComponentHolder(val context: Context, val aweme: Aweme) : AnoleCardComponent {
    val lazyHost: LazyValue = LazyFactory2.create(AFwS192S0000000_16.`get$arr$`(444))
    var sparkContext: SparkContext? = null
    var manager: IAnoleManager? = null
    var containerView: ViewGroup? = null

    override fun getComponentSize(key: String): AnoleCardSize {
        return AnoleCardSizeFactory.defaultSize()
    }

    override fun getLayoutSize(): AnoleDisplayInfo? {
        return this.containerView?.let {
            AnoleDisplayInfo(
                AnoleCardSize(it.width, it.height),
                PointF((it.width / 2).toFloat(), (it.height / 2).toFloat())
            )
        }
    }

    override fun getComponentLayout(): AnoleDisplayInfo? {
        return null
    }

    override fun getComponentParams(): HybridConfig {
        val adFormat = AdTypeUtils.getFormat("scene_anole_format")
        val settings = AnoleSettings()
        val bundle = Bundle()
        val service: ICommercializeAdService? = pluggableSpi(ICommercializeAdService::class.java)
        val provider = service?.getAdProvider(17)
        if (provider is AnoleParamsFiller) {
            provider.fillParams(context, bundle, aweme)
        }
        return HybridConfig(bundle, adFormat, settings)
    }

    override fun getExtraJson(): JSONObject? {
        return null
    }

    override fun bindEventCallback(param1: String, param2: AnoleCardListener) {
    }

    override fun onStart() {
    }

    override fun getExtraParams(): HashMap<String, Any>? {
        return null
    }

    override fun postDelayed(param1: String, param2: Runnable, param3: Int): Boolean {
        return true
    }

    override fun onAppear(param: String, param2: AdPayload2, param3: AnoleComponentAppearModel): Boolean {
        return true
    }

    override fun getTargetIndex(): Int? {
        return null
    }

    override fun getCurrentIndex(): Int {
        return 0
    }

    override fun onMediaReady(param1: Long, param2: String, param3: String, param4: AnoleEventCallback) {
    }

    override fun onAnoleEvent(event: JsbEvent, param2: AdPayload2) {
        val tapEvent = event as? TapEvent
        if (tapEvent != null) {
            EventBus3.post(AnoleTapEvent(aweme.aid, tapEvent))
        }
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun pauseVideo() {
    }

    override fun release() {
    }

    override fun getStartTime(): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return 0L
    }

    override fun setIndex(param: Int) {
    }

    override fun addLayoutListener(param1: String, param2: View.OnLayoutChangeListener) {
    }

    override fun getComponentView(param: String): AnoleChildView? {
        return null
    }

    override fun getContainer(): ViewGroup? {
        return null
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun isPaused(): Boolean {
        return false
    }
}
