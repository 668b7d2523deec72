/*
 * Receives engine callbacks and turns them into side effects on the shared QuickCoHostManager.
 * Match results are posted on the interact event bus, a successful match may start a periodic
 * keep-alive timer, and every status change is published on the manager's data channel. Entering
 * NONE runs a full reset. That reset clears paired users, both countdown managers, the keep-alive
 * and pair subscriptions, the engine scene and the model fields. Unless the reason is first-frame
 * render, the link state also returns to idle. Pair errors and failures go to
 * QuickCoHostManager.handlePairFailure, and pair success ends the pairing flow and stops the
 * timers.
 */
package app.ui;

import Y.CoHostCallbackConsumer;

import com.bytedance.android.live.liveinteract.api.InteractUnifiedStateChangeChannel;
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.event.QuickCoHostStateChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.AutoMatchKeepAliveDuringCohostEnabledSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicKeepLiveEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicKeepLiveIntervalSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class QuickCoHostDelegate implements QuickCoHostEngineDelegate {
    public final QuickCoHostManager manager;

    public QuickCoHostDelegate(QuickCoHostManager quickCoHostManager) {
        this.manager = quickCoHostManager;
    }

    @Override
    public final void onAutoMatchFail(int pairScene, InviteType pairType, Throwable throwable) {
        Logger.info("QuickCoHostManager", "onAutoMatchFail scene = " + pairScene + " inviteType = " + pairType);
        AutoMatchResultEvent event = new AutoMatchResultEvent(pairScene, pairType, throwable);
        InteractEventBus.getInstance().post(event);
    }

    @Override
    public final void onAutoMatchSuccess(int pairScene, InviteType inviteType) {
        QuickCoHostManager quickCoHostManager = manager;
        Logger.info("QuickCoHostManager", "onAutoMatchSuccess scene = " + pairScene + " inviteType = " + inviteType);
        QuickCoHostKeepAliveManager keepAliveManager = quickCoHostManager.keepAliveManager;
        // Without a keep-alive manager the keep-alive branch is skipped, but the success event
        // below is still posted.
        if (keepAliveManager != null) {
            // Two settings gate the keep-alive. Scene 2 also needs the during-cohost setting
            // enabled, and every scene needs the keep-live enable setting. A refusal only logs.
            if (pairScene == 2 && !AutoMatchKeepAliveDuringCohostEnabledSetting.INSTANCE.isEnable()) {
                Logger.info("QuickCoHostKeepAliveManager", "keepAlive request return by during cohost");
            } else if (!RandomLinkMicKeepLiveEnableSetting.INSTANCE.isEnable()) {
                Logger.info("QuickCoHostKeepAliveManager", "keepAlive request return by setting");
            } else {
                Logger.info("QuickCoHostKeepAliveManager", "keepAlive request start current status = " + keepAliveManager.engine.getStatus());
                // Initial delay and period both come from the interval setting in seconds. For
                // example, a value of 30 fires first after 30 s and then every 30 s, with each
                // tick handled by CoHostCallbackConsumer for this scene.
                RandomLinkMicKeepLiveIntervalSetting setting = RandomLinkMicKeepLiveIntervalSetting.INSTANCE;
                // Periodic keep-alive request while waiting in the match pool
                Disposable disposable = TimerObservable.interval(setting.getValue(), setting.getValue(), TimeUnit.SECONDS)
                        .compose(new SchedulerTransformer<>()).subscribe(new CoHostCallbackConsumer(pairScene, keepAliveManager, 0));
                // The old subscription is disposed after the new one is created, so a repeated
                // success restarts the timer instead of leaving two running.
                DisposableRef previous = keepAliveManager.keepAliveDisposable;
                if (previous != null) {
                    previous.dispose();
                }
                keepAliveManager.keepAliveDisposable = (DisposableRef) disposable;
            }
        }
        // Posted on every success with a null throwable, whether or not a keep-alive timer was
        // started.
        AutoMatchResultEvent event = new AutoMatchResultEvent(pairScene, inviteType, null);
        InteractEventBus.getInstance().post(event);
    }

    @Override
    public final void onEngineStatusChanged(CoHostStatus coHostStatus, AutoMatchFailReason source) {
        QuickCoHostManager quickCoHostManager = manager;
        Logger.info("QuickCoHostManager", "engineDidEnterStatus status = " + coHostStatus + " source = " + source);
        // The raw status is published before any reset work, so listeners see the new status even
        // when the NONE branch runs.
        DataChannel channel = quickCoHostManager.dataChannel;
        if (channel != null) {
            channel.put(QuickCoHostStateChannel.class, coHostStatus);
        }
        switch (coHostStatus) {
            case NONE: {
                LiveInteractServices.getLiveMatchHelper().getInteractState().getPairedUsers().clear();
                // The countdown managers are static; these fields only decide whether each one's
                // shared state is cleared.
                if (quickCoHostManager.quickCoHostCountDownManager != null) {
                    QuickCoHostCountDownManager.clearAll();
                }
                if (quickCoHostManager.battleCountDownManager != null) {
                    QuickBattleCountDownManager.clearAll();
                }
                QuickCoHostKeepAliveManager keepAliveManager = quickCoHostManager.keepAliveManager;
                if (keepAliveManager != null) {
                    // Each subscription is disposed and its field nulled, so a later dispose or
                    // restart never acts on a stale reference.
                    DisposableRef pairDisposable = keepAliveManager.pairDisposable;
                    if (pairDisposable != null) {
                        pairDisposable.dispose();
                    }
                    keepAliveManager.pairDisposable = null;
                    DisposableRef keepAliveDisposable = keepAliveManager.keepAliveDisposable;
                    if (keepAliveDisposable != null) {
                        keepAliveDisposable.dispose();
                    }
                    keepAliveManager.keepAliveDisposable = null;
                }
                QuickCoHostEngine engine = quickCoHostManager.engine;
                if (engine != null) {
                    // setCohostStatus also sets the model type, which the reset below sets to
                    // UNKNOWN again.
                    engine.setCohostStatus(CoHostScene.UNKNOWN);
                }
                QuickCoHostEngine currentEngine = quickCoHostManager.engine;
                if (currentEngine != null) {
                    QuickCoHostModel model = currentEngine.model;
                    if (model != null) {
                        // Puts the model back to its starting values: no rival or session or
                        // battle info, zero times and counts, not matched, with firstMatch and
                        // autoRematch true.
                        String resetSource = ModelResetSource.ENGINE_DID_ENTER_NONE_STATUS.getSource();
                        Logger.info("QuickCoHostModel", "resetModel, source = " + resetSource);
                        model.setType(CoHostScene.UNKNOWN);
                        model.startTime = 0L;
                        model.endTime = 0L;
                        model.rivalInfo = null;
                        model.rivalRoomId = 0L;
                        model.matchCount = 0;
                        model.matched = false;
                        model.firstMatch = true;
                        model.autoRematch = true;
                        model.sessionInfo = null;
                        model.battleInfo = null;
                        model.retryCount = 0;
                    }
                }
                // With a first-frame-render reason the current link state and invite mode are
                // kept. Any other reason sets the link state to IDLE, pushes it with a false flag
                // and restores the DEFAULT invite mode.
                if (source != AutoMatchFailReason.FIRST_FRAME_RENDER) {
                    InteractState interactState = LiveInteractServices.getLiveMatchHelper().getInteractState();
                    LinkState linkState = LinkState.IDLE;
                    interactState.setLinkState(linkState);
                    LiveInteractServices.getLiveMatchHelper().getInteractState().updateLinkState(linkState, false);
                    LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteMode(InviteType.DEFAULT);
                }
                break;
            }
            default:
                break;
        }
        // Every status, NONE included, ends with a unified state change tagged cohost_quick,
        // marked inactive for idle statuses and active otherwise.
        if (coHostStatus.isIdle()) {
            DataChannel stateChannel = quickCoHostManager.dataChannel;
            if (stateChannel != null) {
                stateChannel.put(InteractUnifiedStateChangeChannel.class, new InteractStateChange("cohost_quick", false, coHostStatus.toString()));
            }
        } else {
            DataChannel stateChannel = quickCoHostManager.dataChannel;
            if (stateChannel != null) {
                stateChannel.put(InteractUnifiedStateChangeChannel.class, new InteractStateChange("cohost_quick", true, coHostStatus.toString()));
            }
        }
    }

    /**
     * The engine calls this on every successful transition; here it does nothing.
     */
    @Override
    public final void onIdle() {
    }

    @Override
    public final void onPairError(int pairScene, int pairStep, Throwable throwable) {
        // Errors and plain failures share one handler; the failure path passes null as the
        // throwable.
        QuickCoHostManager.handlePairFailure(pairScene, pairStep, throwable);
    }

    @Override
    public final void onPairFailed(int pairScene, int pairStep) {
        QuickCoHostManager.handlePairFailure(pairScene, pairStep, null);
    }

    @Override
    public final void onPairSuccess() {
        QuickCoHostManager quickCoHostManager = manager;
        Logger.info("QuickCoHostManager", "pair success, finish quick co-host pairing process");
        // The pairing flow is finished first. Then both keep-alive subscriptions are disposed and
        // cleared, the same timer cleanup as the NONE reset but without touching the model or link
        // state.
        QuickCoHostPairFlow.finish();
        QuickCoHostKeepAliveManager keepAliveManager = quickCoHostManager.keepAliveManager;
        if (keepAliveManager != null) {
            DisposableRef pairDisposable = keepAliveManager.pairDisposable;
            if (pairDisposable != null) {
                pairDisposable.dispose();
            }
            keepAliveManager.pairDisposable = null;
            DisposableRef keepAliveDisposable = keepAliveManager.keepAliveDisposable;
            if (keepAliveDisposable != null) {
                keepAliveDisposable.dispose();
            }
            keepAliveManager.keepAliveDisposable = null;
        }
    }
}
