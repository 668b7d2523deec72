/*
 * Gives access to avatar-loading settings: one config built from fixed constants, and flags read
 * from the config that IDMSettingService returns. The two public flags are plain vals, so they are
 * read from avatarLoadConfigLazyA once, when the object is first initialized.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.DMAvatarLoadConfig

@Suppress("MaxLineLength")
object AvatarLoadConfigs {

    /**
     * Built from constants only; it never asks the setting service.
     */
    internal val avatarLoadConfig = DMAvatarLoadConfig(5, 5, false, false)

    private val avatarLoadConfigLazyA = LazyFactory.create {
        (ComponentManager.sServiceManager.getService(IDMSettingService::class.java)
            as IDMSettingService).getDMAvatarLoadConfig()
    }

    private val avatarLoadConfigLazyB = LazyFactory.create {
        (ComponentManager.sServiceManager.getService(IDMSettingService::class.java)
            as IDMSettingService).getDMAvatarLoadConfig()
    }

    private val avatarLoadConfigLazyC = LazyFactory.create {
        (ComponentManager.sServiceManager.getService(IDMSettingService::class.java)
            as IDMSettingService).getDMAvatarLoadConfig()
    }

    /**
     * Evaluated once at object initialization, so later changes to the service's config are not
     * picked up.
     */
    internal val useStrictUri = avatarLoadConfigLazyA.value.useStrictUri

    val useEmptyPlaceholder = avatarLoadConfigLazyA.value.useEmptyPlaceholder
}
