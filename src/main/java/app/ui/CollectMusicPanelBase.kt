package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS206S0000000_27

abstract class CollectMusicPanelBase(
    @JvmField
    val diContainer: DiContainer
) : BaseComponent2(), ApiComponent5, DiContainerOwner, AutoPickEvent {

    @JvmField
    val kevaLazy: DeferredValue2<Keva> = LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(159))

    @JvmField
    val sessionKeyLazy: DeferredValue2<String> = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(322))

    @JvmField
    val selfReference: ApiComponent5 = this

    abstract fun getCreativeModel(): CreativeModel?

    override fun getCollectCount(): BehaviorSubject2<Int> = CollectCountHolder.emitter

    private fun getFirstShowTime(): Long {
        val sessionKey = ViewUtils5.format(
            "first_show_time_in_session_%s",
            getSessionKey()
        )
        return getKeva().getLong(sessionKey, 0)
    }

    fun getSelfApi(): ApiComponent5 = selfReference

    override fun getApiComponent(): ComponentMarker = selfReference

    override fun getDiContainer(): DiContainer = diContainer

    private fun getKeva(): Keva = kevaLazy.getValue()

    private fun getSessionKey(): String = sessionKeyLazy.getValue()

    companion object {
        val emptyHolder = EmptyHolderS()
    }

    override fun onCreate() {
        super.onCreate()
        val creativeModel = getCreativeModel()
        if (creativeModel == null) return
        if (!creativeModel.initialModel.collectMusicModel.hasLoadCollectCount) {
            creativeModel.initialModel.collectMusicModel.hasLoadCollectCount = true
            val firstShowTime = getFirstShowTime()
            CollectCountHolder.disposable?.dispose()
            CollectCountHolder.emitter?.onComplete()
            CollectCountHolder.emitter = BehaviorSubject2()
            var preloadDisposable: Disposable? = null
            val collectCountService = CollectCountServiceHolder.collectCountService.value
            if (collectCountService != null) {
                val observable = collectCountService.fetchCollectCount(firstShowTime)
                if (observable != null) {
                    preloadDisposable =
                        observable.subscribeOn(IoScheduler.instance()).subscribe(CollectCountPreloadConsumer.INSTANCE, CollectCountPreloadErrorConsumer.INSTANCE)
                }
            }
            CollectCountHolder.disposable = preloadDisposable as Disposable8?
        }
    }

    override fun onPanelShown() {
        val creativeModel = getCreativeModel()
        if (creativeModel != null) {
            val initialModel = creativeModel.initialModel
            if (initialModel != null) {
                val collectMusicModel = initialModel.collectMusicModel
                if (collectMusicModel != null) {
                    if (collectMusicModel.hasMarkedPanelFirstShowtime) {
                        return
                    } else {
                        collectMusicModel.hasMarkedPanelFirstShowtime = true
                        val now = ClockUtils2.now()
                        getKeva().storeLong(
                            ViewUtils5.format(
                                "first_show_time_in_session_%s",
                                getSessionKey()
                            ), now
                        )
                    }
                }
            }
        }
    }
}
