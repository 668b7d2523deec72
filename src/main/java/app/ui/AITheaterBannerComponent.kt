/*
 * Records how the AI theater banner was used during one page lifetime and writes that into the
 * persistent banner store when the component is destroyed. onCreate registers a tooltip controller
 * with the record tooltip component, and onPageShow counts page shows into sessionCount. onDestroy
 * updates the store only if that controller reports playing. The controller, store and settings
 * are created lazily on first access.
 */
package app.ui

class AITheaterBannerComponent(
    override val diContainer: DiContainer
) : BaseComponent(), ThumbnailPageContract, ApiComponentOwner {

    private val tooltipController by lazy {
        AITheaterTooltipController()
    }
    private val recordTooltipComponent by diInstance<RecordTooltipApiComponent>()

    private val bannerStore: AITheaterBannerStore? by lazy {
        AITheaterBannerStoreProvider.get()
    }

    private val theaterConfig by lazy {
        AigcSettings.get()
    }

    /**
     * Counts onPageShow calls in this lifetime; any value above zero counts as consumption in
     * updateBannerState.
     */
    private var sessionCount = 0

    companion object {
        const val TAG = "RecordAITheaterComponent"
    }

    override val apiComponent: ThumbnailPageContract
        get() = this

    override fun onCreate() {
        super.onCreate()
        // 注册提示控制器到通用提示服务
        recordTooltipComponent?.register(tooltipController)
    }

    override fun onDestroy() {
        super.onDestroy()
        updateBannerState()
    }

    private fun updateBannerState() {
        if (!hasData()) {
            return
        }
        val store = bannerStore ?: return

        // 本次有消耗时，增加消耗计数并重置展示计数
        if (sessionCount > 0) {
            store.consumedCount += sessionCount
            store.displayCount = 0
        } else {
            // 否则增加展示次数
            store.displayCount += 1
        }

        // 检查是否达到消耗限制
        if (store.consumedCount >= (theaterConfig?.consumeLimit() ?: 1)) {
            // Without settings the limits default to 1 consumption and 3 displays: a session with
            // two shows adds 2 to consumedCount and marks the banner consumed, while three
            // sessions without shows raise displayCount to 3 and reach the else branch.
            store.markConsumed()
        } else if (store.displayCount >= (theaterConfig?.displayLimit() ?: 3)) {
            // 达到展示限制但未达到消耗限制，重置展示计数
            store.resetDisplayCount()
            store.displayCount = 0
        }

        ToolsLog.info(EventTag.TAG, TAG, "update ai theater banner keva")
    }

    override fun hasData(): Boolean {
        return tooltipController.playing
    }

    override fun setDataSource(dataSource: ThumbnailDataSource) {
    }

    override fun onPageShow() {
        // 增加会话计数
        sessionCount += 1
    }
}
