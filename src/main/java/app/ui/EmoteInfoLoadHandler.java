/*
 * Handles a successful emote-list response. It records each emote's index in
 * SubEmoteManager.emotePositions, clears emoteIds, and splits the list by whether each id is
 * already in emoteMap. Unknown ids go to loadEmoteBitmaps. If all ids are known but some map to a
 * null model, the ids are queued in emoteIds and the method returns early. If none are missing, it
 * marks loadKey successful and broadcasts both channels. The shared static state connects this
 * handler to EmoteLoadTask, which sorts by these positions and checks emoteIds.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel;
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * Success handler for emote information loading
 */
public final class EmoteInfoLoadHandler<T> implements Consumer2 {
    // External variables captured from enclosing scope
    public final String loadKey;
    public final int tabId;
    public final String sourceKey;
    public final android.content.res.Resources resources;
    public final LifecycleOwner lifecycleOwner;
    public final String pageKey;
    public final String listKey;

    public EmoteInfoLoadHandler(String loadKey, int tabId, String sourceKey,
                                 android.content.res.Resources resources,
                                 String pageKey, String listKey) {
        this.loadKey = loadKey;
        this.tabId = tabId;
        this.sourceKey = sourceKey;
        this.resources = resources;
        // This constructor leaves lifecycleOwner null.
        this.lifecycleOwner = null;
        this.pageKey = pageKey;
        this.listKey = listKey;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("EmotesCommentLazyDispatcher@2531.loadEmoteInformation$1");
        EmoteListResponse response = (EmoteListResponse) obj;
        List<EmoteModel> emotes = response.emotes;

        // Track the position of each emote in the list
        SubEmoteManager.emotePositions.clear();
        // Indexes follow response order starting at 0. A duplicated emoteId keeps the index of its
        // last occurrence.
        int position = 0;
        for (EmoteModel emote : emotes) {
            // position can only go negative after int overflow past Integer.MAX_VALUE entries, and
            // that is passed to ListUtils9.throwOverflow.
            if (position < 0) {
                ListUtils9.throwOverflow();
            }
            SubEmoteManager.emotePositions.put(emote.emoteId, Integer.valueOf(position));
            position++;
        }

        // Clear emote IDs list
        SubEmoteManager.emoteIds.clear();

        // Filter emotes that are not in emoteMap
        List<EmoteModel> emotesToLoad = new ArrayList();
        for (Object element : emotes) {
            EmoteModel emote = (EmoteModel) element;
            if (!SubEmoteManager.emoteMap.containsKey(emote.emoteId)) {
                emotesToLoad.add(emote);
            }
        }

        // True when at least one id has no key in emoteMap; an id whose key exists but maps to
        // null does not count here.
        boolean needBitmapLoad = !emotesToLoad.isEmpty();
        if (!needBitmapLoad) {
            // If any known emote has no cached model, remember all ids and stop here
            if (!emotes.isEmpty()) {
                // Example: emoteMap holds id "a" mapped to null. Every id then has a key, so no
                // bitmap load is queued, but this loop finds the null and takes the early return.
                boolean missingModel = false;
                for (EmoteModel emote : emotes) {
                    if (SubEmoteManager.emoteMap.get(emote.emoteId) == null) {
                        missingModel = true;
                        break;
                    }
                }
                if (missingModel) {
                    for (EmoteModel emote : emotes) {
                        SubEmoteManager.emoteIds.add(emote.emoteId);
                    }
                    // Listeners are still notified on the early return. The trace section must be
                    // ended here as well, because the final end call is skipped.
                    SubEmoteManager.onEmoteListUpdated(response, this.listKey);
                    TraceSection.end("EmotesCommentLazyDispatcher@2531.loadEmoteInformation$1");
                    return;
                }
            }
        }

        // Reached with an empty list or with every id mapped to a non-null model; an empty
        // response is also marked LOAD_SUCCESS.
        if (!needBitmapLoad) {
            // All emotes already loaded, just notify
            SubEmoteManager.loadStates.put(this.loadKey, LoadState54.LOAD_SUCCESS);
            DataChannelGlobal dc = DataChannelGlobal.INSTANCE;
            dc.broadcast(EmoteBitmapListChannel.class, new EmoteListData2(
                    SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                    SubEmoteManager.scene2Emotes,
                    SubEmoteManager.scene3Emotes));
            dc.broadcast(EmoteBaseInformationListChannel.class, new EmoteListData2(
                    SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                    SubEmoteManager.scene2Emotes,
                    SubEmoteManager.scene3Emotes));
        } else {
            // Need to load bitmaps for some emotes
            String pageKey = this.pageKey;
            // Only the emotes missing from emoteMap are passed on, with this handler's tab, source
            // and page keys.
            SubEmoteManager.loadEmoteBitmaps(
                    emotesToLoad,
                    this.resources,
                    true,
                    this.tabId,
                    this.sourceKey,
                    pageKey,
                    null
            );
        }

        // Notify listeners
        SubEmoteManager.onEmoteListUpdated(response, this.listKey);
        TraceSection.end("EmotesCommentLazyDispatcher@2531.loadEmoteInformation$1");
    }
}
