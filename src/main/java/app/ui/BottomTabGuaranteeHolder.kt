package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabGuaranteeDataConfigSetting
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 * 保证数据状态管理工具类
 */
object BottomTabGuaranteeHolder {

    var guaranteeConfig: BottomTabConfig? = null

    var guaranteeHolder: Disposable8? = null

    @Volatile
    var isGuaranteeInit = false

    @Volatile
    var isLoading = false

    var enabledDisposable: Disposable8? = null

    val enabledLazy = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(237))

    val guaranteeHolder2 = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(238))

    var loadingStyleHolder: ConfigSource3? = null

    var isGuaranteeShown = false

    var fallbackHolder: Disposable8? = null

    var isFallbackShown = false

    /**
     * 判断保证数据是否已启用
     */
    fun isGuaranteeEnabled(): Boolean {
        System.currentTimeMillis()
        return LiveBottomTabGuaranteeDataConfigSetting.enable() &&
               (enabledLazy.value as GuaranteeDataState?)?.isValid() == true
    }
}
