/*
 * Preloads friend interaction settings. When enabled, it takes the thoughts config from the
 * social_config setting; otherwise it fetches the config. The config is cached as JSON under
 * friend_interaction_settings when its status is 0, then the preload is marked done.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.story.note.prompt.FriendInteractionSettingsServiceImpl
import com.ss.android.ugc.aweme.story.note.prompt.SocialConfigValue

// Body of the coroutine launched by FriendInteractionSettingsServiceImpl.preloadFriendInteractionSettings
suspend fun preloadFriendInteractionSettings(impl: FriendInteractionSettingsServiceImpl) {
    TraceLogger.begin("FriendInteractionSettingsServiceImpl@8bc9.preloadFriendInteractionSettings$1")
    try {
        val thoughtsConfig = if (ThoughtsConfigHolder.thoughtsConfigEnabled.value) {
            val defaultValue = SettingsManager.LIZLLL()
                .LJIIIIZZ("social_config", SocialConfigValue::class.java, SocialConfigHolder.config)
                ?: SocialConfigHolder.config
            defaultValue.thoughtsConfig
        } else {
            impl.fetchFriendInteractionSettings()
        }

        // A null config or a nonzero status skips caching but still sets preloadDone.
        if (thoughtsConfig != null && thoughtsConfig.status_code == 0) {
            val json = GsonProtectorUtils.toJson(GsonProvider.get().gson, thoughtsConfig)
            impl.kevaDelegate.value.storeString("friend_interaction_settings", json)
        }
        impl.preloadDone = true
    } catch (e: Exception) {
        ExceptionReporter.report(e)
    }
    TraceLogger.end("FriendInteractionSettingsServiceImpl@8bc9.preloadFriendInteractionSettings$1")
}
