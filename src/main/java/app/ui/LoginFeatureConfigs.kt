/*
 * Static login feature configs: an origin config built when the object loads, and an
 * AccountLoginFeatureConfig held as a deferred value made by LazyFactory2.lazyOf.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.config.AccountLoginFeatureOriginConfig

// 登录 相关 配置
object LoginFeatureConfigs {
    @JvmStatic
    val accountLoginFeatureOriginConfig = AccountLoginFeatureOriginConfig()
    @JvmStatic
    val accountLoginFeatureDeferred: DeferredValue2<AccountLoginFeatureConfig?> = LazyFactory2.lazyOf { AccountLoginFeatureConfig() }
}
