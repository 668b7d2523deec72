/*
 * Handles a successful response for the permission emote list. It follows the same decision as the
 * info handler but records no positions and does not clear emoteIds first. Ids missing from
 * emoteMap are sent to loadEmoteBitmaps with a fixed page key. If all ids are known but some map
 * to null, the ids are queued and the method returns early. Otherwise emoteKey is marked
 * LOAD_SUCCESS and both channels are broadcast. traceKey is the source key for emotesFor and
 * bitmap loading, while loadKey is passed to onEmoteListUpdated.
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
 * Success handler for loading all emotes list for permission
 */
public final class PermissionEmoteLoadHandler<T> implements Consumer2 {
    // External variables captured from enclosing scope
    public final String loadKey;
    public final String emoteKey;
    public final int tabId;
    public final String traceKey;
    public final android.content.res.Resources resources;
    public final LifecycleOwner lifecycleOwner;

    public PermissionEmoteLoadHandler(String loadKey, String emoteKey, String traceKey,
                                       android.content.res.Resources resources) {
        this.loadKey = loadKey;
        this.emoteKey = emoteKey;
        // tabId is fixed at 0 and lifecycleOwner is null for every instance.
        this.tabId = 0;
        this.traceKey = traceKey;
        this.resources = resources;
        this.lifecycleOwner = null;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("EmotesCommentLazyDispatcher@2531.loadAllEmotesListForPermission$2");
        EmoteListResponse response = (EmoteListResponse) obj;
        List<EmoteModel> emotes = response.emotes;

        String emoteKey = this.emoteKey;
        int tabId = this.tabId;
        String traceKey = this.traceKey;
        android.content.res.Resources resources = this.resources;

        // Filter emotes that are not in emoteMap
        List<EmoteModel> emotesToLoad = new ArrayList();
        for (Object element : emotes) {
            EmoteModel emote = (EmoteModel) element;
            // Ids whose key exists in emoteMap with a null value are not added here; the null
            // check below handles them.
            if (!SubEmoteManager.emoteMap.containsKey(emote.emoteId)) {
                emotesToLoad.add(emote);
            }
        }

        // An empty response leaves this false and goes straight to marking success and
        // broadcasting.
        boolean needBitmapLoad = !emotesToLoad.isEmpty();
        if (!needBitmapLoad) {
            // If any known emote has no cached model, remember all ids and stop here
            if (!emotes.isEmpty()) {
                // Example: if "b" maps to null in emoteMap, missingModel becomes true and every id
                // in the response is queued.
                boolean missingModel = false;
                for (EmoteModel emote : emotes) {
                    if (SubEmoteManager.emoteMap.get(emote.emoteId) == null) {
                        missingModel = true;
                        break;
                    }
                }
                if (missingModel) {
                    for (EmoteModel emote : emotes) {
                        // Ids are appended to whatever emoteIds already holds, so a repeated
                        // response queues the same ids again.
                        SubEmoteManager.emoteIds.add(emote.emoteId);
                    }
                    // The trace section is ended here too, because the early return skips the
                    // final end call.
                    SubEmoteManager.onEmoteListUpdated(response, this.loadKey);
                    TraceSection.end("EmotesCommentLazyDispatcher@2531.loadAllEmotesListForPermission$2");
                    return;
                }
            }
        }

        if (!needBitmapLoad) {
            // All emotes already loaded, just notify
            SubEmoteManager.loadStates.put(emoteKey, LoadState54.LOAD_SUCCESS);
            DataChannelGlobal dc = DataChannelGlobal.INSTANCE;
            dc.broadcast(EmoteBitmapListChannel.class, new EmoteListData2(
                    SubEmoteManager.emotesFor(tabId, traceKey),
                    SubEmoteManager.scene2Emotes,
                    SubEmoteManager.scene3Emotes));
            dc.broadcast(EmoteBaseInformationListChannel.class, new EmoteListData2(
                    SubEmoteManager.emotesFor(tabId, traceKey),
                    SubEmoteManager.scene2Emotes,
                    SubEmoteManager.scene3Emotes));
        } else {
            // Need to load bitmaps for some emotes
            String pageKey = "live_room_sub_emote_input_page";
            // Bitmap loads use tab 0, traceKey as the source key, and the fixed input-page key.
            SubEmoteManager.loadEmoteBitmaps(
                    emotesToLoad,
                    resources,
                    true,
                    tabId,
                    traceKey,
                    pageKey,
                    null
            );
        }

        // Notify listeners
        SubEmoteManager.onEmoteListUpdated(response, this.loadKey);
        TraceSection.end("EmotesCommentLazyDispatcher@2531.loadAllEmotesListForPermission$2");
    }
}
