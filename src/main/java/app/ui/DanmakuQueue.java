/*
 * Time-sorted timeline of clip items with a play clock that releases items once their time is
 * reached. seek starts the clock at an offset and moves the cursor past earlier items.
 * getCurrentTime advances the stored time from wall time scaled by the configured speed.
 * collectDueItems and nextDueDelay read only the stored time, so getCurrentTime must be called
 * first to move it. reset empties every list and stops the clock.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DanmakuQueue {
    public final PlayerStateRegistry listener;
    /**
     * Set by seek and cleared by reset; while false, the clock stays fixed and deferred and
     * pending items are held back.
     */
    public boolean started;
    /**
     * Play position in ms; only seek, reset and getCurrentTime change it.
     */
    public long currentTime;
    public final DanmakuConfig context;
    /**
     * Index into items of the first item not yet released.
     */
    public int cursor;
    /**
     * Reused result list of collectDueItems; it is cleared on each call, so callers must not keep
     * it across calls.
     */
    public final CopyOnWriteArrayList<ClipData2> dueItems;
    public final ArrayList<ClipData2> items;
    public final ArrayList<ClipData2> pendingItems;
    /**
     * Copy of items that getItems returns when snapshotEnabled is set, so callers iterate a copy
     * rather than the live list.
     */
    public final ArrayList<ClipData2> snapshotBuffer;
    public boolean snapshotEnabled;
    /**
     * Wall-clock ms at the last seek; together with startOffset it is the base that getCurrentTime
     * measures from.
     */
    public long startWallTime;
    public long startOffset;
    public final ArrayList<ClipData2> deferredItems;

    public DanmakuQueue(DanmakuConfig config, PlayerStateRegistry listener) {
        this.context = config;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.dueItems = new CopyOnWriteArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.deferredItems = new ArrayList<>();
        this.snapshotBuffer = new ArrayList<>();
    }

    /**
     * When snapshotEnabled is set, it refills and returns the shared buffer on each call;
     * otherwise it returns the live list.
     */
    public final List<ClipData2> getItems() {
        if (this.snapshotEnabled) {
            this.snapshotBuffer.clear();
            this.snapshotBuffer.addAll(this.items);
            return this.snapshotBuffer;
        }
        return this.items;
    }

    /**
     * Keeps items ordered by time and places a new item after existing items with an equal time.
     * Example with times [10,20,30] and a new 20: at i=0, 20<10 fails and 20>=20 holds, so it
     * continues; at i=1, 20<20 fails and 20<=20<30 holds, so the item goes to index 2, after the
     * old 20.
     */
    public final void insertSorted(ClipData2 item) {
        if (this.items.isEmpty()) {
            this.items.add(item);
            return;
        }

        // Index of the last item; the loop tests each adjacent pair before it.
        int size = this.items.size() - 1;
        for (int i = 0; i < size; i++) {
            if (item.time < ListProtector.get(this.items, i).time) {
                ListProtector.add(this.items, i, item);
                return;
            }
            if (ListProtector.get(this.items, i).time > item.time || item.time >= ListProtector.get(this.items, i + 1).time) {
                continue;
            }
            ListProtector.add(this.items, i + 1, item);
            return;
        }
        // Not placed yet: goes before or after the last item
        if (item.time < ListProtector.get(this.items, size).time) {
            // With a single item, the loop body never runs and this is the only comparison.
            ListProtector.add(this.items, size, item);
        } else {
            this.items.add(item);
        }
    }

    /**
     * Returns the ms from the stored time to the item at the cursor, negative if that item is
     * already due, or -1 when the cursor is past the end. Example: item time 5000 and current time
     * 4200 give 800.
     */
    public final long nextDueDelay() {
        List<ClipData2> itemsList = this.getItems();
        if (itemsList.size() > 0 && this.cursor >= 0 && itemsList.size() > this.cursor) {
            return ListProtector.get(itemsList, this.cursor).time - this.currentTime;
        }
        return -1L;
    }

    /**
     * Starts the clock at timeMs, clamped to 0 if negative. The cursor becomes the number of
     * leading items earlier than timeMs, which assumes items are sorted. Example: with times
     * [100,200,300], seek(250) sets cursor 2 and stops the scan at 300.
     */
    public final void seek(long timeMs) {
        this.started = true;
        this.cursor = 0;
        this.startOffset = Math.max(0L, timeMs);
        this.startWallTime = System.currentTimeMillis();
        this.currentTime = this.startOffset;
        Iterator<ClipData2> iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            if (iterator.next().time >= timeMs) {
                break;
            }
        }
        int i = 0;
        for (Object item : this.items) {
            int n = i + 1;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
            }
            ClipData2 danmaku = (ClipData2) item;
            if (danmaku.time >= timeMs) {
                break;
            }
            this.context.playSettings.getClass();
            if (danmaku.time < timeMs - 0L) {
                this.cursor = n;
            }
            i = n;
        }
    }

    /**
     * Returns the queue to its constructed state, except that snapshotEnabled keeps its value.
     */
    public final void reset() {
        this.started = false;
        this.items.clear();
        this.snapshotBuffer.clear();
        this.dueItems.clear();
        this.pendingItems.clear();
        this.deferredItems.clear();
        this.cursor = 0;
        this.startOffset = 0L;
        this.startWallTime = 0L;
        this.currentTime = 0L;
    }

    public final List<ClipData2> collectDueItems() {
        this.dueItems.clear();
        // Deferred and pending items are drained only while started; otherwise they stay queued
        // for a later call.
        if (this.started) {
            this.dueItems.addAll(this.deferredItems);
            this.deferredItems.clear();
            this.dueItems.addAll(this.pendingItems);
            this.pendingItems.clear();
        }
        List<ClipData2> itemsList = this.getItems();
        // Because items are sorted, the first item later than the current time ends the scan.
        // Example: times [100,200,300], cursor 0 and current time 200 release 100 and 200 and
        // leave the cursor at 2.
        while (this.cursor >= 0 && this.cursor < itemsList.size()) {
            ClipData2 danmaku = ListProtector.get(itemsList, this.cursor);
            if (danmaku.time > this.currentTime) {
                break;
            }
            // The listener is told about each released item only when tracing is enabled.
            if (DanmakuConfig.traceEnabled) {
                listener.flushStates(danmaku, this.context);
            }
            this.dueItems.add(danmaku);
            this.cursor++;
        }
        return this.dueItems;
    }

    /**
     * While stopped, it returns the stored time unchanged.
     */
    public final long getCurrentTime() {
        if (!this.started) {
            return this.currentTime;
        }
        // Elapsed wall time is scaled by speed as a percentage and added to the offset. Example:
        // 2000 ms elapsed at speed 150 from offset 1000 gives 2000*150/100+1000 = 4000.
        this.currentTime = (long) ((System.currentTimeMillis() - this.startWallTime) * this.context.playSettings.speed / 100.0F + this.startOffset);
        return this.currentTime;
    }
}
