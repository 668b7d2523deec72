package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AFwS189S0000000_13

object DecoratedLinkMicSessionFactory {
    fun create(
        linkInviteSession: LinkInviteSession,
        activityOrFragmentHolder: ActivityOrFragmentHolder?,
        appLogger: AppLogger,
        keepCoHostBubbleDuration: Long
    ): LinkInviteSessionCallback {
        val quickCoHostService: IQuickCoHostService = LiveInteractServices.getQuickCoHostService()
        if (!LiveDirectMatchSetting.isEnabled()) {
            Logger.w(TAG, "Setting is not enabled. DummyDecoratedLinkMicSession is used")
            return LinkRoomDelegate(linkInviteSession)
        }
        return if (activityOrFragmentHolder == null) {
            Logger.d(TAG, "DummyDecoratedLinkMicSession is used")
            LinkRoomDelegate(linkInviteSession)
        } else {
            val supervisorJob = JobFactory.get()
            val dispatcherProvider = DispatcherProvider.INSTANCE
            val createMainScope = CoroutineScopeFactory.create(
                CoroutineContexts.plus(supervisorJob, MainDispatcherHolder.dispatcher)
            )
            val bpeaHandler = BPEAHandler(Looper.getMainLooper())
            val eventBus = EventBus.get()
            val iLinkTimerManager = TimerManager(createMainScope, AFwS189S0000000_13.`get$arr$`(15), appLogger)
            val sessionDependencies = SessionDependencies(linkInviteSession, iLinkTimerManager)
            val linkMicSessionContext = ActionHolder(createMainScope, activityOrFragmentHolder, sessionDependencies, linkInviteSession)
            Logger.w(
                TAG,
                "DecoratedLinkMicSession is created, " +
                        "originLinkMicSession=${linkInviteSession}"
            )
            CrossLinkDelegate(
                linkInviteSession,
                BattleInviteHandler(EventBus.get(), CohostUtils.getCurrentUserId(), iLinkTimerManager),
                CancelBattleInviteHandler(eventBus, bpeaHandler),
                QuickBattleInviteHandler(),
                linkMicSessionContext,
                iLinkTimerManager,
                linkMicSessionContext,
                keepCoHostBubbleDuration,
                quickCoHostService
            )
        }
    }

    const val DEFAULT_VALUE = 0

    private const val TAG = "DecoratedLinkMicSessionModule"
}
