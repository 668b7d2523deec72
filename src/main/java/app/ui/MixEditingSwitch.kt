package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureSwitchService
import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * MixEditingSwitch
 * 负责管理混合编辑功能开关状态
 */
object MixEditingSwitch {

    val switchValue: DeferredValue2<Boolean> = LazyFactory2.createLazy<Boolean>(AFwS181S0000000_7.`get$arr$`(385))

    /**
     * 获取混合编辑功能开关值
     * @return Boolean 功能开关状态
     */
    fun isSwitchEnabled(): Boolean {
        return switchValue.value
    }

    /**
     * 检查视频是否允许进行混合编辑
     * @param editModel 编辑模型
     * @param hpiDirType 开关服务未给出结果时使用的默认值
     * @return Boolean 是否允许混合编辑
     */
    fun isMixEditingAllowed(editModel: VideoPublishEditModel?, hpiDirType: Boolean): Boolean {
        var result = hpiDirType

        val cachedValue = ConfigSlot65.cached.value as Boolean
        val featureSwitch = isSwitchEnabled()

        // 总开关关闭时不允许
        if (!featureSwitch) {
            return false
        }
        // 配置开启时直接允许
        if (cachedValue) {
            return true
        }

        // 由开关服务的结果决定
        if (editModel != null) {
            val serviceResult = pluggableSpi(IMixEditingFeatureSwitchService::class.java)?.checkAllowed(editModel)
            if (serviceResult != null) {
                result = serviceResult
            }
        }
        return result
    }
}
