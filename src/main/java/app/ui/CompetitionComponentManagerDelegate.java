/*
 * Gives the widget one stable CompetitionComponent while the component doing the work is swapped
 * per biz type. Status entries drive the lifecycle: onEnterStatus records the status, may replace
 * the real manager, then forwards the entry; the other callbacks are passed on only when a real
 * manager exists. Listener setters are remembered here, so a replacement manager receives the same
 * listeners without the caller setting them again.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;

import java.util.List;

/**
 * Forwards `CompetitionComponent` calls to a real component manager chosen by
 * the biz type. The real manager is (re)created in `onEnterStatus` when the
 * entered status lies between `START` and `PUNISH` and the current one can
 * not be reused.
 *
 * Calls are no-ops while there is no real manager; `onUnload` cleans it up.
 */
public final class CompetitionComponentManagerDelegate implements CompetitionComponent {

    public final TakeTheStageComponentRegistry registry;

    /**
     * Last entered status, starting at NONE; compared in onEnterStatus to drop repeated entries.
     */
    public CompetitionStatus status;
    public BizType currentBizType;
    /**
     * Null until a status from START to PUNISH is entered with a biz type that has an
     * implementation; set back to null by onUnload, and also null after rebuilding for a biz type
     * with no implementation.
     */
    public CompetitionComponent realManager;

    // Listeners are stored separately so they can be re-installed onto a
    // freshly-created real manager.
    public CountDownTimer2 roomListener;
    public BattleEvent clickListener;

    /**
     * Handed to the constructor of each real manager created for a biz type.
     */
    public final MatchBaseWidget widget;

    public CompetitionComponentManagerDelegate(MatchBaseWidget widget) {
        this.widget = widget;
        this.registry = TakeTheStageComponentRegistry.INSTANCE;
        this.currentBizType = BizType.UNKNOWN;
        this.status = CompetitionStatus.NONE;
    }

    // ---- forwarded methods -------------------------------------------
    @Override public boolean canReuse() { return false; }

    @Override
    public void onMessage(CompetitionSession session) {
        if (realManager != null) realManager.onMessage(session);
    }

    @Override
    public void onCompetitionMessage(CompetitionMessage2 msg) {
        if (realManager != null) realManager.onCompetitionMessage(msg);
    }

    @Override
    public void setRoomListener(CountDownTimer2 listener) {
        // Stored even when no real manager exists yet, so ensureRealComponentManager can install
        // it on the next manager it creates.
        this.roomListener = listener;
        if (realManager != null) realManager.setRoomListener(listener);
    }

    @Override
    public void setClickListener(BattleEvent listener) {
        this.clickListener = listener;
        if (realManager != null) realManager.setClickListener(listener);
    }

    @Override
    public void onAbnormalDisconnect(long roomId, AbnormalDisconnectReason reason) {
        if (realManager != null) realManager.onAbnormalDisconnect(roomId, reason);
    }

    @Override
    public void onLinkEvent(CompetitionStateParams params, BattleInfoScene scene) {
        if (realManager != null) realManager.onLinkEvent(params, scene);
    }

    @Override
    public void onRoomInfo(long anchorId, String jsonInfo) {
        if (realManager != null) realManager.onRoomInfo(anchorId, jsonInfo);
    }

    @Override
    public void onEnterStatus(CompetitionStatus status, BizInfo bizInfo) {
        // Logs the previous and entered status together with the biz type, before the duplicate
        // check.
        Logger20.info("Competition_CompetitionComponentManagerDelegate",
                "onDidEnterStatus, previousStatus = "
                        + this.status + " , enteredStatus = " + status
                        + ", bizType=" + bizInfo.bizType);
        // Only the status is compared, not the biz type, so re-entering the same status with a
        // different biz type is also ignored and neither rebuilds nor forwards anything.
        if (this.status == status) {
            Logger20.warn("Competition_CompetitionComponentManagerDelegate",
                    ", bizType=" + bizInfo.bizType
                            + ", already in " + this.status + " , not repeat enter");
            return;
        }

        // The status is recorded before the range check, so statuses outside START..PUNISH still
        // count for the duplicate check on the next call.
        this.status = status;
        BizType bizType = bizInfo.bizType;

        // compareTo on an enum compares declaration order, so this range depends on how
        // CompetitionStatus lists its constants; statuses outside it leave any existing manager in
        // place and it still receives the entry below.
        if (status.compareTo(CompetitionStatus.START) >= 0
                && status.compareTo(CompetitionStatus.PUNISH) <= 0) {
            ensureRealComponentManager(bizType, status);
        }

        // Forwarded after any rebuild, so a freshly created manager also receives the status that
        // caused its creation.
        if (realManager != null) realManager.onEnterStatus(status, bizInfo);
    }

    @Override
    public void onLinkMessage(List<BattleRivalUser> list,
                              List<BattleRivalUser> list2,
                              CustomLinkMessage msg) {
        if (realManager != null) realManager.onLinkMessage(list, list2, msg);
    }

    @Override
    public void onUnload() {
        // The manager is unloaded first and then dropped; later forwarded calls do nothing until
        // an in-range status creates a new one.
        if (realManager != null) realManager.onUnload();
        realManager = null;
    }

    // ---- internals ---------------------------------------------------

    private void ensureRealComponentManager(BizType bizType, CompetitionStatus enteredStatus) {
        // The condition short-circuits: the registry lookup runs only when a manager exists, and
        // the manager is kept only when a class is registered for the biz type, the manager is an
        // instance of it and canReuse returns true. Example: a TakeStageManagerImpl in place while
        // CATCH_BEANS is entered fails the isInstance test if CATCH_BEANS maps to another class,
        // so it is rebuilt. The registry map and realComponentManagerForBizType must agree, or a
        // manager is never reused.
        CompetitionComponent current = realManager;
        Class<?> componentClass;

        // reuse the existing real manager if it has the class registered for
        // the biz type and allows reuse
        if (current == null
                || (componentClass = TakeTheStageComponentRegistry.componentClasses.get(bizType)) == null
                || !componentClass.isInstance(current)
                || !current.canReuse()) {

            // tear down the old manager before creating a new one
            Logger20.warn("Competition_CompetitionComponentManagerDelegate",
                    "ensureRealComponentManager, can not reuse, bizType="
                            + bizType + ", enteredStatus=" + enteredStatus
                            + ", realComponentManager = " + realManager);
            // The old manager is unloaded before its replacement is created.
            if (realManager != null) {
                realManager.onUnload();
            }
            realManager = null;
            // May yield null for UNKNOWN or unlisted biz types; the delegate then forwards
            // nothing.
            realManager = realComponentManagerForBizType(bizType);
            // Reinstalls the remembered listeners, because a new manager starts without them.
            if (roomListener != null && realManager != null) {
                realManager.setRoomListener(roomListener);
            }
            if (clickListener != null && realManager != null) {
                realManager.setClickListener(clickListener);
            }
        }
    }

    /**
     * Only TAKE_THE_STAGE and CATCH_BEANS have an implementation; every other value returns null.
     */
    private CompetitionComponent realComponentManagerForBizType(BizType bizType) {
        switch (bizType) {
            case TAKE_THE_STAGE:
                return new TakeStageManagerImpl(widget);
            case CATCH_BEANS:
                return new CatchBeansComponentManager(widget);
            case UNKNOWN:
            default:
                return null;
        }
    }
}
