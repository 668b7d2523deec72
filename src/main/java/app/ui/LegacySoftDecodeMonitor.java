/*
 * Tracks, per playback key, whether a first frame was rendered, and fires the holder's soft-decode
 * callback in two cases: when a first frame arrives while the codec id is 4 or 6, or when a play
 * stops with no true mark for its key. onPreparePlay marks a key false, onRenderFirstFrame marks
 * it true and onPlayStop reads the mark. The marks are kept only when the experiment flag is on,
 * but the codec check runs either way.
 */
package app.ui;

import android.util.LruCache;

import org.json.JSONObject;

public final class LegacySoftDecodeMonitor extends PlayEventAdapter {

    public final PlayerInternal player;

    /**
     * Holds at most 10 keys; a key evicted before its stop reads as null, which also fires the
     * callback.
     */
    public final LruCache<String, Boolean> softDecodeCache = new LruCache<>(10);

    public final boolean softDecodeOptEnabled = PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().enableSoftwareDecodeBlockIssueOpt();

    public final SoftDecodeCallbackHolder callbackHolder;

    public LegacySoftDecodeMonitor(PlayerInternal player, SoftDecodeCallbackHolder softDecodeCallbackHolder) {
        super();
        this.player = player;
        this.callbackHolder = softDecodeCallbackHolder;
    }

    @Override
    public final void onPlayStop(String key, JSONObject stopInfo, PlaybackInfo playbackInfo) {
        SoftDecodeCallback softDecodeCallback;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onPlayStop: ").append(key));
        if (!this.softDecodeOptEnabled) {
            return;
        }
        Boolean bool = this.softDecodeCache.get(key);
        // Example: preparing "a" stores false, so a stop with no first frame finds false and fires
        // the callback; after a first frame it finds true and returns.
        if ((bool != null && bool.booleanValue()) || this.callbackHolder == null || (softDecodeCallback = this.callbackHolder.callback) == null) {
            return;
        }
        softDecodeCallback.onSoftDecode();
    }

    @Override
    public final void onPreparePlay(String key, PlaybackInfo playbackInfo) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onPreparePlay: ").append(key));
        if (this.softDecodeOptEnabled) {
            this.softDecodeCache.put(key, false);
        }
    }

    @Override
    public final void onRenderFirstFrame(String key, FirstFrameInfo simFirstFrameEvent) {
        SoftDecodeCallback softDecodeCallback;
        if (this.softDecodeOptEnabled) {
            this.softDecodeCache.put(key, true);
        }
        int i = this.player.getPlayerInfo().getCodecId();
        boolean loadLibrary;
        if (i == 6 || i == 4) {
            loadLibrary = true;
        } else {
            loadLibrary = false;
        }
        PlayerLog.logFormat("onRenderFirstFrame: key:%s, softwareDecode:%s, codecName:%s", new Object[]{key, loadLibrary, i});
        if (loadLibrary && this.callbackHolder != null && (softDecodeCallback = this.callbackHolder.callback) != null) {
            softDecodeCallback.onSoftDecode();
        }
    }
}
