/*
 * Runs one of two removal actions that need both a target and an argument, chosen by the kind
 * passed at construction. Kind 0 removes a degrade listener from the list registered for a scene,
 * and kind 1 removes a guest apply timer from a map of join timers. Any other kind does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.livesdk.model.message.GuestApplyInfo;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DispatchRunnable implements Task5 {
    public final int kind;
    public Object target;
    public Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                removeListener(this);
                return;
            case 1:
                removeGuestApplyTimer(this);
                return;
            default:
                return;
        }
    }

    public static final void removeListener(DispatchRunnable dispatchRunnable) {
        // If no list is registered for the scene, nothing is removed.
        CopyOnWriteArrayList<DegradeListener> copyOnWriteArrayList = LivePreviewDegradeManager.listenerMap.get((DegradeScene) dispatchRunnable.target);
        if (copyOnWriteArrayList != null) {
            copyOnWriteArrayList.remove((DegradeListener) dispatchRunnable.argument);
        }
    }

    public static final void removeGuestApplyTimer(DispatchRunnable dispatchRunnable) {
        Map<Long, DisposeHandle> joinTimers = ((MultiTopLiveDistributeAssem) dispatchRunnable.target).getJoinTimers();
        GuestApplyInfo guestApplyInfo = ((RecommendItem) dispatchRunnable.argument).guestApplyInfo;
        // The key is the room id from the item's guest apply info, or 0 when that info is null.
        // Removing a key that is not present leaves the map unchanged.
        joinTimers.remove(Long.valueOf(guestApplyInfo != null ? guestApplyInfo.roomId : 0L));
    }
}
