/*
 * Turns a lazily loaded game-play configuration into two enable flags and a list of three
 * key/value pairs. The configuration is fetched from BulletinAbConfig on the first call to any
 * public method and then reused, so within this object it is read only once. Each flag is on only
 * when its field equals 1; any other value maps to "0".
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinEventGamePlayConfiguration
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinKeyValueStruct

/**
 * 告示互动配置管理类
 * 负责：获取配置、构建 keyValueList
 */
object BulletinInteractionSettings {

    // 默认配置
    private val defaultConfiguration = BulletinEventGamePlayConfiguration(0, 0, 0)

    // 全局懒加载配置，只加载一次
    private val gamePlayConfigLazy = lazy {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still run this
        // fetch once.
        BulletinAbConfig.getEventGamePlayConfig()
    }

    // region 公共方法（对外提供）

    /**
     * 是否开启基础互动能力
     * 规则：配置里有值且为 1 才开启
     */
    @JvmStatic
    fun isBaseInteractionEnabled(): Boolean {
        val config = gamePlayConfigLazy.value
        return config.enableBaseInteraction == 1 // null-safe 写法，安全
    }

    /**
     * 是否开启创作者互动能力
     */
    @JvmStatic
    fun isCreatorInteractionEnabled(): Boolean {
        val config = gamePlayConfigLazy.value
        return config.enableCreatorInteraction == 1
    }

    /**
     * 外面调用的方法，直接拿配置列表
     */
    @JvmStatic
    fun buildKeyValueList(): List<BulletinKeyValueStruct> {
        // Entries come in a fixed order (base, creator, post guidance); for example, fields 1, 0
        // and 2 give "1", "0" and "0".
        val keyValueList = mutableListOf<BulletinKeyValueStruct>()

        // 1. 基础互动能力
        val baseInteractionValue = if (isBaseInteractionEnabled()) "1" else "0"
        keyValueList.add(
            BulletinKeyValueStruct(
                "enable_base_interaction",
                baseInteractionValue
            )
        )

        // 2. 创作者互动能力
        val creatorInteractionValue = if (isCreatorInteractionEnabled()) "1" else "0"
        keyValueList.add(
            BulletinKeyValueStruct(
                "enable_creator_interaction",
                creatorInteractionValue
            )
        )

        // 3. 发布引导优化
        val postGuidanceOpt = gamePlayConfigLazy.value
        val enableOpt =
            if (postGuidanceOpt.enablePostGuidanceOpt == 1) "1" else "0"

        keyValueList.add(
            BulletinKeyValueStruct(
                "enable_activity_post_guidance_opt",
                enableOpt
            )
        )

        return keyValueList
    }

}
