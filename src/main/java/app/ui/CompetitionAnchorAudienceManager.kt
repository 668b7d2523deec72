/*
 * Routes a competition engine's lifecycle callbacks for both the host and the viewer side. Before
 * a status is entered it promotes or creates the rematch session. After a status is entered it
 * posts CompetitionStateEvent on the data channel and passes the status to either the interactive
 * or the legacy component manager. When a biz type is set it unloads or builds the UI components
 * for that mode. All mutable state is on the shared state object: mainEngine, rematchEngine,
 * model, both component managers and the registered component list, so each callback here reads
 * what the previous one left there.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.competition.event.CompetitionStateEvent
import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSwitchTurnEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

// 竞玩引擎回调：主播端 & 观众端的状态分发与组件注册
class CompetitionAnchorAudienceManager(val state: CompetitionAnchorAudienceManager2) : MatchWidgetView {

    /**
     * Returns the widget held by the shared state and logs it on every call.
     */
    override fun getOwnerWidget(): MatchBaseWidget {
        Logger.info(TAG, "getOwnerWidget, widget = ${state.widget}")
        return state.widget
    }

    /**
     * Passes the fixed source label "rematch_button" so the rematch click can be told apart from
     * other rematch triggers.
     */
    override fun onRematchClick() {
        state.onClickRematch("rematch_button")
    }

    /**
     * Opens the choose-mode panel only when rematchBizState is non-null; otherwise the call does
     * nothing.
     */
    override fun bindWidget(bizType: BizType, materialId: String) {
        state.rematchBizState?.launchChooseModePanel(bizType, materialId)
    }

    /**
     * Runs before an engine enters a status. Only START and PUNISH/DRAW change state here; every
     * other status is only logged.
     */
    override fun updateStatus(callbackEngine: CompetitionSession, status: CompetitionStatus) {
        // The callback engine's isReady flag is what this class treats as "this callback comes
        // from the rematch session".
        val callbackIsRematch = callbackEngine.isReady
        val callbackIsMainEngine = callbackEngine == state.mainEngine
        val callbackIsRematchEngine = callbackEngine == state.rematchEngine
        // Both statuses are read before any swap below, so the log shows the values from before
        // the transition.
        val mainEngineStatus = state.mainEngine?.enteredStatus
        val rematchEngineStatus = state.rematchEngine?.enteredStatus

        val callbackInitialBizType = state.model.bizType
        Logger.info(
            TAG,
            "engineWillEnterStatus" +
                ", callbackInitialBizType=${callbackInitialBizType}" +
                ", callbackStatus=${status}" +
                ", callbackIsRematch=${callbackIsRematch}" +
                ", callbackIsMainEngine=${callbackIsMainEngine}" +
                ", callbackIsRematchEngine=${callbackIsRematchEngine}" +
                ", callbackEngine.model=${callbackEngine.competitionInfo}" +
                ", mainEngineStatus=${mainEngineStatus}" +
                ", mainEngine.model=${state.mainEngine?.competitionInfo}" +
                ", rematchEngineStatus=${rematchEngineStatus}" +
                ", rematchEngine.model = ${state.rematchEngine?.competitionInfo}"
        )
        when (status) {
            CompetitionStatus.START -> {
              // rematch 引擎开始后替换主引擎
              if (callbackEngine.uniqueId == state.rematchEngine?.uniqueId) {
                Logger.debug(
                  TAG,
                  "engineWillEnterStatus" +
                      ", callbackStatus=${status}" +
                      ", rematchEngine_start_replace_engine"
                )
                // The old main engine is kept so it can be reset after the rematch session takes
                // its place.
                val preEngine = state.mainEngine
                state.mainEngine = callbackEngine
                // Replacing state.model here means later reads of model.bizType, including the
                // events posted in onEngineDidEnterStatus, use the promoted session's model.
                // Clearing rematchEngine makes later START callbacks fail the uniqueId match.
                callbackEngine.isActive = false
                state.model = callbackEngine.competitionInfo
                state.rematchEngine = null
                val preBizType = preEngine?.bizType
                val beforePostChannelMatchType = callbackEngine.bizType
                // For example, previous session TAKE_THE_STAGE and new session of another biz type
                // sets mIsInvitationSent on the new model; the same biz type on both sides leaves
                // the flag unchanged.
                if (preBizType == BizType.TAKE_THE_STAGE && beforePostChannelMatchType != preBizType) {
                  callbackEngine.competitionInfo.mIsInvitationSent = true
                }
                // Resets the replaced engine: its tracking model records the new session's
                // inviterUid as restartInviterUid, then it gets a new round id and a reason mark.
                preEngine?.let {
                  it.competitionInfo?.trackingModel?.restartInviterUid =
                    callbackEngine.competitionInfo.inviterUid
                  it.setRoundId(201L);
                  it.competitionInfo?.markReason("engineWillEnterStatus_competition_start")
                }
                Logger.debug(
                  TAG,
                  "engineWillEnterStatus" +
                      ", callbackStatus=${status}" +
                      ", preEngine_reset_end"
                )
              }
            }

            CompetitionStatus.PUNISH,
            CompetitionStatus.DRAW -> {
                // 主播端创建 rematch 引擎，并带上主引擎的历史模型
                if (state.isAnchor) {
                    Logger.debug(
                        TAG,
                        "engineWillEnterStatus" +
                            ", callbackStatus=${status}" +
                            ", punish_or_draw start, rematchEngine_create"
                    )
                    // The new RematchEngine inherits the callback engine's current status and
                    // sessionId. It starts from a fresh CompetitionModel triggered by
                    // INITIALIZE_REMATCH.
                    state.rematchEngine = RematchEngine(
                        state.isAnchor,
                        state.dataChannel.getRoom(),
                        state.dataChannel,
                        true,
                        state.engineEventListener,
                        callbackEngine.status,
                        callbackEngine.sessionId,
                        CompetitionModel(GuideTrigger.INITIALIZE_REMATCH, state.isAnchor, state.dataChannel.getRoom())
                    ).apply {
                        // History is the main engine's competitionInfos, or an empty list when
                        // there is no main engine, followed by the main engine's current info.
                        // Example: two stored infos plus the current one give three entries.
                        stateHistory = state.mainEngine?.competitionInfos ?: mutableListOf()
                        state.mainEngine?.competitionInfo?.let {
                            stateHistory.add(it)
                        }
                    }
                    Logger.debug(
                         TAG,
                         "engineWillEnterStatus" +
                             ", callbackStatus=${status}" +
                             ", punish_or_draw start, rematchEngine_create_end"
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Runs after an engine enters a status. It builds the main/rematch status pair, posts state
     * events, forwards the status to the component manager, and then handles NONE and FINISH
     * resets.
     */
    override fun onEngineDidEnterStatus(callbackEngine: CompetitionSession, status: CompetitionStatus) {
        val callbackIsRematch = callbackEngine.isReady
        val callbackIsMainEngine = callbackEngine == state.mainEngine
        val callbackIsRematchEngine = callbackEngine == state.rematchEngine
        val mainEngineStatus = state.mainEngine?.enteredStatus
        val rematchEngineStatus = state.rematchEngine?.enteredStatus

        val callbackInitialBizType = state.model.bizType
        Logger.info(
            TAG,
            "engineDidEnterStatus" +
                ", callbackInitialBizType=${callbackInitialBizType}" +
                ", callbackStatus=${status}" +
                ", callbackIsRematch=${callbackIsRematch}" +
                ", callbackIsMainEngine=${callbackIsMainEngine}" +
                ", callbackIsRematchEngine=${callbackIsRematchEngine}" +
                ", callbackEngine.model=${callbackEngine.competitionInfo}" +
                ", mainEngineStatus=${mainEngineStatus}" +
                ", mainEngine.model=${state.mainEngine?.competitionInfo}" +
                ", rematchEngineStatus=${rematchEngineStatus}" +
                ", rematchEngine.model = ${state.rematchEngine?.competitionInfo}"
        )
        val post_main_state: CompetitionStatus
        val post_rematch_state: CompetitionStatus

        // The callback's status fills its own slot, and the other slot comes from the other
        // engine's enteredStatus, or NONE if that is null. Example: the main engine enters SETTLE
        // while the rematch engine is at PREPARING, giving main=SETTLE and rematch=PREPARING.
        if (!callbackIsRematch) {
            post_main_state = status
            post_rematch_state = rematchEngineStatus ?: CompetitionStatus.NONE
        } else {
            post_main_state = mainEngineStatus ?: CompetitionStatus.NONE
            post_rematch_state = status
        }

        // Main-engine callbacks always post here. Rematch callbacks post here only when
        // shouldPostMainState(isAnchor) is true, and they post again in the next block, so one
        // rematch callback yields one or two identical events.
        if (!callbackIsRematch || shouldPostMainState(state.isAnchor))     {
            Logger.debug(
                TAG,
                "engineDidEnterStatus" +
                    ", post_state" +
                    ", mainEngineStatus=${mainEngineStatus}" +
                    ", callbackStatus=${status}" +
                    ", callbackInitialBizType=$callbackInitialBizType" +
                    ", beforePostChannelMatchType=$callbackInitialBizType"
            )
            // The biz type comes from state.model, which updateStatus may already have replaced on
            // a START swap.
            state.dataChannel?.post(
                CompetitionStateEvent::class.java, CompetitionStateEventData(
                    BizType.toProtoType(state.model.bizType),
                    CompetitionStatus.toBattleState(status),
                    callbackIsRematch,
                    CompetitionStatus.toBattleState(post_main_state),
                    CompetitionStatus.toBattleState(post_rematch_state),
                    state.isAnchor,
                )
            )
        }

        if (callbackIsRematch) {
            Logger.debug(
                TAG,
                "engineDidEnterStatus" +
                    ", post_rematch_state" +
                    ", mainEngineStatus=${mainEngineStatus}" +
                    ", callbackStatus=${status}" +
                    ", callbackInitialBizType=$callbackInitialBizType" +
                    ", beforePostChannelMatchType=$callbackInitialBizType"
            )
            state.dataChannel?.post(
                CompetitionStateEvent::class.java, CompetitionStateEventData(
                    BizType.toProtoType(state.model.bizType),
                    CompetitionStatus.toBattleState(status),
                    callbackIsRematch,
                    CompetitionStatus.toBattleState(post_main_state),
                    CompetitionStatus.toBattleState(post_rematch_state),
                    state.isAnchor,
                )
            )
        } else {
            Logger.info(
                TAG,
                "engineDidEnterStatus" +
                    ", componentManager,messageManager ---- callbackStatus=${status}"
            )
            // Only main-engine callbacks reach the component managers. Interactive mode maps each
            // CompetitionStatus one to one onto InteractiveState. It reads enteredStatus rather
            // than the status parameter, and a null enteredStatus maps to NONE.
            if (state.isInteractiveMode()) {
              val interactiveStatus = (callbackEngine.enteredStatus ?: CompetitionStatus.NONE).let {
                  when (it) {
                      CompetitionStatus.NONE -> InteractiveState.NONE
                      CompetitionStatus.PREPARING -> InteractiveState.PREPARING
                      CompetitionStatus.INVITED -> InteractiveState.INVITED
                      CompetitionStatus.RECEIVED -> InteractiveState.RECEIVED
                      CompetitionStatus.ACCEPTED -> InteractiveState.ACCEPTED
                      CompetitionStatus.START -> InteractiveState.START
                      CompetitionStatus.FINAL_CALL -> InteractiveState.FINAL_CALL
                      CompetitionStatus.SETTLE -> InteractiveState.SETTLE
                      CompetitionStatus.PUNISH -> InteractiveState.PUNISH
                      CompetitionStatus.DRAW -> InteractiveState.DRAW
                      CompetitionStatus.FINISH -> InteractiveState.FINISH
                  }
              }
              Logger.info(TAG, "engineDidEnterStatus" +
                  ", componentManager,messageManager ---- interactiveStatus=$interactiveStatus" +
                  ", model = ${callbackEngine.competitionInfo}")
              state.newComponentManager?.enterState(interactiveStatus, callbackEngine.competitionInfo)
            } else {
                // The legacy manager gets the raw enteredStatus, which may be null.
                state.legacyManager?.onEnterStatus(
                    callbackEngine.enteredStatus,
                    callbackEngine.competitionInfo
                )
            }
            // channelBinder only decides whether notifyStatus runs; it is not passed to it.
            var channelBinder = state.channelBinder
            if (channelBinder != null) {
                CompetitionMessageManager.notifyStatus(
                    callbackEngine.enteredStatus
                )
            }
        }

        // These resets run for both engines, after the state events above have already been
        // posted.
        when (status) {
            CompetitionStatus.NONE -> {
                Logger.debug(
                    TAG,
                    "engineDidEnterStatus" +
                        ", callbackStatus=${status}" +
                        ", engine reset to none"
                )
                // On NONE the engine is marked and updateUniqueId is given UNKNOWN, so its
                // identity no longer carries the old biz type.
                callbackEngine.competitionInfo.markReason("engineDidEnterStatus_NONE")
                callbackEngine.updateUniqueId(BizType.UNKNOWN, "engineDidEnterStatus_NONE")
            }

            CompetitionStatus.FINISH -> {
                // The reason is marked on state.rematchEngine, not on the callback engine object,
                // and nothing is swapped.
                if (callbackIsRematch) { // 当前是 rematch 引擎结束，标记 END_ALL_RESET
                    state.rematchEngine?.let { rematchEngine ->
                        rematchEngine.competitionInfo?.markReason(GuideTrigger.END_ALL_RESET.source)
                    }
                } else { // 当前play状态是normal, 竞玩流程结束，用 rematch 引擎替换主引擎
                    // This promotion follows the same steps as the START swap in updateStatus but
                    // skips the old engine's reset. When there is no pending rematch session only
                    // reportReset runs.
                    state.rematchEngine?.let { rematchEngine ->
                        Logger.debug(
                            TAG,
                            "engineDidEnterStatus" +
                                ", callbackStatus=${status}" +
                                ", competition_end_replace_engine"
                        )
                        state.mainEngine = rematchEngine
                        rematchEngine.isActive = false
                        state.model = rematchEngine.competitionInfo
                        state.rematchEngine= null
                    }
                    // Runs on every main-engine FINISH, whether or not a swap happened.
                    reportReset(0L, true)
                }
            }
            else -> Unit
        }
    }

    /**
     * Handles a biz type being set on an engine. Rematch sessions (isReady) return at once, so
     * only the main engine's biz type rebuilds components.
     */
    override fun showInvite(callbackEngine: CompetitionSession, bizType: BizType) {
        Logger.info(
            TAG,
            "engineDidSetBizType" +
                ", bizType=${bizType}" +
                ", engine=${callbackEngine.hashCode()}" +
                ", engine.isRematch=${callbackEngine.isReady}"
        )
        if (callbackEngine.isReady) return
        if (!state.isInteractiveMode()) {
          // Legacy mode requires legacyManager; the !! throws if it is null.
          val legacyManager = state.legacyManager!!
          // 业务类型变化时卸载旧的 realComponentManager
          if (legacyManager.previousBizType != bizType) {
              Logger.info(
                  "Competition_CompetitionComponentManagerDelegate",
                  "onDidSetBizType, previousBizType = ${legacyManager.previousBizType}" +
                      " , enteredBizType = ${bizType}, try unload old realComponentManager"
              )
              // The old realComponentManager is unloaded and dropped only when the biz type
              // changed. A repeated call with the same type keeps it, and previousBizType is
              // updated either way.
              legacyManager.realComponentManager?.onUnload()
              legacyManager.realComponentManager = null
          }
          legacyManager.previousBizType = bizType
        } else {
          val callbackModelMatchType = BizType.toProtoType(bizType)

          Logger.info(TAG,"Register components for matchType: $callbackModelMatchType")
          // Clearing first means calling again for the same type replaces the components instead
          // of stacking duplicates.
          state.newComponentManager?.clearComponents()

          val components = mutableListOf<InteractiveComponent>()

          // A proto type that is neither take-stage nor catch-beans leaves the list empty, yet
          // addComponents, init, start and updateMatchType below still run.
          when{
              (callbackModelMatchType.isTakeTheStage()) -> {
                  val linkedHostList = state.model.linkedHostListSortedByUid
                  // The root view or the id lookup may yield null, and that null is still passed
                  // to findOrInflateView.
                  val view = state.widget.rootView?.findViewById<View?>(R.id.ly3)
                  TakeStageViewUtils.findOrInflateView(view)
                  components.add(
                      InteractiveComponentAdapter(
                          TakeTheStageBarLeftComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 640), linkedHostList)
                      )
                  )
                  Logger.info(TAG,"registerComponents, competitionModel=${state.model}, linkedHostListSortByUid=${linkedHostList}")
                  components.add(
                      InteractiveComponentAdapter(
                          TakeTheStageLedComponent(
                              state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 631), linkedHostList,
                              AwS540S0100000_13(state, 632)
                          )
                      )
                  )
                  components.add(
                      InteractiveComponentAdapter(
                          TakeTheStageV2BlackBottomComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 633), linkedHostList)
                      )
                  )
                  // The rank component is built before the settle animation so the animation's
                  // callback can wrap it. It is added to the list later, after the window
                  // component, so list order is not construction order.
                  val rankComponent = TakeTheStageRankComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 641), linkedHostList, state.dataEventListener)
                  components.add(
                      InteractiveComponentAdapter(
                          TakeTheStageSettleAnimationComponent(
                              state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 634), linkedHostList,
                              AwS540S0100000_13(rankComponent, 635)
                          )
                      )
                  )
                  components.add(
                      InteractiveComponentAdapter(
                          TakeTheStageWindowComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 636), linkedHostList)
                      )
                  )
                  components.add(InteractiveComponentAdapter(rankComponent))

                  components.add(InteractiveComponentAdapter(TakeTheStageGiftPanelComponent(state.dataChannel, state.isAnchor)))

                  // The tracking component is registered only on the host side.
                  if (state.isAnchor) {
                     components.add(
                         InteractiveComponentAdapter(
                             TakeTheStageTrackingComponent(true, state.dataChannel, AwS540S0100000_13(state, 637), linkedHostList)
                         )
                     )
                  }

                  // 执行注册
                  with(state) {
                      // The cache is reset before every registration. Each component is also added
                      // to registeredComponents. pendingUserList falls back to the sorted host
                      // list when linkMicList is empty, e.g. hosts [A, B] with no link-mic list
                      // gives updateSequences([A, B], [A, B]).
                      with(userListCache) userListCache@{
                          reset()
                          components.forEach { registeredComponents.add(it) }

                          val pendingUserList = model.takeStageModel.linkMicList.ifEmpty { model.linkedHostListSortedByUid }
                          updateSequences(model.linkedHostListSortedByUid, pendingUserList)
                      }
                  }
                  // Binds TakeStageSwitchTurnEvent to the widget; a null data channel skips the
                  // binding.
                  state.dataChannel?.let {
                        it.bind(state.widget, TakeStageSwitchTurnEvent::class.java, AwS575S0100000_13(state, 669))
                  }
              }

              callbackModelMatchType.isCatchBeans() -> {
                    val linkedHostList = state.model.linkedHostListSortedByUid
                    val view = state.widget.rootView?.findViewById<View?>(R.id.lud)
                    TakeStageViewUtils.findOrInflateView(view)
                    // The score component is created first so the start-result animation can hold
                    // a callback wrapping it.
                    val scoreComponent = CatchBeansScoreBarComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 643), linkedHostList)
                    val mVPComponent = CatchBeansMvpComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 642), linkedHostList, state.dataEventListener)

                    components.add(InteractiveComponentAdapter(scoreComponent))
                    components.add(InteractiveComponentAdapter(mVPComponent))

                    components.add(
                      InteractiveComponentAdapter(
                        CatchBeansStartResultAnimationComponent(
                          state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 638), linkedHostList,
                          AwS540S0100000_13(scoreComponent, 639)
                        )
                      )
                    )

                    components.add(
                        InteractiveComponentAdapter(CatchBeansGameComponent(state.dataChannel, AwS540S0100000_13(state, 628)))
                    )

                    components.add(
                        InteractiveComponentAdapter(
                            CatchBeansWindowComponent(state.isAnchor, state.dataChannel, AwS540S0100000_13(state, 629), linkedHostList)
                        )
                    )

                    components.add(
                        InteractiveComponentAdapter(
                            CatchBeansTrackingComponent(state.dataChannel, AwS540S0100000_13(state, 630), state.isAnchor)
                        )
                    )

                    // BeanGameManager goes in through MatchWidgetTaskForwarder, not
                    // InteractiveComponentAdapter like the other components.
                    components.add(MatchWidgetTaskForwarder(BeanGameManager(state.widget)))
              }
            }

              Logger.info(TAG, "Registered components count: ${components.size}")

              // Components are added, then initialised and started with the same widget, and the
              // match type is set last. A null newComponentManager skips all of these steps.
              state.newComponentManager?.addComponents(components)
              state.newComponentManager?.let { componentManager ->
                  val widget = state.widget
                  Logger.info(
                      "InteractiveModeComponentManager",
                      "loadComponents (all), components=${componentManager.components()}"
                  )
                  componentManager.initComponents(widget)
                  componentManager.startComponents(widget)
              }
              state.newComponentManager?.updateMatchType(callbackModelMatchType)
        }
    }

    companion object {
        /**
         * Log tag used for every Logger call in this class except the legacy unload message.
         */
        private const val TAG = "CompetitionAnchorAudienceManager"
    }
}
