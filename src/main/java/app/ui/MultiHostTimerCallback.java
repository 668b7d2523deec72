/*
 * Timer controller bound to one link id that relays timer events to the manager's listeners. start
 * and onTick pass the link id, plus the tick timestamp for onTick, to every registered listener in
 * list order. onFinish logs the event and removes the link's entry from the manager's active
 * timers. All instances share the manager's listener list and timer map.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiHostTimerCallback implements TimerController {
    public final MultiHostTimerManager manager;
    public final LinkIdHolder linkId;

    public MultiHostTimerCallback(MultiHostTimerManager multiHostTimerManager, LinkIdHolder linkIdHolder) {
        this.manager = multiHostTimerManager;
        this.linkId = linkIdHolder;
    }

    @Override
    public final void start() {
        MultiHostTimerManager multiHostTimerManager = this.manager;
        LinkIdHolder linkIdHolder = this.linkId;
        // The listener list is iterated directly, so adding or removing listeners during the loop
        // would throw ConcurrentModificationException.
        Iterator<TimerListener2> it = ((ArrayList<TimerListener2>) (ArrayList) multiHostTimerManager.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStart(linkIdHolder);
        }
    }

    @Override
    public final void onFinish() {
        Logger26.debug("MultiHostTimerManagerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start, onFinish, config=").append(this.linkId)));
        // Only the entry for this link id is removed; entries for other links stay active.
        this.manager.activeTimers.remove(this.linkId);
    }

    @Override
    public final void onTick(long timestamp) {
        MultiHostTimerManager multiHostTimerManager = this.manager;
        LinkIdHolder linkIdHolder = this.linkId;
        Iterator<TimerListener2> it = ((ArrayList<TimerListener2>) (ArrayList) multiHostTimerManager.listeners).iterator();
        while (it.hasNext()) {
            it.next().onTick(linkIdHolder, timestamp);
        }
    }
}
