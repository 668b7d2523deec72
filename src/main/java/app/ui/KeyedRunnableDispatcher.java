/*
 * Packs a target object, a string key and an integer kind into one ActionTask whose run() routes
 * to one of four static handlers. Kinds 0 and 1 both drop the key from a LikeHelper's like-count
 * map. Kind 2 sends a countdown event on a BaseLiveShowWidget and then clears that widget's
 * pending countdown state. Kind 3 clears a setting on a DataChannel and disposes the shared
 * pending task. Each handler casts target to its own type, so the kind given to the constructor
 * must match the object passed with it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowWidget;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public class KeyedRunnableDispatcher implements ActionTask {
    public final int kind;
    public Object target;
    public String key;

    public KeyedRunnableDispatcher(Object target, String key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void run() {
        // kind selects which task this instance runs
        switch (kind) {
            case 0:
                runRemoveLikeEntry(this);
                return;
            case 1:
                runRemoveLikeEntryAlt(this);
                return;
            case 2:
                runSendCountDownEvent(this);
                return;
            // Any kind other than 0 to 3 falls through the switch, so run() does nothing.
            case 3:
                runClearAigcChannel(this);
        }
    }

    public static final void runRemoveLikeEntry(final KeyedRunnableDispatcher likeHelper) {
        HashMap<String,Integer> likeCounts = (HashMap) ((LikeHelper)likeHelper.target).likeCountMap;
        String scrollToItemNoAnimate = likeHelper.key;
        // Removing a key that is not in the map leaves the map unchanged.
        likeCounts.remove(scrollToItemNoAnimate);
    }

    public static final void runRemoveLikeEntryAlt(final KeyedRunnableDispatcher likeHelper) {
        HashMap<String,Integer> likeCounts = (HashMap) ((LikeHelper)likeHelper.target).likeCountMap;
        String scrollToItemNoAnimate = likeHelper.key;
        likeCounts.remove(scrollToItemNoAnimate);
    }

    public static final void runSendCountDownEvent(final KeyedRunnableDispatcher target) {
        ((BaseLiveShowWidget)target.target).sendCountDownEvent(target.key);
        BaseLiveShowWidget block = (BaseLiveShowWidget)target.target;
        // Both fields are nulled only after the event is sent for the stored key.
        block.pendingCountDownKey = null;
        block.countDownDisposable = null;
    }

    public static final void runClearAigcChannel(final KeyedRunnableDispatcher cloneDataChannel) {
        AigcSettingHolder disposable = AigcSettingHolder.INSTANCE;
        DataChannel scene = (DataChannel)cloneDataChannel.target;
        String value = cloneDataChannel.key;
        disposable.getClass();
        // Passes null as the middle argument and the stored key as the last one.
        AigcSettingHolder.updateSetting(scene, null, value);
        DisposableTask pending = AigcSettingHolder.pendingDisposable;
        if (pending != null) {
            pending.dispose();
        }

        // The static field is reset even when no task was pending.
        AigcSettingHolder.pendingDisposable = null;
    }
}
