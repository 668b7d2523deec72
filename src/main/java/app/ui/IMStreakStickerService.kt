/*
 * Keeps the current user's streak sticker set in an observable state, seeded from a per-user Keva
 * cache and refreshed from the sticker API. init() runs only while StreakSwitch is on: the first
 * call loads the cache and starts one network fetch, and every call registers the two providers
 * and makes sure a pet event collector is running. The interface getters all read the same state.
 * A fetch result that differs from lastData replaces the state and is written back to the cache.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService
import com.ss.android.ugc.tiktok.lite.R
import Y.ScrollBottomFlowCollector
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class IMStreakStickerService : StickerPanelContract {



    /////////////////////////////////////////////////////////////////////////////////////
    ///////  接口内容
    /////////////////////////////////////////////////////////////////////////////////////
    override val data: ValueState<StreakStickerData>
        get() = dataFlow

    override fun getIconInfo(): Pair<Boolean, String> {
        // Non-empty stickers give (true, first mid-resolution icon URL or ""), and an empty list
        // gives (false, "").
        val starRipper = if (data.value.stickers.isNotEmpty()) {
            val iconUrl =
                data.value.meta?.icon?.midResolutionUrl?.urlList?.firstOrNull() ?: ""
            true to iconUrl
        } else {
            false to ""
        }
        return starRipper
    }

    override fun hasStickers(): Boolean {
        return data.value.stickers.isNotEmpty()
    }

    override fun getName(): String {
        // Falls back to a string resource when the metadata or its name is null.
        return data.value.meta?.name
            ?: ResourceUtils.getString(R.string.h8b)
    }

    override fun isStreakEnabled(): Boolean {
        return StreakSwitch.isEnabled()
    }



    /////////////////////////////////////////////////////////////////////////////////////
    ///////  内部逻辑
    /////////////////////////////////////////////////////////////////////////////////////

    internal var collectJob: Job? = null

    // dataflow
    private val state: MutableState<StreakStickerData> = StateFlowSymbols.of(StreakStickerData())
    private val dataFlow = FlowUtils.asFlow(state)


    // 按用户隔离的贴纸数据缓存
    private val repo = Keva.getRepo("streak_sticker_repo_${ServiceLocator31.getUserService().curUserId}")

    @Volatile
    private var lastData = StreakStickerData()
    private val initialized = AtomicBoolean(false)

    @Volatile
    private var ttDispatchersCache: TTDispatchers? = null

    // 只在首次访问时加载，双重检查加锁
    private val ttDispatchers: TTDispatchers
        get() = ttDispatchersCache ?: synchronized(this) {
            ttDispatchersCache ?: (DispatchersProvider.get() as TTDispatchers).also { ttDispatchersCache = it }
        }

    /**
     * The first read of ttDispatchers happens here, during construction, so the lock is taken at
     * most once in practice.
     */
    private val scope =
        CoroutineScopeFactory2.create(ttDispatchers.io)

    init {
        ServiceLocator15.getAccountService2().addAccountListener(AccountChangeListener4(this))
    }


    override fun init() {
        // 前置：总开关关闭时跳过初始化过程
        if (!StreakSwitch.isEnabled()) return

        // 初始化:
        // 读磁盘、拉网络、订阅 StreakPetEvent
        CoroutineLauncher6.launch(scope) {
            // getAndSet makes only the first init call load the cache and fetch; later calls skip
            // straight to provider registration and innerInit.
            if (!initialized.getAndSet(true)) {
                // The empty default means no cache has been stored yet, so nothing is parsed.
                repo.getString("streak_sticker_data", "")?.takeIf { it.isNotEmpty() }?.let {
                    val ludus =
                        GsonProtectorUtils.fromJson(GsonHelper2.getGson(), it, StreakStickerData::class.java)
                    lastData = ludus
                    state.value = ludus
                }
                // Launched separately so provider registration and innerInit do not wait for the
                // network.
                CoroutineLauncher6.launch(scope) {
                    fetchStickerSets()
                }
            }
            pluggableSpi(IStreakService::class.java)
                ?.addStringProvider(StreakStickerEnabledStringProvider(this@IMStreakStickerService))

            pluggableSpi(IStreakService::class.java)
                ?.addPairProvider(StreakStickerEnabledPairProvider(this@IMStreakStickerService))

            innerInit()
        }
    }

    private fun innerInit() {
        // 订阅 StreakPetEvent，已有活跃任务时不重复收集
        synchronized(this) {
            // Holding the lock while checking and assigning stops two concurrent init calls from
            // starting two collectors.
            if (collectJob == null || !collectJob!!.isActive) {
                collectJob = CoroutineLauncher6.launch(scope) {
                    val petService = pluggableSpi(IStreakPetService::class.java)
                        ?.petEventService
                    petService?.events?.collect(ScrollBottomFlowCollector(this@IMStreakStickerService, 161))
                }.also {
                    it.start()
                }
            }
        }
    }

    private suspend fun fetchStickerSets() {
        // runCatching swallows request failures, so on error the state and the cache stay as they
        // were.
        runCatching {
            StickerApiProvider.getStickerApi().getStickerSets(
                ServiceLocator31.getUserService().curUserId,
                listOf(StickerType5.STREAK_STICKER.type),
                0,
                1,
                SceneType2.STORE.scene.toString(),
                true,
            )
        }.onSuccess {
            val stickerData =
                it.stickerSets?.firstOrNull {
                    // This inner it is a sticker set; the logid below comes from the outer
                    // response.
                    it.stickerSetMeta?.stickerType == StickerType5.STREAK_STICKER.type
                }?.let { stickerSets ->
                    val logid = it.extra.logid
                    if (stickerSets.stickerSetMeta?.stickerType == StickerType5.STREAK_STICKER.type) {
                        stickerSets.stickers?.takeIf {
                            it.isNotEmpty()
                        }?.run {
                            // Stickers carry over only when the list is non-empty; an empty or
                            // null list becomes an empty StreakStickerData.
                            StreakStickerData(stickerSets.stickerSetMeta, stickerSets.stickers ?: emptyList(), logid)
                        } ?: StreakStickerData()
                    } else {
                        StreakStickerData()
                    }
                } ?: StreakStickerData()

            // An empty result still differs from cached data with stickers, so the state and the
            // cache are cleared and hasStickers turns false.
            if (stickerData != lastData) {
                lastData = stickerData
                state.value = stickerData
                repo.storeString(
                    "streak_sticker_data",
                    GsonProtectorUtils.toJson(GsonHelper2.getGson(), stickerData)
                )
            }
        }
    }
}
