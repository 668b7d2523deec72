package app.ui

import app.lambda.DispatchingConsumer
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS187S0000000_12
import org.greenrobot.eventbus.EventBus

class FavoriteToastSession(val awemeId: String) : FavoriteStateListener {
    var toast: ToastBuilder? = null

    var stateSubscription: Disposable? = null

    val motaCacheFunction = MotaCacheSubscriber(this)

    val featureEnabled = lazyv(AFwS187S0000000_12.`get$arr$`(131))

    val loggerLazy = lazyv(AFwS187S0000000_12.`get$arr$`(130))

    fun getLogger(): TLog = loggerLazy.value as TLog

    fun isFeatureEnabled(): Boolean {
        return featureEnabled.value as Boolean
    }

    fun dismiss() {
        getLogger().debug("FavoriteToastSession onDismiss")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (FavoriteStateAgentHolder.isEnabled()) {
            ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java)
                .removeSubscriber(this)
        }
        stateSubscription?.dispose()
        toast = null
    }

    fun show(toast: ToastBuilder) {
        getLogger().debug("FavoriteToastSession onShow")
        this.toast = toast
        if (FavoriteStateAgentHolder.isEnabled()) {
            ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java)
                .addSubscriber(this)
        }
        EventBus.getDefault().register(this)
        if (isFeatureEnabled()) {
            stateSubscription = ActivityStack.getInstance().activityChanges()
                .subscribe(DispatchingConsumer(this, 22))
        }
    }

    @Subscribe
    fun onBaseListFragmentPanelVideoChangeEvent(event: LandscapeStatusEvent) {
        if (!isFeatureEnabled()) return
        getLogger().info("FavoriteToastSession onBaseListFragmentPanelVideoChangeEvent")
        if (event.aweme?.aid != awemeId) {
            toast?.dismiss()
            dismiss()
        }
    }

    @Subscribe
    fun onCollectAwemeEvent(event: CollectStatusEvent) {
        getLogger().debug("FavoriteToastSession onCollectAwemeEvent: id: ${event.id}, action: ${event.action}")
        if (event.action == 0 && event.id == awemeId) {
            toast?.dismiss()
            dismiss()
        }
    }

    @Subscribe
    fun onFullFeedFragmentLifeCycleEvent(event: AwemeEvent) {
        if (!isFeatureEnabled()) return
        getLogger().info("FavoriteToastSession onFullFeedFragmentLifeCycleEvent")
        toast?.dismiss()
        dismiss()
    }

    @Subscribe
    fun onTabChangeEvent(event: FeedEvent) {
        if (!isFeatureEnabled()) return
        getLogger().info("FavoriteToastSession onTabChangeEvent")
        toast?.dismiss()
        dismiss()
    }

    @Subscribe
    fun onTabSwitchEvent(event: AdVisibilityEvent) {
        if (!isFeatureEnabled()) return
        getLogger().info("FavoriteToastSession onTabSwitchEvent")
        toast?.dismiss()
        dismiss()
    }

    override fun onAwemeCollectionStateChange(
        id: String?,
        isCollected: Boolean,
        action: FavoriteAction?
    ) {
        getLogger().debug("FavoriteToastSession onAwemeCollectionStateChange: id: $awemeId, newState: $isCollected")
        if (isCollected) return
        if (id == awemeId) {
            toast?.setHasDismissAnimation(false)
            toast?.dismiss()
            dismiss()
        }
        // 收起toast后解除收藏状态监听
        ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java)
            .removeSubscriber(this)
    }

    override fun onStateChanged(id: String?, state: Any?, action: FavoriteAction?) {
        onAwemeCollectionStateChange(id, state as Boolean, action)
    }
}
