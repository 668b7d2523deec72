/*
 * Exposes cached live config for friends-tab avatar ordering: six boolean flags and an order-opt
 * config read from DoubleKeys6, each loaded on first access. It also provides a fixed fallback
 * config built from constant values.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendsTabAvatarOrderOptConfig

object FriendsTabAvatarConfig {

    private val flagLazyA by lazy {
        BoolKeys63().liveConfig
    }

    val flagLazyB by lazy {
        BoolKeys28().liveConfig
    }

    private val orderOptConfigLazy by lazy {
        DoubleKeys6().liveConfig
    }

    val flagLazyC by lazy {
        BoolKeys23().liveConfig
    }

    val flagLazyD by lazy {
        BoolKeys3().liveConfig
    }

    val flagLazyE by lazy {
        BoolKeys4().liveConfig
    }

    val flagLazyF by lazy {
        BoolKeys29().liveConfig
    }

    // === Default Configurations ===

    val fallbackConfig = FriendsTabAvatarOrderOptConfig(
        false,
        false,
        1f,
        0f,
        0,
        0f,
    )

    /**
     * Points to the same instance as fallbackConfig, so both names always refer to one object.
     */
    val defaultConfig = fallbackConfig

    val enableFallback: Boolean
        get() = flagLazyA

    val orderOptConfig: FriendsTabAvatarOrderOptConfig
        get() = orderOptConfigLazy
}
