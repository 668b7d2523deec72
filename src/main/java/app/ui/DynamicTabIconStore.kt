/*
 * Holds lazily built tab icon helpers, pending icons and load flags; init queues the icon load
 * task in the background once per instance.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 动态Tab icon组件
 */
class DynamicTabIconStore {

    /**
     * Tab配置信息（延迟初始化）
     */
    val tabConfigLazy = lazy { TabIconTimeChecker() }

    val tabConfig get() = tabConfigLazy.value

    /**
     * 时间监听器（延迟初始化）
     */
    val timeCheckerLazy = lazy {
        TabIconTimeCheckerImpl(listener = TabIconImageLoadListener)
    }

    /**
     * 缓存的Icon数据
     */
    val pendingIcons = mutableListOf<TabDynamicIconInfo>()

    /**
     * 初始化状态
     */
    val initialized = AtomicBoolean(false)

    /**
     * 加载状态
     */
    val loadStarted = AtomicBoolean(false)

    /**
     * 初始化动态Tab icon组件，只执行一次
     */
    fun init() {
        if (initialized.get()) return
        // Locks the class, which all instances share; the second check covers a thread that set
        // the flag while this one waited.
        synchronized(DynamicTabIconStore::class.java) {
            if (initialized.get()) return

            if (initialized.compareAndSet(false, true)) {
                BackgroundTasks.execute(DynamicTabIconLoadTask)
            }
        }
    }
}
