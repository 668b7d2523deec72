/*
 * Decides whether animations should be downgraded, using a lazily held config and a device score
 * read from a feature service. Each check first returns false when its configured threshold is
 * negative. Otherwise it asks the same producer for the "overall_score" feature under its own
 * scene name. It then compares a positive Float score against that threshold. The three checks
 * differ only in the scene name, the threshold field and whether equality counts as a downgrade.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.performance.AnimationDowngradeConfig
import com.ss.ugc.clientai.core.api.FeatureServiceManager

/**
 * 动画降级配置帮助类
 * 用于统一管理 AnimationDowngradeConfig 的单例和判断逻辑
 */
object AnimationDowngradeConfigHelper {

    /**
     * 默认配置：所有设备都不降级
     */
    private val DEFAULT_CONFIG = AnimationDowngradeConfig(0, -1f, -1f, -1f)

    /**
     * 获取动画降级配置（单例）
     */
    private val configLazy = lazy { DEFAULT_CONFIG }
    /**
     * The lazy initializer returns DEFAULT_CONFIG, so every check reads that same instance.
     */
    private val config: AnimationDowngradeConfig by configLazy

    /**
     * 根据 animation_curve_opt 配置决定是否开启自定义贝塞尔曲线
     * @return true: 开启贝塞尔曲线（animationCurveOpt == 1），false: 不开启
     */
    fun isCurveOptEnabled(): Boolean {
        return config.animationCurveOpt == 1
    }

    /**
     * 判断当前设备是否为低端机降级（feed_animation_downgrade）
     * 使用 FeatureService 获取设备分数，并判断是否大于 0 且小于等于配置值
     * @return true: 当前设备命中降级策略，false: 当前设备未命中降级策略
     */
    fun isLowerDeviceDowngrade(): Boolean {
        // 配置值小于 0 表示不需要判断，直接返回 false
        if (config.animationCloseLowerDeviceScore < 0f) {
            return false
        }
        val manager: FeatureServiceManager = FeatureServiceManagerProvider.getInstance()
        val currentLevel = manager.getProducer("f_bytebench")?.getFeature(
            "overall_score",null,"feed_animation_downgrade", null
        ) as? Float
        if (currentLevel != null){
            // A score of exactly 0 or below never downgrades. For example, with a threshold of 60,
            // a score of 60 gives true, 61 gives false and 0 gives false.
            val resultBoolean = currentLevel <= config.animationCloseLowerDeviceScore && currentLevel > 0
            return resultBoolean
        }
        return false
    }

    /**
     * 判断当前设备是否为最低档降级（p1_animation）
     * 使用 FeatureService 获取设备分数值，并判断是否小于配置值
     * @return true: 分数小于配置值（降级），false: 分数大于等于配置值（不降级）
     */
    fun isLowestDeviceDowngrade(): Boolean {
        // 配置值小于 0 表示不需要判断，直接返回 false
        if (config.animationCloseLowestDeviceScore < 0f) {
            return false
        }
        val manager: FeatureServiceManager = FeatureServiceManagerProvider.getInstance()
        val currentScore = manager.getProducer("f_bytebench")?.getFeature(
            "overall_score", null, "p1_animation", null
        ) as? Float
        if (currentScore != null) {
            // Unlike the other two checks, this comparison is strict. With a threshold of 60, a
            // score of exactly 60 gives false here.
            val resultBoolean = currentScore < config.animationCloseLowestDeviceScore && currentScore > 0
            return resultBoolean
        }
        return false
    }

    /**
     * 判断当前设备是否为资源动画降级（resource_animation）
     * 使用 FeatureService 获取设备分数值，并判断是否小于等于配置值
     * @return true: 分数小于等于配置值（降级），false: 分数大于配置值（不降级）
     */
    fun isResourceAnimationDowngrade(): Boolean {
        // 配置值小于 0 表示不需要判断，直接返回 false
        if (config.resourceAnimationCloseLowestDeviceScore < 0f) {
            return false
        }
        val manager: FeatureServiceManager = FeatureServiceManagerProvider.getInstance()
        val currentScore = manager.getProducer("f_bytebench")?.getFeature(
            "overall_score", null, "resource_animation", null
        ) as? Float
        if (currentScore != null) {
            // This check is inclusive like the lower-device check. With a threshold of 60, a score
            // of 60 downgrades, while 0 does not.
            val resultBoolean = currentScore <= config.resourceAnimationCloseLowestDeviceScore && currentScore > 0
            return resultBoolean
        }
        return false
    }
}
