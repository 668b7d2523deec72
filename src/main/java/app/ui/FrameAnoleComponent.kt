package app.ui

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS192S0000000_16
import org.json.JSONObject

class FrameAnoleComponent(
        containerLayout: AnoleFrameLayout, val aweme: Aweme) : AnoleCardComponent {

    val container: FrameLayout = containerLayout
    val lazyValue: LazyValue = LazyFactory2.create(AFwS192S0000000_16.`get$arr$`(307))
    var manager: IAnoleManager? = null
    var hasLoaded: Boolean = false

    override fun getComponentParams(): HybridConfig? {
        return null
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

    override fun onMediaReady(param1: Long, param2: String, param3: String, param4: AnoleEventCallback) {
    }

    override fun onAnoleEvent(event: JsbEvent, param2: AdPayload2) {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun pauseVideo() {
    }

    override fun release() {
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

    override fun getComponentSize(key: String): AnoleCardSize {
        return AnoleCardSizeFactory.defaultSize()
    }

    override fun getLayoutSize(): AnoleDisplayInfo? {
        val container = this.container
        return AnoleDisplayInfo(
                AnoleCardSize(container.width, container.height),
                PointF((container.width / 2).toFloat(), (container.height / 2).toFloat())
        )
    }

    override fun getComponentLayout(): AnoleDisplayInfo? {
        return null
    }

    override fun getStartTime(): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return 0L
    }

    override fun getCurrentIndex(): Int {
        return 0
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun isPaused(): Boolean {
        return false
    }
}
