package app.ui

import com.ss.android.ugc.aweme.property.AddMusicStickerConfig
import kotlin.jvm.internal.AFwS202S0000000_24

/**
 * 音乐贴纸开关判断
 *
 * 根据音乐贴纸配置和用户身份判断是否允许创建音乐贴纸。
 */
object MusicStickerGate {

    /** 音乐贴纸配置实例 */
    @JvmField
    val config: AddMusicStickerConfig = AddMusicStickerConfig(false, false)

    /** 配置委托 */
    @JvmField
    val configProvider = LazyFactory.createLazy(AFwS202S0000000_24.`get$arr$`(353))

    /**
     * 是否允许创建音乐贴纸
     *
     * 判断条件:
     * 1. 配置允许创建音乐贴纸
     * 2. 账号服务未处于受限状态
     * 3. 当前用户为空或用户类型不为 3
     */
    @JvmStatic
    fun canCreateMusicSticker(): Boolean {
        return (configProvider.value as AddMusicStickerConfig).creationMusicStickerEnabled &&
            !ServiceLocator.getLocator().accountService.isRestrictedMode() &&
            !(ServiceLocator.getLocator().accountService.getCurrentUser()?.getUserType() == 3)
    }
}
