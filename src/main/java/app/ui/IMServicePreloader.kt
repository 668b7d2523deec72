/*
 * Binds the chat tracker to the user's session and adds the social IM core's message listener to
 * the default tracker. It then registers resource preloaders with ResourcePreloader. The image
 * preloader is registered whenever the pluggable preload service exists. Each other preloader
 * depends on a setting, flag or experiment, and prepare() is called again before each
 * registration. If the preload service is missing, the method returns after the listener step and
 * no preloaders are registered.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService

object IMServicePreloader {

    @JvmStatic
    fun preload(uid: Long) {
        ChatTrackerHolder.bind(UserSession(uid), 1)
        val proxyService: IIMCoreProxyService? = IMCoreProxyServiceHolder.serviceLazy.value
        // Any null along the proxy, core and listener chain skips only the listener step;
        // preloading still goes on.
        if (proxyService != null) {
            val core = proxyService.getCore(ConversationCategory.TIKTOK_SOCIAL_IM)
            if (core != null) {
                val listener = core.messageListener.value
                if (listener != null) {
                    (ChatTrackerHolder.get(ChatTrackerHolder.DEFAULT) as MessageListenerRegistry).addListener(listener)
                }
            }
        }
        val preloadService = pluggableSpi(IIMPreloadService::class.java) as IIMPreloadService?
        if (preloadService == null) {
            return
        }
        preloadService.prepare()
        ResourcePreloader.register(ImagePreloadManager(PreloadConfig(0)))
        if (FeatureSettings.userPreloadEnabled.value) {
            preloadService.prepare()
            // The first config is used when videoHighQuality is on; otherwise it uses the same
            // config as the media video preloader below.
            ResourcePreloader.register(IMVideoPreloader(if (FeatureSettings.videoHighQuality.value) VideoPreloadConfig(2, 1536000, 6) else VideoPreloadConfig(0, 819200, 7)))
        }
        if (LongVideoSamplingDurationGuideExperiment.group.value == 2) {
            preloadService.prepare()
            ResourcePreloader.register(MediaVideoPreloader(VideoPreloadConfig(0, 819200, 7)))
        }
        if (ConfigFlags8.flagE.value) {
            preloadService.prepare()
            ResourcePreloader.register(AudioMessageRepo(VoicePreloadConfig(0)))
        }
        if (FeatureSettings.contactPreloadEnabled.value) {
            preloadService.prepare()
            ResourcePreloader.register(ContactAvatarPreloader(UserPreloadConfig(0)))
        }
        // Uses the same customization check as BubbleStyleIdResolver, so the message preloader is
        // registered if either voice or chat customization is enabled.
        if (FeatureSettings.isVoiceEnabled() || ChatCustomizeHelperHolder.getHelper()?.isCustomizeEnabled() == true) {
            preloadService.prepare()
            ResourcePreloader.register(MessagePreloader(MessagePreloadConfig(0)))
        }
    }
}
