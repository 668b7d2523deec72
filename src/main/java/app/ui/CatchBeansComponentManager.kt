/*
 * Coordinates a catch-beans competition screen: it tracks the current status, builds a fixed set
 * of child listeners once the status is within START..PUNISH, and forwards status changes,
 * competition messages and abnormal disconnects to them in creation order. onEnterStatus drives
 * it: it ignores a repeated status, stores status and info, ensures children exist, broadcasts,
 * then runs per-status actions such as an anchor-only gift-guide dialog on START and dismissal on
 * FINISH or NONE. Children read the status through statusCallbackWrapper, so they always see
 * currentStatus as it stands at call time. onUnload tears down children and the bean game manager
 * and resets state so a later entry rebuilds everything.
 */
package app.ui

import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

class CatchBeansComponentManager(val widget: MatchBaseWidget) : CompetitionComponent {
    val dataChannel: DataChannel? = widget.provideDataChannel()
    var matchInfo: BizInfo? = null
    var linkedUserComponent: CatchBeansScoreBarComponent? = null

    // 房间是否是主播房间
    var anchor = LinkRoleUtils.isAnchor(dataChannel)
    /**
     * Handed to RematchViewModel only when components are created, so it must be set through
     * setRoomListener before that to reach it.
     */
    var listener: CountDownTimer2? = null
    var currentStatus = CompetitionStatus.NONE

    /**
     * Order of this list is the order of every broadcast; an empty list silently drops messages,
     * status changes and disconnects.
     */
    val components = ArrayList<CompetitionListener>()
    /**
     * Created together with the components and only receives battle tasks after that.
     */
    var beanGameManager: BeanGameManager? = null
    /**
     * Hides children but keeps them in the list, so they are reused rather than rebuilt.
     */
    fun dismissComponents() {
        Logger20.debug("CatchBeansComponentManagerImpl", "end UI Change")

        components.forEach { it.dismiss() }
    }

    override fun onUnload() {
        Logger20.debug("CatchBeansComponentManagerImpl", "onUnload")
        // The channel entries owned by this are dropped first, then children are dismissed before
        // unloading, and the list is cleared so ensureComponentsLoaded can build a fresh set.
        dataChannel?.VF2(this)
        dismissComponents()
        components.forEach { it.onUnload() }
        components.clear()
        currentStatus = CompetitionStatus.NONE
        matchInfo = null
        anchor = false
        beanGameManager?.onUnload()
        beanGameManager = null
    }

    override fun onFrame(sei: CompetitionMessage2) {

    }

    override fun onMessage(msg: CompetitionSession) {
        // Messages received before components load reach no child.
        components.forEach { it.onCompetitionMessage(msg) }
    }


    override fun onLinkMessage(
        latestLinkedUserList: List<BattleRivalUser>,
        linkedHostListSortedByScore: List<BattleRivalUser>,
        customLinkMessage: CustomLinkMessage?
    ) {
        // The logged list comes from the multi-host service, not from the parameter of the same
        // name.
        val latestLinkedUserList = ServiceLocator7.multiHostService().getLinkedUserList()
        Logger20.debug(
            "CatchBeansComponentManagerImpl",
            "dispatchOnUserListChange latestLinkedUserList:${latestLinkedUserList.map { it.userId }}"
        )
    }


