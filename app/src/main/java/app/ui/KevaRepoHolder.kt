package app.ui

import com.bytedance.keva.Keva

/**
 * Keva 存储层
 *
 * 提供懒加载的 Keva KV 仓库实例
 */
object KevaRepoHolder {

    /**
     * The repo is opened once, on first access, even with concurrent callers.
     */
    val kevaLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("mini_shop_app_repo")
    }

    val keva: Keva get() = kevaLazy.value
}
