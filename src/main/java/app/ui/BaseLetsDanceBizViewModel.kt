/*
 * Drives a LetsDance game spot by mirroring the game phase and player snapshot from the
 * LetsDanceFacade into LiveData and forwarding each change to overridable hooks. Nothing is
 * observed until subscribeToPlayerStatus runs, so callers must invoke it after construction. A
 * JOINED status can auto-join a new round, and a READY status can open the preview panel once.
 * checkAndJoin puts each join through its gate checks before handing off to onBottomButtonClicked,
 * which subclasses implement. getRequiredResources feeds both requestResources and
 * isAllResourcesReady.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.LetsDancePreviewFragment
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceClosePreviewFragmentEvent

/**
 * LetsDance 游戏业务 ViewModel 基类
 *
 * 子类示例：
 * - [GuestLetsDanceBizViewModel]
 */

open class BaseLetsDanceBizViewModel(
    context: Context,
    owner: LetsDanceMainSpotBizViewElement,
    createdSource: DataChannel,
) : BaseBizViewModel<LetsDanceMainSpotBizViewElement>(owner, createdSource) {

    companion object {
        private const val TAG = "BaseLetsDanceBizViewModel"

        private const val PREVIEW_PANEL_TAG = "lets_dance_preview_panel"

        /**
         * Returns true only when the IInteractService role equals 1; both view models branch their
         * join, phase and click handling on this.
         */
        @JvmStatic
        fun isAnchor(): Boolean =
            ServiceLocator.get(IInteractService::class.java)
                .getCurrentRole() == 1
    }

    /**
     * Filled by DataInjector in init; if nothing is injected it stays null, and checkAndJoin then
     * treats the camera as off.
     */
    @JvmField
    @field:InjectData(name = "MULTI_GUEST_DATA_HOLDER")
    var dataHolder: MultiGuestDataHolder? = null

    /**
     * The ServiceLocator lookup happens on the first getBizView call and its result, null
     * included, is reused afterwards.
     */
    private val bizView = lazy<LetsDanceFacade?> {
        ServiceLocator.get(LetsDanceFacade::class.java)
    }

    /**
     * Its gameOptionId is compared with lastSessionId to detect a new game, and its gameSessionId
     * goes into join and quit requests.
     */
    val gameInfoLiveData = MutableLiveData<GameState?>()

    /**
     * Updated with postValue, so a read right after a phase callback may still return the previous
     * phase.
     */
    val gamePhaseLiveData = MutableLiveData<GamePhase?>()

    val playerStatusLiveData = MutableLiveData<PlayerSnapshot?>()

    val linkMicIdLiveData = MutableLiveData<String?>()

    /**
     * Default for getRequiredResources, so the base class downloads nothing and
     * isAllResourcesReady returns true.
     */
    private val emptyResourceHolder: List<GameEffectType> = emptyList()

    /**
     * Holds the phase seen before the latest phase callback, or a snapshot taken when the preview
     * closes; FINISH here together with a current PREPARING marks a restarted round.
     */
    private var lastGamePhase: GamePhase? = null

    /**
     * Stays null until the preview closes, so with a current gameOptionId of 42 the JOINED check
     * sees null != 42 and treats the game as new.
     */
    private var lastSessionId: Long? = null

    /**
     * Each handle stays null when getBizView returns null; linkMicSubscription also stays null
     * when the linkMicId is empty.
     */
    private var gameStateSubscription: Unsubscribable? = null

    private var playerStatusSubscription: Unsubscribable? = null

    private var linkMicSubscription: Unsubscribable? = null

    init {
        // Injection runs before any subscription so dataHolder is set by the time checkAndJoin
        // reads it.
        DataInjector.instance.inject(this)
    }

    fun getBizView(): LetsDanceFacade? = bizView.value

    open fun getRequiredResources(): List<GameEffectType> = emptyResourceHolder

    fun requestResources() {
        val requiredResources = getRequiredResources()
        // Skips the facade call entirely when a subclass needs no resources.
        if (requiredResources.isNotEmpty()) {
            getBizView()?.startDownload(requiredResources)
        }
    }

    /** 子类可覆盖此方法，在游戏阶段变化时执行特定逻辑 */
    open fun onGamePhaseChanged(
        from: GamePhase?,
        to: GamePhase,
        cause: Any?,
    ) {
        // 子类可覆盖此方法
    }


    /** 子类可覆盖此方法，当外部玩家状态变化时执行特定逻辑 */
    open fun onPlayerStatusChanged(
        from: PlayerSnapshot?,
        to: PlayerSnapshot?,
        cause: Any?,
    ) {
        // A null snapshot has a null status and falls through to the logging branch.
        when (to?.status) {
            PlayerStatus.JOINED -> {
                val isOnline = EffectSelectionHolder.get().isOnline()
                Logger.info(
                    TAG,
                    " onPlayerStatusChanged PlayerStatus.JOINED, lastGamePhase = $lastGamePhase, currentGamePhase = ${gamePhaseLiveData.value},isOnline=${isOnline}",
                )
                // Auto-joins while online in two cases: the round restarted (FINISH then
                // PREPARING), or the current gameOptionId differs from the one recorded when the
                // preview closed and the phase is PREPARING.
                if (lastGamePhase == GamePhase.FINISH &&
                    gamePhaseLiveData.value == GamePhase.PREPARING &&
                    isOnline
                ) {
                    checkAndJoin(null)
                }
                // 如果是新游戏
                else if (lastSessionId != gameInfoLiveData.value?.gameOptionId &&
                    gamePhaseLiveData.value == GamePhase.PREPARING &&
                    isOnline
                ) {
                    checkAndJoin(null)
                }
            }

            PlayerStatus.READY -> {
                Logger.info(TAG, " onPlayerStatusChanged PlayerStatus.READY")
                // Preview is offered to the anchor role outside PLAYING, or to anyone during
                // PREPARING when the preview feature is enabled.
                if ((isAnchor() && (gamePhaseLiveData.value != GamePhase.PLAYING)) ||
                    (LiveRoomHelper.isPreviewFeatureEnabled() && gamePhaseLiveData.value == GamePhase.PREPARING)
                ) {
                    if (!ConfigKeys.LETS_DANCE_PREVIEW_SHOWN.get()) {
                        // The shown flag is stored before the setting and FragmentManager checks,
                        // so if either check fails the panel is not offered again.
                        ConfigKeys.LETS_DANCE_PREVIEW_SHOWN.set(true)
                        Logger.info(TAG, " Guest shows preview dialog")
                        if (MultiGuestSocialGameLetsDanceSetting.config().showPreviewPanel) {
                            val fragment = LetsDancePreviewFragment()
                            fragment.dataChannel = createdSource
                            // A null manager returns from the whole method; a subclass that calls
                            // super still runs its own code afterwards.
                            val manager = createdSource.cd0(FragmentManagerData::class.java) as FragmentManager?
                            if (manager == null) {
                                Logger.warn("LetsDanceDialogHelper", "show: FragmentManagerData null")
                                return
                            }
                            // Wraps the preview fragment, which carries createdSource as its
                            // dataChannel, in a TuxPanel with fixed settings, shown under
                            // PREVIEW_PANEL_TAG.
                            val builder = PanelBuilder()
                            val panel: TuxPanel = builder.panel
                            panel.LLILL = fragment
                            panel.LLILZLL = true
                            panel.LLIZ = false
                            panel.LLJI = false
                            panel.LLIZLLLIL = true
                            panel.LLJ = true
                            panel.LLILZ = {}
                            panel.LLILLL = {}
                            panel.LL = R.style.y5
                            panel.show(manager, PREVIEW_PANEL_TAG)
                        }
                    }
                }
            }

            else -> {
                Logger.info(
                    TAG,
                    " onPlayerStatusChanged ${to?.status}",
                )
            }
        }
    }


    /**
     * 订阅游戏状态和玩家状态
     */
    open fun subscribeToPlayerStatus() {
        gameStateSubscription = getBizView()?.observeResources { from, to, cause ->
            lastGamePhase = gamePhaseLiveData.value
            gamePhaseLiveData.postValue(to)
            onGamePhaseChanged(from, to, cause)
        }
        // Snapshots from this stream and from the link-mic stream below both go to the same
        // LiveData and hook.
        playerStatusSubscription =
            getBizView()?.observeGameState { from, to, cause ->
                playerStatusLiveData.postValue(to)
                onPlayerStatusChanged(from, to, cause)
            }

        val linkMicId = MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service())
        Logger.info(TAG, "subscribeToPlayerStatus linkMicId:$linkMicId")
        // The per-link-mic subscription is made only when a linkMicId exists.
        if (linkMicId.isNotEmpty()) {
            linkMicSubscription = getBizView()?.fetchEffect(
                linkMicId,
            ) { from, to, cause ->
                playerStatusLiveData.postValue(to)
                onPlayerStatusChanged(from, to, cause)
            }
        }
        createdSource.XF2(
            this.lifecycleOwner,
            MultiLetsDanceClosePreviewFragmentEvent::class.java,
        ) {
            // Snapshots the session id and phase so that a later JOINED for the same game does not
            // trigger another checkAndJoin.
            lastSessionId = gameInfoLiveData.value?.gameOptionId
            lastGamePhase = gamePhaseLiveData.value
            Logger.info(
                TAG,
                "从预览页关闭，尝试加入 isOnline=${EffectSelectionHolder.get().isOnline()}",
            )
            checkAndJoin(null)
        }
    }

    /**
     * Runs the gates in order: connection block, subscription flag, then camera; only a request
     * that passes all of them reaches onBottomButtonClicked with its source.
     */
    fun checkAndJoin(source: String?) {
        if (ConnectionGate.isBlocked()) {
            ToastUtils.showShort(R.string.wgn)
            return
        }

        // When the flag is on, the join stops after a toast, which depends on whether the fan-club
        // sub split is active.
        if (LiveSubUtils.isFlagEnabled(createdSource)) {
            val fanClubService = ServiceLocator.get(IFansClubService::class.java)
            val isFanSub = fanClubService.isSubSplitActiveInRoom(createdSource)
            // 粉丝订阅
            if (isFanSub) {
                ResponseChecker.showToast(
                    R.string.xoc,
                    "ttlive_superFanLIVE_preview_toast_general",
                    "",
                )
            } else {
                ResponseChecker.showToast(
                    R.string.pvj,
                    "pm_sublive_preview_toast_general",
                    "",
                )
            }
            return
        }

        val isMultiplayerMode =
            EffectSelectionHolder.get().mode == 2

        val isMultiPKOpenCamera =
            dataHolder?.isVideoMemoryOn == true

        // With no camera recorded in dataHolder, mode 2 and a status other than READY, the camera
        // is ensured first and onBottomButtonClicked then gets null instead of source.
        if (!isMultiPKOpenCamera && (isMultiplayerMode) && playerStatusLiveData.value?.status != PlayerStatus.READY) {
            LiveDanceCameraManager.ensureCamera(
                createdSource,
            ) {
                onBottomButtonClicked(null)
            }
            return
        }

        onBottomButtonClicked(source)
    }

    /**
     * Empty hooks for subclasses; the base class only calls onBottomButtonClicked, from
     * checkAndJoin.
     */
    open fun onMainSpotClicked() {
        // 子类可覆写
    }

    
    open fun onBottomButtonClicked(source: String?) {
        // 子类可覆写
    }

    open fun finishGame() {
        // 子类可覆写
    }

    /**
     * Does nothing unless the owner is a LetsDanceMainSpotBizViewElement with a main button; the
     * change is queued through HandlerHook.viewPost on that button instead of being applied
     * directly.
     */
    fun setBottomButtonLoading(isLoading: Boolean) {
        val owner = lifecycleOwner
        if (owner is LetsDanceMainSpotBizViewElement) {
            val mainButton = owner.getMainButton()
            if (mainButton != null) {
                HandlerHook.viewPost(
                    mainButton,
                    Runnable { owner.setMainButtonLoading(isLoading) },
                )
            }
        }
    }

    fun isAllResourcesReady(): Boolean {
        val requiredResources = getRequiredResources()
        // Stops at the first resource that is not ready; a null facade counts as not ready, while
        // an empty list returns true.
        requiredResources.forEach { type ->
            if (getBizView()?.isResourceReady(type) != true) {
                Logger.warn(TAG, "isResourceReady $type: false")
                return false
            }
        }
        return true
    }
}
