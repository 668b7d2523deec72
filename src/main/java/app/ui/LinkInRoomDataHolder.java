/*
 * Single shared holder for the guest's link-in-room session. It holds an observable Boolean state
 * from ObservableStateBase, pending accept flags, guest counts, RTC flags, listener registrations
 * and a sorted event-time map. Setters store the new value first and then notify the attached
 * InteractListener, MicController, GuestCounter and listener sets. resetState returns the session
 * fields to defaults between rooms and can keep the last room's session info in lastRoomPair.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.HashSet;
import java.util.Set;

public final class LinkInRoomDataHolder extends ObservableStateBase<Boolean> {

    public static boolean initialized;
    /**
     * Created by getInstance on its first call and reused afterwards.
     */
    public static LinkInRoomDataHolder instance;
    public InteractListener interactListener;
    public MicController audioController;
    public GuestCounter guestCounter;
    public GuestCountObserver countListener;
    public SeiFrameInfo roomSessionState;
    public String lastInviteSource;
    public volatile String rtcExtInfo;
    public String guestExtraInfo;
    public String inviteIssueInfo;
    public MultiLiveAnchorPanelSettings anchorPanelSettings;
    public volatile boolean pendingInviteAccept;
    public volatile boolean pendingApplyAccept;
    public volatile boolean pendingAutoApprove;
    public volatile boolean pendingFlag;
    public final ConcurrentHashSet<BubbleListener> bubbleListeners = new ConcurrentHashSet<>();
    public boolean hasMicInvite = false;
    public boolean multiGuestActive = false;
    public boolean guestPanelOpen = false;
    public boolean resetOnDestroy = false;
    public boolean cameraOn = false;
    public boolean rtcFlagI = false;
    public boolean rtcFlagJ = false;
    public boolean rtcFlagK = false;
    public boolean rtcFlagL = false;
    public boolean rtcFlagM = false;
    public long eventTimeSeq = 1L;
    public final Set<Long> joinedRoomIds = new HashSet<>();
    public int guestCount = 0;
    public int maxGuests = 2;
    public boolean applyPending = false;
    public int inviteMode = 2;
    public final Set<GuestCountListener> countListeners = new HashSet<>();
    /**
     * Survives resetState. It pairs the destroyed room's id with its session state and is set only
     * on an onDestroy reset while resetOnDestroy is on.
     */
    public Pair<Long, SeiFrameInfo> lastRoomPair = null;
    public boolean rtcFlagN = false;
    public boolean rtcFlagR = false;
    public boolean rtcFlagO = false;
    public boolean rtcFlagP = false;
    public boolean rtcFlagS = false;
    public Long lastEventTime = 0L;
    public boolean rtcFlagQ = false;
    public String linkType = "normal";
    public final Set<Long> historyRoomIds = new HashSet<>();
    public boolean rtcFlagT = false;
    public boolean resetPending = true;
    public long lastTimestamp = 0L;
    public boolean rtcFlagU = false;
    public boolean rtcFlagV = false;
    /**
     * Maps each event time to the wall-clock millis at which it was recorded, sorted by event
     * time; resetState does not clear it.
     */
    public final LongLongSortedMap timestampSet;

    /**
     * Clears the listeners, controllers, counts and most flags. maxGuests, historyRoomIds,
     * timestampSet, rtcFlagJ, N, R, U and V, hasMicInvite, guestPanelOpen, pendingFlag,
     * anchorPanelSettings and lastRoomPair are left untouched, so they carry across resets.
     */
    public final void resetState(final Room room, String reason) {
        LiveLogger2.getLogger().getClass();
        Logger24.log("invite_issue_check", "rtcExtInfo reset");
        this.rtcFlagK = false;
        this.rtcFlagL = false;
        this.rtcFlagM = false;
        this.state = Boolean.FALSE;
        this.rtcExtInfo = null;
        this.lastInviteSource = null;
        this.guestExtraInfo = "";
        this.inviteIssueInfo = "";
        this.rtcFlagI = false;
        this.pendingInviteAccept = false;
        this.pendingApplyAccept = false;
        this.pendingAutoApprove = false;
        this.eventTimeSeq = 1L;
        this.joinedRoomIds.clear();
        this.guestCount = 0;
        this.multiGuestActive = false;
        this.cameraOn = false;
        this.inviteMode = 2;
        this.interactListener = null;
        this.audioController = null;
        this.applyPending = false;
        this.rtcFlagT = false;
        this.rtcFlagO = false;
        this.rtcFlagP = false;
        this.rtcFlagQ = false;
        this.rtcFlagS = false;
        this.lastEventTime = 0L;
        this.countListeners.clear();
        this.guestCounter = null;
        this.countListener = null;
        this.bubbleListeners.clear();
        this.linkType = "normal";
        // lastRoomPair must be built before roomSessionState is nulled below. It needs the flag,
        // the exact reason "onDestroy" and a room with a non-zero id, and the flag is cleared only
        // on this path.
        if (this.resetOnDestroy && TextUtils.equals(reason, "onDestroy")) {
            if (room != null && room.getId() != 0) {
                this.lastRoomPair = new Pair<>(room.getId(), this.roomSessionState);
            }
            this.resetOnDestroy = false;
        }
        this.roomSessionState = null;
        this.resetPending = true;
        this.lastTimestamp = 0L;
    }

    public final void clearPendingFlags() {
        this.pendingInviteAccept = false;
        this.pendingApplyAccept = false;
        this.pendingAutoApprove = false;
    }

    /**
     * Stores the current wall-clock millis under eventTime while keeping keys sorted. With keys
     * [5, 9], 12 takes the fast path at index 2. 7 is inserted by put at index 1, shifting 9
     * right. 9 again only replaces its value.
     */
    public final void recordTimestamp(long eventTime) {
        LongLongSortedMap multiGuestEvents = this.timestampSet;
        long now = System.currentTimeMillis();
        int size = multiGuestEvents.size;
        // Keys larger than the last one are appended directly; others go through the sorted insert.
        if (size == 0 || eventTime > multiGuestEvents.keys[size - 1]) {
            // The fast path grows the arrays itself, because it bypasses put's capacity check.
            if (size >= multiGuestEvents.keys.length) {
                multiGuestEvents.ensureCapacity(size + 1);
            }
            multiGuestEvents.keys[size] = eventTime;
            multiGuestEvents.values[size] = now;
            multiGuestEvents.size = size + 1;
            return;
        }
        multiGuestEvents.put(eventTime, now);
    }

    public final void setAudioEnabled(boolean enabled) {
        // The value goes into cameraOn and is then forwarded to the controller, which may be
        // absent after resetState.
        this.cameraOn = enabled;
        MicController ctrl = this.audioController;
        if (ctrl != null) {
            ctrl.setEnabled(enabled);
        }
    }

    public final void setEligibleForAutoApprove(boolean eligible) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("setEligibleForApplyAutoApprove:");
        sb.append(eligible);
        Logger26.log("LinkInRoomDataHolder", StringBuilderUtils.build(sb));
        // Only the field changes; no listener is told.
        this.rtcFlagU = eligible;
    }

    public final void setMultiGuestActive(boolean active) {
        this.multiGuestActive = active;
        InteractListener interactListener = this.interactListener;
        if (interactListener != null) {
            interactListener.onMultiGuestChanged(active);
        }
        for (BubbleListener bubbleListener : this.bubbleListeners) {
            bubbleListener.onMultiGuestActive(active);
        }
        BroadcastSceneManager.INSTANCE.updateScene(active, BroadcastScene.MULTI_GUEST);
    }

    public final void setGuestCount(int newCount) {
        // Negative counts are clamped, so -3 is stored and broadcast as 0.
        int count = Math.max(newCount, 0);
        GuestCounter listener = this.guestCounter;
        if (!(listener == null)) {
            // A drop from a non-zero count to 0 clears the owner's guest data before the counter
            // takes the new value. Checking after the assignment would miss that transition.
            if (listener.count != 0 && count == 0) {
                listener.owner.dataHolder.clearGuests();
            }
            listener.count = count;
        }
        this.guestCount = count;
        GuestCountObserver countObserver = this.countListener;
        if (!(countObserver == null)) {
            countObserver.onGuestCountUpdated(count);
        }
        Set<GuestCountListener> listeners = this.countListeners;
        if (!(listeners == null)) {
            // Listeners get the clamped field value, and null entries in the set are skipped.
            for (GuestCountListener guestCountListener : listeners) {
                if (guestCountListener != null) {
                    guestCountListener.onGuestCountChanged(this.guestCount);
                }
            }
        }
    }

    public final String getRtcExtInfoOrEmpty() {
        // rtcExtInfo is volatile. Reading it once into a local keeps the null check and the
        // returned value consistent.
        String it = this.rtcExtInfo;
        if (it == null) {
            return "";
        }
        return it;
    }

    public static LinkInRoomDataHolder getInstance() {
        if (instance == null) {
            instance = new LinkInRoomDataHolder();
        }
        return instance;
    }

    public LinkInRoomDataHolder() {
        this.state = Boolean.FALSE;
        // timestampSet starts with 14 slots, as computed by the LongLongSortedMap constructor.
        this.timestampSet = new LongLongSortedMap();
    }
}
