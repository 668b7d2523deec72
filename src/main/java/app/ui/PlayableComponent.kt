package app.ui

import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.playablecomponent.AnolePlayableData
import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AwS410S0200000_16
import kotlin.jvm.internal.AwS543S0100000_16
import org.json.JSONException

class PlayableComponent(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    adCallback: ComponentContext2,
    context: Context?,
) : AnoleComponentBase2(model, adModel, adCallback, context) {
    var sparkHost: SparkHost? = null
    val resourceLazy = LazyFactory2.lazyOf(AFwS192S0000000_16.`get$arr$`(344))
    val sparkHostLazy = LazyFactory2.lazyOf(
        AwS410S0200000_16(adModel, model, 59),
    )
    val sparkListenerLazy = LazyFactory2.lazyOf(AFwS192S0000000_16.`get$arr$`(345))
    val playableDataLazy = LazyFactory2.lazyOf(AwS543S0100000_16(this, 348))
    var readyCallback: ReadyCallback2? = null
    var statusView: StatusView? = null
    var isRendered = false
    var shouldReplay = false
    var isLoaded = false
    var templateData: TemplateData? = null
    var playableView: View? = null
    var lastVisibility: Boolean? = null
    var playCount = 0
    var isActive = false

    fun getPlayableData(): AnolePlayableData = playableDataLazy.getValue() as AnolePlayableData

    fun getSparkContext(): SparkContext? = sparkHost?.getSparkContext()

    fun getHostContext(): Context? =
        ActivityStack2.current()?.getHostContext() ?: context

    override fun clear() {
        if (LazySetting3350.setting.getValue() as Boolean) {
            runCatching { sparkHost?.release() }
        }
        containerView = null
        sparkHost = null
        readyCallback = null
        templateData = null
        statusView = null
        isLoaded = false
        playableView = null
        isRendered = false
        shouldReplay = false
    }

    override fun isReady(): Result7 = Result7(true, null)

    override fun onPlayableEvent(event: ComponentEvent2) {
        if (event is VisibilityEvent3 && lastVisibility != event.visible && isActive) {
            lastVisibility = event.visible
            if (event.visible) {
                (sparkListenerLazy.getValue() as SparkLifecycleListener?)?.onSparkShown(getSparkContext())
            } else {
                (sparkListenerLazy.getValue() as SparkLifecycleListener?)?.onSparkHidden(getSparkContext())
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        isActive = true
        (sparkListenerLazy.getValue() as SparkLifecycleListener?)?.onSparkCreated(getSparkContext())
    }

    override fun onHide() {
        super.onHide()
        PlayableLifecycle.detach(this)
        isActive = false
        lastVisibility = null
        playCount = 0
        (sparkListenerLazy.getValue() as SparkLifecycleListener?)?.onSparkHidden(getSparkContext())
    }

    override fun prepareAppear(model: AnoleComponentAppearModel) {
        PlayableLifecycle.prepare(this)
        super.prepareAppear(model)
    }

    @Throws(JSONException::class)
    override fun startAppear(model: AnoleComponentAppearModel) {
        super.startAppear(model)
        PlayableLifecycle.start(this, false, shouldReplay, 1)
    }

    override fun isLoadingNow(): Boolean = false

    override fun onCallbackReady(callback: (Boolean) -> Unit) {
        if (LazySetting3348.setting.getValue() as Boolean) {
            PlayableLifecycle.prepare(this)
            PlayableLifecycle.start(this, true, false, 2)
        }
    }
}
