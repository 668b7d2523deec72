/*
 * Mutable per-playback state for a gift effect: it extends GiftEffectMessage with the listener,
 * sticker extras, timing fields, resource status maps and dependency ids that the preloader and
 * pre-downloader read and fill.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class GiftEffectState extends GiftEffectMessage {
    public long liveId;
    public boolean loaded;
    public GiftPlayView listener;
    public LiveEffect.StickerSDKExtra stickerExtra;
    public boolean replayed;
    public long startTime;
    public long downloadStartTime;
    public long downloadEndTime;
    public LiveEffect effect;
    public JSONArray payloadArray;
    public String filePath = "";
    public Map<Long, Integer> resourceStatus = new HashMap<>();
    public Map<Long, Integer> resourceStatusCopy = new HashMap<>();
    public Map<Long, Integer> pendingResources = new HashMap<>();
    public boolean cancelled = false;
    public boolean needsReplay = false;
    public List<Long> dependencyIds = new ArrayList<>();

    @Override
    public final long getLiveId() {
        return this.liveId;
    }

    /**
     * Lets callers notify the listener without null checks; when none is set, each call returns a
     * fresh NoOpEffectListener, so the notification is discarded.
     */
    public final GiftPlayView getListenerOrNoOp() {
        GiftPlayView view = this.listener;
        return view == null ? new NoOpEffectListener() : view;
    }

    /**
     * The list is recreated if a caller nulled the public field, so the result can always be
     * iterated.
     */
    public final List<Long> getDependencyIds() {
        if (dependencyIds == null) {
            dependencyIds = new ArrayList<>();
        }
        return dependencyIds;
    }
}
