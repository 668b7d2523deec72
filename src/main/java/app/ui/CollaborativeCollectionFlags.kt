package app.ui

import com.ss.android.ugc.aweme.favorites.experiment.CollaborativeCollectionConfig
import kotlin.jvm.internal.AFwS187S0000000_12

object CollaborativeCollectionFlags {

    @JvmField
    val defaultConfig = CollaborativeCollectionConfig(0, 0, 300, 0, 0, false)

    @JvmField
    val enabledFlag = LazyFactory.create(AFwS187S0000000_12.`get$arr$`(745))

    @JvmStatic
    fun isCollaborativeEnabled(): Boolean {
        val enabled = enabledFlag.value as Boolean
        if (enabled) {
            val config = getConfig()
            if (config != null && !config.isOffline) return true
        }
        return false
    }

    @JvmStatic
    fun isEnabledFor(useLegacy: Boolean): Boolean {
        val enabled = enabledFlag.value as Boolean
        if (enabled) {
            val config = getConfig()
            if (config != null && !config.isOffline && !useLegacy) return true
        }
        return false
    }

    @JvmStatic
    fun getConfig(): CollaborativeCollectionConfig? =
        SettingsManager2.getPrimaryProvider().getValue<CollaborativeCollectionConfig>(
            CollaborativeCollectionConfig::class.java,
            defaultConfig,
            "collaborative_collection_config",
            true,
        )
}
