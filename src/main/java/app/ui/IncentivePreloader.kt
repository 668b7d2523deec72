/*
 * Warms up HeadlessJS through SparkLauncher and the TouchPoint WebView through WebViewWarmupTool.
 * It is driven by two state observers that init registers on the preload view model. The first
 * observer stores the config and the headless switch. The second calls preloadHeadless each time
 * login state is true. preloadHeadless needs both the switch and a config, launches HeadlessJS at
 * most once, and then tries preloadTouchPoint. preloadTouchPoint also runs at most once and moves
 * to the main thread when needed.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.touchpoint.api.model.IncentivePreload
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.IncentivePreloadViewModel

/**
 * 预加载管理类
 *
 * 负责：
 * 1. HeadlessJS 预拉起
 * 2. TouchPoint WebView 预热
 */
object IncentivePreloader : BaseTouchPointDataOwner() {

    /**
     * 预加载配置，由监听器写入。
     */
    var preloadConfig: IncentivePreload? = null

    /**
     * 是否已经对 HeadlessJS 执行过预加载。
     */
    var headlessPreloaded: Boolean = false

    /**
     * 是否已经对 TouchPoint WebView 执行过预加载。
     */
    var touchPointPreloaded: Boolean = false

    /**
     * 预拉起 HeadlessJS，随后尝试预加载 TouchPoint WebView
     *
     * 仅在开关打开且配置存在时执行；HeadlessJS 只在以下条件都满足时预拉起一次：
     * 1. shouldPreloadHeadless 返回 true
     * 2. 预加载配置启用（preloadConfig.enablePreload = true）
     */
    fun preloadHeadless() {
        // This early return also blocks the TouchPoint preload, so neither step runs until the
        // first observer has delivered a config with the switch on.
        if (!headlessEnabled || preloadConfig == null) {
            return
        }
        // runCatching discards any exception from either step, including one from
        // preloadTouchPoint.
        runCatching {  // 静默处理任何错误，不影响预加载流程
            if (!headlessPreloaded) {
                // 检查业务是否应该预拉起
                val shouldPreload = IncentiveManagerHolder.getCachedTask<BaseHomeAbility>(1003)
                    ?.shouldPreloadHeadless() ?: false
                // Without a cached host under key 1003, or with a null enablePreload, the checks
                // above default to false.
                val isPreloadEnabled = preloadConfig?.enablePreload ?: false

                if (shouldPreload && isPreloadEnabled) {
                    SparkLauncher.getInstance().preload()
                    // The flag is set only after a launch. If the conditions fail, a later login
                    // signal can try again.
                    headlessPreloaded = true
                }
            }

            // Reached on every pass after the guard, whether or not HeadlessJS was launched this
            // time.
            preloadTouchPoint()
        }
    }

    /**
     * 预加载 TouchPoint WebView
     *
     * 使用 WebViewWarmupTool 预热 WebView。
     * 不在主线程时通过 Handler 切换到主线程执行。
     *
     * 仅在以下条件都满足时执行一次：
     * 1. shouldPreloadTouchPoint 返回 true
     * 2. 预加载配置启用（preloadConfig.enablePreload = true）
     */
    fun preloadTouchPoint() {
        if (touchPointPreloaded) {
            return
        }

        // 检查业务是否应该预加载 TouchPoint
        val shouldPreload = IncentiveManagerHolder.getCachedTask<BaseHomeAbility>(1003)
            ?.shouldPreloadTouchPoint() ?: false
        val isPreloadEnabled = preloadConfig?.enablePreload ?: false
        // Failing either check returns before the flag is set, so a later call can retry.
        if (!shouldPreload || !isPreloadEnabled) {
            return
        }
        // The flag is set before warmup starts, so a warmup that throws or is posted to another
        // thread is never attempted again.
        touchPointPreloaded = true

        // 构建 WebViewWarmupConfig（在主线程和子线程都需要）
        val host = IncentiveManagerHolder.getCachedTask<BaseHomeAbility>(1003)
        // With no cached host, cache preloading defaults to true. The second argument is always
        // true.
        val warmupConfig = WebViewWarmupConfig(host?.isPreloadCacheEnabled() ?: true, true)

        // 检查当前是否在主线程
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        // Looper.myLooper returns null on threads without a looper, which compares unequal, so
        // such threads post to the main looper.
        if (isMainThread) {
            // 已经在主线程，可以直接执行预热
            WarmupTimer.startTime = System.currentTimeMillis()
            WebViewWarmupTool.warmup(warmupConfig)
        } else {
            // 不在主线程，需要切换到主线程执行
            postRunnable(
                handler = BPEAHandler(Looper.getMainLooper()),
                runnable = Runnable {
                    WarmupTimer.startTime = System.currentTimeMillis()
                    WebViewWarmupTool.warmup(warmupConfig)
                }
            )
        }
    }

    /**
     * 创建 IncentivePreloadViewModel
     */
    override fun getDataVM(): BaseTouchPointDataVM {
        // Each call builds a new lazy wrapper and reads its value. init calls this twice, once for
        // each observer.
        val owner = MainLifecycleOwner
        val factoryProducer = IncentivePreloadVMFactory()
        return TouchPointViewModelLazy(
            IncentivePreloadViewModel::class,
            null,
            ViewModelKeyProducer(),
            ViewModelStores.of(owner),
            ViewModelFactories.defaultOf(owner as? HasDefaultViewModelProviderFactory),
            factoryProducer,
            null,
            null,
            null
        ).value
    }

    /**
     * 对外暴露的预加载初始化方法，外部可在任意时机调用。
     *
     * 注册状态监听，监听器只注册一次。
     */
    fun init() {
        // After the first call, later init calls do nothing, so each observer is registered once.
        if (!initialized) {
            initialized = true
            // 监听预加载开关等数据
            getDataVM().observeState(
                { data },
                DispatcherProvider.defaultDispatcher()
            ) { it ->
                headlessEnabled = it.enablePreload ?: false
                // The switch comes from the same object's enablePreload, with null treated as
                // false. The whole object is kept as the config that preloadTouchPoint reads
                // later.
                preloadConfig = it
            }
            // 监听登录状态变化，触发预加载
            getDataVM().observeState(
                { isLogin },
                DispatcherProvider.defaultDispatcher()
            ) { shouldRefresh ->
                if (shouldRefresh) {
                    // Every true login emission calls preloadHeadless again. The once-only flags
                    // stop repeated launches and warmups.
                    preloadHeadless()
                }
            }
        }
    }

    /**
     * 标记是否已经初始化（注册监听）
     */
    var initialized: Boolean = false

    /**
     * 是否启用 HeadlessJS 预拉起
     * 由监听器设置。
     */
    var headlessEnabled: Boolean = false
}
