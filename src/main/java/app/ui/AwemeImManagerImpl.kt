/*
 * Implements the IM manager entry points: it stores the core proxy, runs a one-time cold boot
 * setup, resets the core service, and for a logged-in user saves the uid and requests user
 * settings. Both network listeners are fields, so LJII and LJFF add and remove the same instances.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import com.ss.android.ugc.aweme.im.service.impl.privacy.UserSettingService
import com.ss.android.ugc.aweme.network.spi.INetworkStateService

class AwemeImManagerImpl : IAwemeImManager {
    var imProxy: ImCoreProxy? = null
    /**
     * Guards LJ so the cold boot setup runs at most once per instance.
     */
    var coldBootInitialized = false
    val networkChangeListener = NetworkChangeListener()
    val networkStatusListener = NetworkStatusListener()

    override val proxy: ImCoreProxy?
        get() = imProxy

    override fun LIZJ() {
        IMCoreService.reset()

        if (IMClient.isLogin()) {
            val uid = IMClient.getUid()
            FriendRecommendPrefs.getInstance().prefs.getLong("userid", -1L)
            FriendRecommendPrefs.getInstance().prefs.edit().putLong("userid", uid).commit()
            // The settings service is built once with the default host and reused by later calls.
            if (RetrofitHolder.userSettingService == null) {
                RetrofitHolder.userSettingService = ServiceManager.get().getService(IRetrofitFactory::class.java)
                    .LIZ(ApiHosts.DEFAULT_HOST)
                    .create(UserSettingService::class.java)
            }
            // The request runs on the IO scheduler and reports to UserSettingsCallback, so this
            // method returns before the settings arrive.
            RetrofitHolder.userSettingService!!
                .getUserSettings("")
                .LJJIJ(IoScheduler.getScheduler())
                .LJJIIZ(UserSettingsCallback)
        } else {
            // When no user is logged in, both the stored uid and the token are removed.
            FriendRecommendPrefs.getInstance().prefs.edit().remove("userid").remove("token").commit()
        }
    }

    override fun LIZLLL(proxy: ImCoreProxy?) {
        imProxy = proxy
    }

    override fun LJ() {
        if (!coldBootInitialized) {
            try {
                TraceSession.instance.start("cold_boot_init_im", false)

                ImDependProxyHolder.init()?.LIZJ()?.LJ(DependConfig.DEFAULT)

                // Every lookup in this chain is null-safe, so a missing service skips the observer
                // registration instead of throwing.
                ImCoreProxyHolder.lazyService.value
                    ?.LIZIZ(ImBizType.TIKTOK_SOCIAL_IM)
                    ?.chatLazy
                    ?.value
                    ?.let { IMCoreService.proxy.registerChatObserver(it) }

                // init search api
                IMSearchApiHolder.init().init()

                // global action executor
                GlobalActionExecutorHolder.lazyExecutor.value?.let { executor ->
                    ImDependProxyHolder.init()?.let { dependProxy ->
                        dependProxy.LIZ()
                        // The executor is registered only when both it and the depend proxy are
                        // present.
                        ConfigRegistry.register(executor)
                    }
                }

                TraceSession.instance.end("cold_boot_init_im")
            } catch (e: Exception) {
                // cold boot init failures are ignored
            }
            // The flag is set after the try block, so an attempt that threw is not retried either.
            coldBootInitialized = true
        }
    }

    override fun LJFF() {
        NetworkMonitor.instance.removeObserver(networkChangeListener)
        pluggableSpi(INetworkStateService::class.java)
            ?.removeNetworkChangeObserver(networkStatusListener)
    }

    override fun LJI() {
        IMCoreService.reset()
    }

    override fun LJII() {
        NetworkMonitor.instance.addObserver(networkChangeListener)
        pluggableSpi(INetworkStateService::class.java)
            ?.observerNetworkChange(networkStatusListener)
    }

}
