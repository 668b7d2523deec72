/*
 * Puts the DM record title scene on the page and registers itself as the record adapter's swipe
 * control. onCreate does both. After that, turning swipe on or off shows or hides the title view,
 * which is how a tab listener's setSwipeEnabled(true) brings the title back.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.tiktok.lite.R

class DmRecordTitleComponent(
    private val componentHost: SceneHost6,
    private val componentPageApiComponent: DiContainer
) : BaseComponent2(), SwipeControl, DiContainerOwner {

    companion object {
        const val VISIBILITY_GONE = 8
    }

    override val diContainer = componentPageApiComponent

    val shortVideoContext by DiProvider.inject<ShortVideoContext>()
    val planCUIApiComponent by DiProvider.inject<PlanCUIApiComponent>()
    private val recordAdapterApi by DiProvider.injectOptional<RecordAdapterApi?>()
    private val lazyTitleView by lazyFactory {
        DmRecordTitleScene(componentPageApiComponent)
    }

    fun asTitleComponent(): SwipeControl {
        return this
    }

    override fun getApiComponent(): ComponentMarker {
        asTitleComponent()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // 录制页面 API
        recordAdapterApi?.setSwipeControl(this)
        // 添加标题 Scene
        componentHost.add(
            R.id.s_c,
            titleView,
            "DMRecordTitleComponent"
        )
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        // Disabling uses GONE, so the title also gives up its layout space rather than only
        // becoming invisible.
        ViewUtils5.setVisibility(if (enabled) View.VISIBLE else View.GONE, titleView.mView)
    }

    private val titleView: DmRecordTitleScene
        private get() = lazyTitleView
}
