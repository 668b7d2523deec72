package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import callback.BeautyPanelObserver
import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter
import com.bytedance.tux.icon.TuxIconView

/**
 * 美颜入口 Presenter。
 *
 * 两个职责：
 * 1. [bindIcon]：按懒加载配置直接或延迟获取 BeautyPanelPresenter，
 *    并观察其 LiveData 更新图标显示状态。
 * 2. [onClick]：上报点击并切换 [LiveChallengeView] 的可见状态；若取不到则不执行任何操作。
 */
class BeautyEntrancePresenter(
    val componentHost: ComponentHost9
) : BaseEntranceComponent() {

    /**
     * 绑定美颜入口图标：根据懒加载配置选择获取方式。
     */
    override fun bindIcon(view: TuxIconView, state: BulletinItemState) {
        // 1. 获取宿主的 LifecycleOwner 作为 LiveData 的观察 Owner
        val lifecycleOwner = componentHost.diContainer.resolve(LifecycleOwner::class.java, null)

        // 2. 懒加载分支：待 BeautyPanelPresenter 就绪后再订阅
        if (BeautyViewUtils.isLazyLoadable(componentHost.getBeautyConfig())) {
            // In the lazy branch the observer is attached only once a BeautyPanelPresenter is
            // registered, so the icon stays as it is until then.
            ComponentRegistry6.register(componentHost.diContainer, BeautyPanelPresenter::class.java) { presenter ->
                val composerInfo = presenter.getComposerInfo() as BeautySource
                // Uses the same observer arguments as the eager branch, so both paths drive the
                // icon the same way.
                presenter.getComposerInfo().getLiveData().observe(lifecycleOwner, BeautyPanelObserver(composerInfo, view, 37))
            }
        } else {
            // 3. 非懒加载分支：直接获取 Presenter，并订阅其 LiveData
            val presenter = componentHost.diContainer.resolve(BeautyPanelPresenter::class.java, null)
            // The eager branch resolves the presenter now, so it must already be in the container;
            // the cast needs getComposerInfo() to be a BeautySource.
            val composerInfo = presenter.getComposerInfo() as BeautySource
            presenter.getComposerInfo().getLiveData().observe(lifecycleOwner, BeautyPanelObserver(composerInfo, view, 37))
        }
    }

    /**
     * A reset leaves the icon and its observer as they are.
     */
    override fun onReset(state: BulletinItemState) {}

    /**
     * 点击事件：切换 [LiveChallengeView] 的可见状态。
     *
     * 优先从 DI 获取 LiveChallengeView；若不存在，则从 [BeautyDelegateProvider] 获取；
     * 若均不存在则直接返回。
     */
    override fun onClick(view: View, state: BulletinItemState) {
        // 1. 上报美颜入口点击埋点
        BeautyEventLogger.log("click_beauty_entrance")
        // 2. 优先从 DI 获取 LiveChallengeView；获取不到再从 BeautyDelegateProvider 取 challengeLiveData 的当前值
        val challengeView = componentHost.diContainer.findOrNull(null, LiveChallengeView::class.java) as LiveChallengeView?
            ?: (componentHost.diContainer.findOrNull(null, BeautyDelegateProvider::class.java) as BeautyDelegateProvider?)
                ?.getChallengeLiveData()?.value
            ?: return // 均未获取到，直接返回

        // 3. 切换 challenge 可见性（visible↔hidden）
        challengeView.setChallengeVisible(!challengeView.isChallengeVisible())
    }
}
