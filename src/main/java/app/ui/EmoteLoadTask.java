/*
 * Runs after an emote load finishes. It invokes the callback, sorts allEmotes once if positions
 * were recorded, and broadcasts the bitmap list. It then decides whether to broadcast the
 * base-information list and mark emoteKey LOAD_SUCCESS. Publishing always happens for fans-only
 * loads; otherwise every id queued in SubEmoteManager.emoteIds must already appear in allEmotes. A
 * success analytics event closes the run.
 */
package app.ui;

import Y.AComparatorS33S0000000_17;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel;
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Publishes cached sub-emote lists and reports a successful load.
 */
public final class EmoteLoadTask implements ActionTask {
    public final Function0<Unit> onComplete;
    public final int tabId;
    public final String sourceKey;
    public final boolean fansOnly;
    public final String emoteKey;
    public final long startMillis;
    public final String showEntrance;
    public final StringBuilder emoteIds;

    public EmoteLoadTask(Function0<Unit> onComplete, int tabId, String sourceKey,
            boolean fansOnly, String emoteKey, long startMillis,
            String showEntrance, StringBuilder emoteIds) {
        this.onComplete = onComplete;
        this.tabId = tabId;
        this.sourceKey = sourceKey;
        this.fansOnly = fansOnly;
        this.emoteKey = emoteKey;
        this.startMillis = startMillis;
        this.showEntrance = showEntrance;
        this.emoteIds = emoteIds;
    }

    @Override
    public final void run() {
        Function0<Unit> callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
        // Non-empty positions mean a response recorded list order. allEmotes is sorted with the
        // comparator, and positions are cleared so later runs skip sorting until new positions are
        // stored.
        if (!SubEmoteManager.emotePositions.isEmpty()) {
            List<EmoteModel> list = SubEmoteManager.allEmotes;
            ListUtils10.sort(new AComparatorS33S0000000_17(0), list);
            SubEmoteManager.emotePositions.clear();
        }
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        global.broadcast(EmoteBitmapListChannel.class,
                new EmoteListData2(SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                        SubEmoteManager.scene2Emotes, SubEmoteManager.scene3Emotes));

        HashSet loadedIds = new HashSet();
        // The cast requires allEmotes to be an ArrayList at runtime; otherwise a
        // ClassCastException is thrown.
        Iterator emoteIterator = ((ArrayList) SubEmoteManager.allEmotes).iterator();
        while (emoteIterator.hasNext()) {
            loadedIds.add(((EmoteModel) emoteIterator.next()).emoteId);
        }
        // Publish when fans-only, or when every pending id is already loaded
        boolean publishInfo = true;
        // Example: emoteIds ["a","b"] with only "a" loaded makes publishInfo false, so the ids
        // stay queued for a later run; an empty emoteIds also blocks publishing unless fansOnly is
        // set.
        if (!this.fansOnly) {
            ArrayList<String> pendingIds = SubEmoteManager.emoteIds;
            if (pendingIds.isEmpty()) {
                publishInfo = false;
            } else {
                if (!pendingIds.isEmpty()) {
                    Iterator<String> idIterator = pendingIds.iterator();
                    while (true) {
                        if (idIterator.hasNext()) {
                            if (!loadedIds.contains(idIterator.next())) {
                                publishInfo = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        if (publishInfo) {
            // The pending ids are cleared only once they are all satisfied, and this happens
            // before the broadcast.
            SubEmoteManager.emoteIds.clear();
            global.broadcast(EmoteBaseInformationListChannel.class,
                    new EmoteListData2(SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                            SubEmoteManager.scene2Emotes, SubEmoteManager.scene3Emotes));
            SubEmoteManager.loadStates.put(this.emoteKey, LoadState54.LOAD_SUCCESS);
        }

        // Analytics
        EventBuilder2 event = EventFactory.createEvent("livesdk_sub_emote_load");
        // Code 0 and an empty error_detail mark the success form of the event that
        // EmoteLoadErrorHandler also sends.
        event.putValue(0, "err_code");
        event.putValue("", "error_detail");
        event.putValue(1, "hit_cache_type");
        event.putValue(SystemClock.currentThreadTimeMillis() - this.startMillis, "cost");
        event.putValue(this.showEntrance, "show_entrance");
        event.putValue(this.emoteIds, "emote_id");
        event.send();
    }
}
