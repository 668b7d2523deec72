/*
 * Handles a successful prefetch of emote models. It selects emotes whose id is absent from
 * emoteMap or whose cached model is null or lacks emoteResource, and appends them to allEmotes. It
 * then broadcasts both emote channels, marks loadKey LOAD_SUCCESS, logs each emote for tab 0 and
 * sourceKey, and notifies listeners with traceKey. Unlike the info handler, it broadcasts and
 * marks success even when nothing needed preloading.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel;
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel;
import com.bytedance.common.utility.Logger;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * Success handler for pre-fetching emote models
 */
public final class EmotePreFetchHandler<T> implements Consumer2 {
    // External variables captured from enclosing scope
    public final int tabId;
    public final String sourceKey;
    public final String loadKey;
    public final String traceKey;

    public EmotePreFetchHandler(String sourceKey, String loadKey, String traceKey) {
        // tabId is fixed at 0 for every instance.
        this.tabId = 0;
        this.sourceKey = sourceKey;
        this.loadKey = loadKey;
        this.traceKey = traceKey;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("EmotesCommentLazyDispatcher@2531.preFetchEmoteModel$1");
        EmoteListResponse response = (EmoteListResponse) obj;
        List<EmoteModel> emotes = response.emotes;

        // Filter out emotes that don't need loading
        // Emote needs loading if:
        // 1. Not in emoteMap, OR
        // 2. In emoteMap but emoteResource is null
        List<EmoteModel> emotesToPreload = new ArrayList();
        // The list is selected in response order. Duplicate ids in the response are each added,
        // because emoteMap is not updated in this loop.
        for (Object element : emotes) {
            EmoteModel emote = (EmoteModel) element;
            if (!SubEmoteManager.emoteMap.containsKey(emote.emoteId)) {
                // New emote, needs loading
                emotesToPreload.add(emote);
            } else {
                // Existing emote - check if resource is loaded
                EmoteModel existing = SubEmoteManager.emoteMap.get(emote.emoteId);
                if (existing == null || existing.emoteResource == null) {
                    // Resource not loaded, needs preloading
                    emotesToPreload.add(emote);
                }
            }
        }

        // Add all emotes to the allEmotes list
        // Remove old version if exists
        for (EmoteModel emote : emotesToPreload) {
            // For a known id, the previously cached model is removed from the list that
            // MapUtils7.toMutable returns before the new model is appended. emoteMap itself is not
            // changed here.
            if (SubEmoteManager.emoteMap.containsKey(emote.emoteId)) {
                List<EmoteModel> mutable =
                    MapUtils7.toMutable(SubEmoteManager.allEmotes);
                EmoteModel existing = SubEmoteManager.emoteMap.get(emote.emoteId);
                mutable.remove(existing);
            }
            ((ArrayList)SubEmoteManager.allEmotes).add(emote);
        }

        // Notify listeners
        DataChannelGlobal dc = DataChannelGlobal.INSTANCE;
        // Both channels receive separately built EmoteListData2 objects from the same emotesFor
        // lookup.
        dc.broadcast(EmoteBitmapListChannel.class, new EmoteListData2(
                SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                SubEmoteManager.scene2Emotes,
                SubEmoteManager.scene3Emotes));
        dc.broadcast(EmoteBaseInformationListChannel.class, new EmoteListData2(
                SubEmoteManager.emotesFor(this.tabId, this.sourceKey),
                SubEmoteManager.scene2Emotes,
                SubEmoteManager.scene3Emotes));

        // Mark as loaded
        SubEmoteManager.loadStates.put(this.loadKey, LoadState54.LOAD_SUCCESS);

        // Debug logging
        for (EmoteModel emote : (ArrayList<EmoteModel>)SubEmoteManager.emotesFor(this.tabId, this.sourceKey)) {
            // Each log line reads id = first image URL = whether emoteResource is set, under the
            // sticker_dev tag.
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(emote.emoteId);
            sb.append(" = ");
            sb.append((Object) ListProtector.get(ImageUrlExtractor.extract(emote.image), 0));
            sb.append(" = ");
            sb.append(emote.emoteResource != null);
            Logger.i("sticker_dev", StringBuilderUtils.build(sb));
        }

        // Callback
        SubEmoteManager.onEmoteListUpdated(response, this.traceKey);
        TraceSection.end("EmotesCommentLazyDispatcher@2531.preFetchEmoteModel$1");
    }
}
