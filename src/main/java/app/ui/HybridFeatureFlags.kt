/*
 * Answers scroll-optimization feature checks for the bulletin list. Each check requires
 * BulletinScrollOptExperiment.isLowEnd() and then compares one field of a configuration held in a
 * LazyValue against 1. View preload also needs a separately held preload-disabled value to be
 * false. A fixed default configuration is exposed alongside.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinScrollOptConfiguration

object HybridFeatureFlags {
    @JvmField
    val configLazy: LazyValue = LazyFactory2.create { BulletinScrollOptExperiment.getConfiguration() }
    /**
     * Casts on every read, so the holder must yield a BulletinScrollOptConfiguration or a
     * ClassCastException follows.
     */
    @JvmStatic
    val config: BulletinScrollOptConfiguration
        get() = configLazy.value as BulletinScrollOptConfiguration
    
    /**
     * Built eagerly when the object initializes, unlike the lazily held config.
     */
    @JvmField
    val defaultConfig: BulletinScrollOptConfiguration = BulletinScrollOptConfiguration(
        1, 1, 1, 1, 1,
        1, 1, 1, 1, 1,
        1, 1, 1, 1, 1,
        1, 1, 1, 15, 0,
    )
    
    @JvmField
    val viewPreloadDisabledLazy: LazyValue = LazyFactory2.create {
        BulletinScrollOptExperiment.isViewPreloadDisabled()
    }
    
    /**
     * Private, and read only by isViewPreloadEnabled.
     */
    private val isViewPreloadDisabled: Boolean
        get() = viewPreloadDisabledLazy.value as Boolean
    
    @JvmStatic
    fun isViewPreloadEnabled(): Boolean {
        // Because isLowEnd() is checked first, neither holder is read on other devices. Example:
        // low-end, not disabled and enableViewPreload 1 gives true; enableViewPreload 2 gives
        // false.
        return BulletinScrollOptExperiment.isLowEnd() &&
                !isViewPreloadDisabled &&
                config.enableViewPreload == 1
    }
    
    @JvmStatic
    fun isAsyncAvatarLoadEnabled(): Boolean {
        // Only the exact value 1 enables this; 0 or any other number yields false, the same rule
        // used by every check below.
        return BulletinScrollOptExperiment.isLowEnd() && config.enableAsyncAvatarLoad == 1
    }
    
    @JvmStatic
    fun isDelayedSubscribeEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableDelayedSubscribe == 1
    }
    
    @JvmStatic
    fun isCommentWidgetV2Enabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableCommentWidgetV2 == 1
    }
    
    @JvmStatic
    fun isWidgetCodeLayoutEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableWidgetCodeLayout == 1
    }
    
    @JvmStatic
    fun isLinearLayoutOptEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableLinearLayoutOpt == 1
    }
    
    @JvmStatic
    fun isVmHolderEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableVmHolder == 1
    }
    
    @JvmStatic
    fun isWidgetPreInitV2Enabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableWidgetPreInitV2 == 1
    }
    
    @JvmStatic
    fun isBindOptimizationEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableBindOptimization == 1
    }
    
    @JvmStatic
    fun isHybridWidgetV2Enabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableHybridWidgetV2 == 1
    }
    
    @JvmStatic
    fun isPhotoBindOptEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enablePhotoBindOpt == 1
    }
    
    @JvmStatic
    fun isTextBindOptEnabled(): Boolean {
        return BulletinScrollOptExperiment.isLowEnd() && config.enableTextBindOpt == 1
    }
    
    @JvmStatic
    fun isTextConfigOptEnabled(): Boolean {
        // Like every check in this object, this returns false on devices where isLowEnd() is
        // false, whatever the config holds.
        return BulletinScrollOptExperiment.isLowEnd() && config.enableTextConfigOpt == 1
    }
}