    override fun onAbnormalDisconnect(
        anchorId: Long,
        reason: AbnormalDisconnectReason
    ) {
        // Children learn of the disconnect before being dismissed; they stay in the list
        // afterwards.
        components.forEach { it.onAbnormalDisconnect(anchorId, reason) }
        dismissComponents()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun setClickListener(event: BattleEvent) {

    }

    override fun onRoomInfo(id: Long, text: String) {

    }

    override fun setRoomListener(listener: CountDownTimer2) {
        this.listener = listener
    }
    /**
     * Reads currentStatus at each call, so children created once still observe later transitions.
     */
    val statusCallbackWrapper: () -> CompetitionStatus = { currentStatus }
    /**
     * Yields the score bar component lazily for the result animation component.
     */
    val finishCallbackWrapper = { linkedUserComponent }
    override fun onLinkEvent(result: CompetitionStateParams, scene: BattleInfoScene) {
        // Only START carries a battle task forward; until beanGameManager exists the task is
        // dropped.
        when (result.bizStatus) {
            CompetitionStatus.START -> {
                val battleTask = result.battleTask
                beanGameManager?.updateBattleTask(battleTask)
            }
        }
    }

    private fun ensureComponentsLoaded(info: BizInfo?) {
        val status = currentStatus
        // Loads only inside START..PUNISH and only once, since a non-empty list means components
        // are already built; if the first status seen is outside that range nothing is created.
        if (status < CompetitionStatus.START || status > CompetitionStatus.PUNISH || components.size > 0) {
            return
        }
        // With null info nothing is built, and the next distinct status retries.
        if (info == null) {
            return
        }
        Logger20.debug(
            "CatchBeansComponentManagerImpl",
            "ensureComponentsLoaded currentStatus:${currentStatus}"
        )

        // 此处注意创建子组件的顺序，状态变化的分发按照组件树的创建顺序
        val linkedUserList = info.linkedHostListSortedByUid

        val wholeView = widget.contentView
        TakeStageViewUtils.findOrInflateView(wholeView?.findViewById(R.id.lud))

        // Created first and kept in linkedUserComponent so finishCallbackWrapper can return it.
        CatchBeansScoreBarComponent(
            anchor, dataChannel, statusCallbackWrapper, linkedUserList
        ).also {
            linkedUserComponent = it
            components.add(it)
        }

        RematchViewModel(
            anchor, dataChannel, statusCallbackWrapper, linkedUserList, listener
        ).also {
            components.add(it)
        }

        CatchBeansStartResultAnimationComponent(
            anchor, dataChannel, statusCallbackWrapper, linkedUserList, finishCallbackWrapper
        ).also {
            components.add(it)
        }


        CatchBeansGameComponent(
            dataChannel, statusCallbackWrapper
        ).also {
            components.add(it)
        }

        CatchBeansWindowComponent(
            anchor, dataChannel, statusCallbackWrapper,
            linkedUserList
        ).also {
            components.add(it)
        }

        CatchBeansTrackingComponent(
            dataChannel, statusCallbackWrapper, anchor
        ).also {
            components.add(it)
        }
        // onLoad runs only after every child is created and added, in list order.
        components.forEach {
            it.onLoad(widget)
        }
        beanGameManager = BeanGameManager(widget)
        beanGameManager?.onLoad(widget)
    }

    override fun onEnterStatus(
        status: CompetitionStatus,
        info: BizInfo?
    ) {
        Logger20.debug(
            "CatchBeansComponentManagerImpl",
            "onDidEnterStatus, previousStatus = ${currentStatus} enteredStatus = ${status}"
        )
        // A repeated status is ignored entirely: no re-broadcast and no per-status action.
        if (currentStatus == status) {
            Logger20.error(
                "CatchBeansComponentManagerImpl",
                "already in ${currentStatus} , not repeat enter"
            )

            return
        }
        currentStatus = status
        matchInfo = info

        // must create first
        ensureComponentsLoaded(info)
        // With null info, currentStatus still changes but children are not told.
        info?.also {
            components.forEach {
                it.onStatusChanged(currentStatus, info)
            }
        }
        when (status) {
            CompetitionStatus.START -> {
                Logger20.debug("CatchBeansComponentManagerImpl", "onStartUIChange")
                if(anchor){
                    val context = widget.context
                    // Falls back to -1 when the channel has no value; the dialog is offered only
                    // when the count is exactly 2.
                    val giftCount = (dataChannel?.cd0(GiftCountKey::class.java,) as Int?)?:-1
                    // shared with the dialog listeners so they can update it
                    val well = Ref.ObjectRef<Any?>()
                    // Seeded from the stored setting, so a guide already shown stops the dialog.
                    well.element = AppSettingsHolder3.giftGuideShown.getValue()
                    if(giftCount == 2){

                        // This return leaves onEnterStatus entirely; nothing else follows in the
                        // START branch.
                        if(well.element as Boolean){
                            Logger20.info(
                                "CatchBeansComponentManagerImpl",
                                "will show gift guide , not show again"
                            )

                            return
                        }
                        val dialog = DialogBuilder2(context).apply {
                            // Not cancelable, so the dialog closes only through its buttons, each
                            // of which receives the shared holder.
                            cancelable = false
                            setTitleRes(R.string.oqp)
                            setPositiveButtonRes(R.string.oqt,MatchDialogClickListener(well,this@CatchBeansComponentManager,1),false)
                            setNegativeButtonRes(R.string.oqs,ClickListener5(well,7),false)


                            extraView = ImageView(context).also {
                                it.setImageResource(R.drawable.emf)
                            }
                            dialogWidthDp = 46
                            dialogHeightDp = 48
                            customView =
                                ViewUtils2.inflate(R.layout.g6g, ViewUtils2.layoutInflaterFrom(context), null)
                                    .apply {
                                        val checkbox = findViewById<LiveCheckBox>(R.id.de3)
                                        findViewById<TextView>(R.id.yne).setText(R.string.urg)
                                        checkbox.setText(R.string.oqr)
                                        // The checkbox click listener also gets the shared holder,
                                        // letting the checkbox state reach the button listeners.
                                        ViewUtils2.setOnClickListener(
                                            checkbox,
                                            SwitchChangeListener(well,2)
                                        )
                                    }
                        }.build()

                        // Shown only on START, for anchors, with a gift count of 2 and the guide
                        // not yet marked shown.
                        ViewUtils2.show(dialog)
                    }


                }

            }

            CompetitionStatus.SETTLE -> {
                Logger20.debug("CatchBeansComponentManagerImpl", "onSettleStartUIChange")
            }

            CompetitionStatus.PUNISH -> {
                Logger20.debug("CatchBeansComponentManagerImpl", "onPunishUIChange")
            }

            // FINISH and NONE only hide children; since the list stays non-empty, they are not
            // rebuilt until onUnload clears it.
            CompetitionStatus.FINISH -> dismissComponents()
            CompetitionStatus.NONE -> {
                dismissComponents()
            }

            else -> {

            }
        }
    }
}
