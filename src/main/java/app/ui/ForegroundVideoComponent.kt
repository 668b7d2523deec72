/*
 * An Anole ad component that inflates a foreground video layout and, once attached while enabled,
 * registers handlers on videoEventRegistry for the indices listed in the ad's foreground video
 * model. Appear and click events go to the base class first and are then logged through the ad
 * logger as view and click entries. It reports itself as ready at once, with no sub sections, and
 * as a foreground component.
 */
package app.ui

import Y.ARunnableS26S0101000_16
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.foregroundvideocomponent.model.AnoleForegroundVideoModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS578S0100000_16

/**
 * 前景视频广告组件
 */
class ForegroundVideoComponent(
    componentModel: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext2,
    context: Context
) : AnoleComponentBase2(componentModel, adModel, componentContext, context) {

    override fun getContentView(): View {
        return mContentView
    }

    override fun isReady(): Result7 {
        return Result7(true, null)
    }

    override fun hasSubSection(): Boolean {
        return false
    }

    override fun onAppearModel(model: AnoleComponentAppearModel) {
        super.onAppearModel(model)
        getAdLogger().logAd(AdLogTypeView, AwS578S0100000_16(this, 186))
    }

    override fun onEventName(s: String) {
        super.onEventName(s)
        getAdLogger().logAd(AdLogTypeClick, AwS578S0100000_16(this, 187))
    }

    init {
        // The content view is inflated at construction without being attached to mAdRootView, so
        // getContentView can return it before attachView runs.
        mContentView = ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.mf, mAdRootView, false)
    }

    /**
     * Read once on first use. A missing component or model yields null, and then attachView
     * registers nothing.
     */
    val foregroundVideoLazy: Lazy<AnoleForegroundVideoModel?> = lazy {
        mAdModel?.component?.foregroundVideoModel
    }

    override fun attachView(group: ViewGroup, callback: ComponentCallback) {
        super.attachView(group, callback)
        if (isComponentEnabled()) {
            // Each index in blockList and resumeList is registered under its string form, so index
            // 3 uses key "3" with 3 as the last argument. Block and resume entries differ only in
            // the runnable's last argument.
            val foregroundVideoModel = foregroundVideoLazy.value ?: return
            val blockList = foregroundVideoModel.blockList
            if (blockList != null) {
                for (index in blockList) {
                    videoEventRegistry.register(index.toString(), ARunnableS26S0101000_16(index, this, 8), index)
                }
            }
            val resumeList = foregroundVideoModel.resumeList
            if (resumeList != null) {
                for (index in resumeList) {
                    videoEventRegistry.register(index.toString(), ARunnableS26S0101000_16(index, this, 9), index)
                }
            }
        }
    }

    override fun isForeground(): Boolean {
        return true
    }

}
