/*
 * Connects a player to a data loader back end through a P2pBridge. It builds and resolves local or
 * mdl urls for play tasks, forwards player lifecycle callbacks to the bridge as numbered events,
 * and rewrites urls or error info when playback fails on an mdl source. configure must run first,
 * because it creates the bridge that nearly every other method uses. resolvePlayUrl fills
 * localUrls, remoteUrls and currentUrl; fetchMdlUrls reads them, and resetState hands them back to
 * the bridge before clearing them. Most reporting goes through reportEvent, which maps local
 * events 0 to 6 onto bridge types 22 to 28 and sends nothing unless p2pMode is positive.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.component.DataLoaderComponentImpl$1;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import engine.EngineErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class P2pPlaybackComponent extends BasePlayerComponent implements PlayerListener5, PlayerSource2 {
    public final Context context;
    /**
     * Local urls of bound play tasks. resetState removes each one from the bridge, and
     * fetchMdlUrls falls back to them as its fetch list.
     */
    public final ArrayList<String> localUrls = new ArrayList<>();
    public P2pBridge bridge;
    /**
     * Starts at 1, and checkUseP2p drops it to 0 for urls that cannot use the loader; this class
     * never sets it back. While it is nonzero, reportEvent sends synchronously unless flag 302 is
     * 1.
     */
    public int p2pState = 1;
    /**
     * Set through option 160. At zero or below, reportEvent, fetchMdlUrls, the cache flush on
     * player events and the error extras all do nothing.
     */
    public int p2pMode;
    /**
     * When non-empty, resolveLocalUrl resolves this url instead of the requested one;
     * clearOverrideUrl resets it.
     */
    public String overrideUrl;
    /**
     * Set through option 301. When the player mode is not 1, this value alone decides
     * isP2pEnabled.
     */
    public int cacheLevel = 0;
    /**
     * Makes reportStartupStats run once. It is set only after an engine exists, and nothing in
     * this class clears it.
     */
    public boolean statsReported;
    public long pendingPosition = 0L;
    /**
     * Created lazily by prepareHandler and then kept.
     */
    public Handler handler;
    // Fetcher maker shared by all instances and handed to AVMDLURLFetcherBridge.
    public static FetcherMaker sFetcherMaker;
    // Set once the MDL size option was applied to a player of type 5.
    public static boolean sMdlEnabled;
    /**
     * When set, it must be a PlayerCore3, because onCacheEnd casts it.
     */
    public PlayerControl3 cacheListener;
    // Remote urls of the bound play tasks; handed to the fetch task.
    public final ArrayList<String> remoteUrls = new ArrayList<>();
    /**
     * Url last bound to the bridge: the task's mdl url, or its local url when the mdl url is
     * empty.
     */
    public String currentUrl;

    public P2pPlaybackComponent(Context context, PlayerContext4 playerContext) {
        super(playerContext);
        this.context = context;
    }

    /**
     * Forwards the loader's cache end to the player as a timestamped message. Nothing happens when
     * no listener is attached.
     */
    @Override
    public final void onCacheEnd() {
        if (cacheListener != null) {
            PlayerCore3 player = (PlayerCore3) cacheListener;
            player.sendTimestampedMessage(0, "mdlcacheend");
        }
    }

    /**
     * Load start becomes local event 6, which is bridge type 28, with value 1. The source type is
     * ignored.
     */
    @Override
    public final void onLoadStart(int sourceType) {
        reportEvent(6, 1);
    }

    @Override
    public final void onBufferingProgress(int bufferedPercent) {
        reportEvent(1, bufferedPercent);
    }

    /**
     * Reports a timeout only for source type 0, and only once the deadline has passed; a deadline
     * of 0 or less counts as unset. Example: a deadline of 5000 and a clock of 5200 send event 4.
     * With flag 4302 positive, type 26 is also sent directly, bypassing reportEvent's p2pMode
     * check.
     */
    @Override
    public final void onPreloadTimeout(int sourceType) {
        boolean expired = loadState.deadlineMs > 0L && SystemClock.elapsedRealtime() >= loadState.deadlineMs;
        if (sourceType != 0 || !expired) {
            return;
        }
        reportEvent(4, 1);
        if (featureFlags.getInt(4302) > 0) {
            P2pBridge p2pTarget = bridge;
            LoadState66 state = loadState;
            String playUrl = state.playUrl;
            long value = 1;
            PlayerContext4 context = (PlayerContext4) playerContext;
            MediaItem4 item = context.core.mediaItem;
            String videoId = item.getVideoId();
            p2pTarget.reportEvent(26, playUrl, value, videoId);
        }
    }

    @Override
    public final void onPlayerError() {
    }

    /**
     * Acts only on errors from the system or ExoPlayer domains, or with code -499975, and only
     * when the active audio url starts with mdl; the fallback url counts as active when
     * useFallback is set. Each rewrite first sets bridge key 1004 to -1, then replaces the mdl url
     * with what resolveUrl returns.
     */
    @Override
    public final void handlePlayerError(EngineErrorInfo error) {
        AudioTrackInfo audioTrack = loadState.audioInfo;
        String url = audioTrack.useFallback ? audioTrack.fallbackUrl : audioTrack.mainUrl;
        boolean platformFailure = error.domain.equals("kTTVideoErrorDomainVideoOSPlayer") || error.domain.equals("kTTVideoErrorDomainVideoExoPlayer");
        if (!platformFailure) {
            if (error.errorCode != -499975) {
                return;
            }
        }
        if (TextUtils.isEmpty(url) || !url.startsWith("mdl")) {
            return;
        }
        PlayerContext4 context = (PlayerContext4) playerContext;
        MediaItem4 item = context.core.mediaItem;
        // A p2p media item whose own url is mdl takes priority. Otherwise the audio track's main
        // url is replaced and useFallback is cleared, so the main url becomes the active one.
        if (item.isP2pSource() && item.getUrl().startsWith("mdl")) {
            bridge.setIntValue(1004, -1);
            item.setUrl(bridge.resolveUrl(item.getUrl()));
            return;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("mdl")) {
            bridge.setIntValue(1004, -1);
            String localUrl = bridge.resolveUrl(url);
            AudioTrackInfo info = loadState.audioInfo;
            info.mainUrl = localUrl;
            info.useFallback = false;
            return;
        }
        if (error.domain.equals("kTTVideoErrorDomainVideoOSPlayer") || error.domain.equals("kTTVideoErrorDomainVideoExoPlayer")) {
            bridge.setIntValue(1004, -1);
        }
    }

    /**
     * Negative codes go to the bridge as type 34 when flag 4302 is positive. When bridge key 9018
     * is set and either key 9020 or isErrorCode agrees, the cache entry's err_code and
     * sub_err_code are copied into extraInfo as mdl_err_code and mdl_sub_err_code.
     */
    @Override
    public final void collectErrorInfo(EngineErrorInfo error) {
        if (featureFlags.getInt(4302) > 0 && error.errorCode < 0) {
            String playUrl = loadState.playUrl;
            PlayerContext4 context = (PlayerContext4) playerContext;
            MediaItem4 item = context.core.mediaItem;
            String videoId = item.getVideoId();
            bridge.reportEvent(34, playUrl, error.errorCode, videoId);
        }
        if (p2pMode != 0 && bridge.getIntValue(9018) != 0 && (bridge.getIntValue(9020) != 0 || bridge.isErrorCode(error.errorCode))) {
            int mode = p2pMode;
            HashMap<String, Object> extras = null;
            if (mode != 0) {
                extras = new HashMap<>();
                String cached;
                // Only this cache lookup is held under this object's monitor.
                synchronized (this) {
                    cached = bridge.getCacheEntry(loadState.playUrl);
                }
                // An empty entry, or one that is not valid JSON, leaves extras empty, so putAll
                // adds nothing.
                if (cached != null && !TextUtils.isEmpty(cached)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(cached);
                    } catch (JSONException ignored) {
                    }
                    if (json != null) {
                        // Copies the data loader's error codes into the player error's extra info.
                        try {
                            // A non-numeric err_code fails the cast and also skips sub_err_code;
                            // the exception is swallowed.
                            if (!json.isNull("err_code")) {
                                extras.put("mdl_err_code", ((Number) json.get("err_code")).intValue());
                            }
                            if (!json.isNull("sub_err_code")) {
                                extras.put("mdl_sub_err_code", ((Number) json.get("sub_err_code")).intValue());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            ((HashMap) error.extraInfo).putAll(extras);
        }
    }

    /**
     * Returns 2, 10 or 11. Only codes -499972 and -499970 can yield 2 or 10; every other code
     * yields 11.
     */
    public final int mapErrorCode(EngineErrorInfo error, boolean isLastRetry) {
        switch (error.errorCode) {
            case -499972:
            case -499970:
                PlayerContext4 context = (PlayerContext4) playerContext;
                MediaItem4 item = context.core.mediaItem;
                MediaInfo2 info = MediaInfoRegistry.fromItem(item);
                // With flag 427 equal to 1, flags 424 and 425 are logged as the main and backup
                // DNS types. The play url 15 of each backup is registered with the shared data
                // loader helper. The bridge session is then reset, and the two values are passed
                // to the bridge as keys 90 and 91.
                if (featureFlags.getInt(427) == 1) {
                    statsHolder.recordErrorCode(error.errorCode);
                    int mainDns = featureFlags.getInt(424);
                    int backupDns = featureFlags.getInt(425);
                    TTVideoEngine.LJ = new int[]{mainDns, backupDns};
                    int flag = OptimizerHelper.blackDenseRegionValue;
                    EngineLogger.logInfo("TTVideoEngine", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("setDNSType main:").append(mainDns).append(" backup:").append(backupDns)));
                    if (info != null && info.hasBackups()) {
                        List<VideoInfo8> backups = info.getBackupList();
                        if (backups != null && backups.size() > 0) {
                            for (VideoInfo8 backup : backups) {
                                String url = backup.getPlayUrl(15);
                                DataLoaderHolder.dataLoaderHelper.registerUrl(url);
                            }
                        }
                    }
                    bridge.resetSession();
                    bridge.setIntValue(90, mainDns);
                    bridge.setIntValue(91, backupDns);
                    // Only a first failure gives 2. With retryCount 0, no last retry and media
                    // feature 106 on, retryCount becomes 1 and dnsFallback is set. A second such
                    // error finds retryCount at 1, resets it to 0 and returns 10.
                    if (loadState.retryCount == 0 && !isLastRetry && info != null && info.isFeatureEnabled(106)) {
                        loadState.retryCount++;
                        loadState.dnsFallback = true;
                        return 2;
                    } else {
                        loadState.retryCount = 0;
                        return 10;
                    }
                }
                return 10;
            case -499985:
            case -499978:
            case -499977:
            case -1094995529:
                // With flag 603 positive, every url in failedUrls is registered with the data
                // loader helper. The result is 11 either way.
                if (featureFlags.getInt(603) > 0) {
                    for (String url : loadState.failedUrls) {
                        DataLoaderHolder.dataLoaderHelper.registerUrl(url);
                    }
                }
                return 11;
            default:
                return 11;
        }
    }

    /**
     * With flag 4302 positive, sends type 29 carrying wall-clock milliseconds. The send is direct,
     * bypassing reportEvent's p2pMode check.
     */
    @Override
    public final void onPlayStart() {
        PlayerContext4 context = (PlayerContext4) playerContext;
        MediaItem4 item = context.core.mediaItem;
        String videoId = item.getVideoId();
        if (featureFlags.getInt(4302) > 0) {
            long now = System.currentTimeMillis();
            bridge.reportEvent(29, loadState.playUrl, now, videoId);
        }
    }

    public final boolean isBridgeRunning() {
        return bridge.isRunning();
    }

    /**
     * Idle means the player state is neither 2 nor 3 and the buffering state is 0. When idle, with
     * a start pending and no end reported, the elapsed time from statsHolder goes out as event 3.
     * With flag 4302 positive, it also goes out directly as type 25.
     */
    @Override
    public final void onBufferingChanged(int bufferingState) {
        LoadState66 state = loadState;
        boolean playing = state.playerState == 2 || state.playerState == 3;
        boolean idle = !playing && bufferingState == 0;
        if (idle && loadState.startPending && !loadState.endReported) {
            long duration = statsHolder.getElapsedMs();
            reportEvent(3, duration);
            if (featureFlags.getInt(4302) > 0) {
                P2pBridge p2pTarget = bridge;
                LoadState66 currentState = loadState;
                String playUrl = currentState.playUrl;
                long value = duration;
                PlayerContext4 context = (PlayerContext4) playerContext;
                MediaItem4 item = context.core.mediaItem;
                String videoId = item.getVideoId();
                p2pTarget.reportEvent(25, playUrl, value, videoId);
            }
        }
    }

    /**
     * The event code is reported as local event 1, which is type 23. Unless flag 656 is 1, the
     * current position is also reported, and with p2pMode positive the bridge cache is flushed.
     */
    public final void onPlayerEvent(int event) {
        reportEvent(1, event);
        if (featureFlags.getInt(656) != 1) {
            seekToCachedPosition();
            if (p2pMode > 0) {
                bridge.flushCache();
            }
        }
    }

    /**
     * Sends the render start time as event 0, which is type 22, then tries the one-time startup
     * stats.
     */
    @Override
    public final void onRenderStart() {
        reportEvent(0, loadState.renderStartMs);
        reportStartupStats();
    }

    @Override
    public final void onPlayReady() {
        reportStartupStats();
    }

    /**
     * Passes 0 rather than -1, so event 5 carries position 0 instead of reading the position from
     * the engine.
     */
    @Override
    public final void onPlayProgress() {
        PlayerContext4 context = (PlayerContext4) playerContext;
        PlayerEngine engine = context.getEngine();
        if (engine != null && isP2pEnabled()) {
            reportEvent(5, 0);
        }
    }

    @Override
    public final void onRelease() {
        resetState();
    }

    @Override
    public final void onPause() {
    }

    /**
     * Unlike onRelease, this also clears the player monitor's lastStartMs.
     */
    @Override
    public final void onStop() {
        resetState();
        PlayerContext4 context = (PlayerContext4) playerContext;
        StatsHolder3 reportHolder = context.core.playerMonitor;
        if (reportHolder != null) {
            reportHolder.lastStartMs = 0L;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
    }

    /**
     * Picks a position from engine options 73 and 72, guided by flags 62 and 61. With both flags
     * at 1 it takes the smaller value clamped at 0; for example, 4000 and 2500 give 2500. With
     * only 61 set it uses option 73, and with only 62 set it uses option 72. With neither flag set
     * nothing is reported. The direction argument is ignored.
     */
    @Override
    public final void onPlaybackSeek(boolean forward) {
        PlayerContext4 context = (PlayerContext4) playerContext;
        PlayerEngine engine = context.getEngine();
        if (engine != null && isP2pEnabled()) {
            PlayerEngine eng = engine;
            long current = ((TTPlayerWrapper) eng).getLongOptionOrDefault(73, -1);
            long buffered = ((TTPlayerWrapper) eng).getLongOptionOrDefault(72, -1);
            int hasCurrent = ((TTPlayerWrapper) eng).getIntOption(62, 0);
            int hasBuffered = ((TTPlayerWrapper) eng).getIntOption(61, 0);
            long position;
            if (hasCurrent == 1 && hasBuffered == 1) {
                position = Math.max(0L, Math.min(current, buffered));
            } else if (hasBuffered == 1) {
                position = Math.max(0L, current);
            } else if (hasCurrent == 1) {
                position = Math.max(0L, buffered);
            } else {
                return;
            }
            reportEvent(5, position);
        }
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onStateChanged(int newState) {
    }

    /**
     * Rebuilds the bridge on every call and drops any earlier one. It picks LocalUrlBridge when
     * option only_local_url_player is true, and DefaultBridge otherwise, including for a null map
     * or a missing key. The fetcher maker is created once from the first context, shared by all
     * instances, and registered again on each call.
     */
    @Override
    public final void configure(Map<String, Object> options) {
        bridge = (options != null && options.containsKey("only_local_url_player") && (Boolean) options.get("only_local_url_player")) ? new LocalUrlBridge() : new DefaultBridge();
        Context appContext = context;
        if (sFetcherMaker == null) {
            sFetcherMaker = new FetcherMaker(appContext);
        }
        AVMDLURLFetcherBridge.setFetcherMaker(sFetcherMaker);
    }

    /**
     * In player mode 1 the answer follows p2pState. Any other mode uses cacheLevel, so a level of
     * 0 or less means disabled.
     */
    public final boolean isP2pEnabled() {
        int playerMode = AppConfigHolder3.config.playerMode;
        if (playerMode == 1) {
            return p2pState == 1;
        }
        return cacheLevel > 0;
    }

    @Override
    public final void checkUseP2p(String url, Map<String, String> headers) {
        if (p2pState != 1) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            int flag = OptimizerHelper.blackDenseRegionValue;
            TTVideoEngineLog.d("TTVideoEngine", "url null, may not use p2p");
        } else if (url.contains("http://127.0.0.1") || url.contains("mdl://")) {
            if (url.contains("cdn_type")) {
                int flag = OptimizerHelper.blackDenseRegionValue;
                TTVideoEngineLog.d("TTVideoEngine", "url  may use p2p");
                return;
            } else {
                int flag = OptimizerHelper.blackDenseRegionValue;
                TTVideoEngineLog.d("TTVideoEngine", "url not contain cdntype, may not use p2p");
            }
        } else {
            int flag = OptimizerHelper.blackDenseRegionValue;
            TTVideoEngineLog.d("TTVideoEngine", "url not 127 or mdl protocol, may not use p2p");
        }
        p2pState = 0;
    }

    /**
     * Creates the handler at most once; the force flag is not read.
     */
    @Override
    public final void prepareHandler(boolean force) {
        if (handler == null) {
            handler = new DataLoaderComponentImpl$1(this, AppContext2.getContext());
        }
    }

    /**
     * Order matters here. The bridge receives currentUrl before clearUrlLists nulls it, and each
     * local url is removed before the list is cleared. For fetch items the url map is emptied as
     * well, so a later fetchMdlUrls no longer finds two entries in it.
     */
    public final void resetState() {
        bridge.attachPlayer(this, currentUrl);
        if (localUrls != null) {
            for (int index = 0; index < localUrls.size(); index++) {
                String add = ListProtector.get(localUrls, index);
                bridge.removeUrl(add);
            }
        }
        clearUrlLists();
        PlayerContext4 context = (PlayerContext4) playerContext;
        MediaItem4 item = context.core.mediaItem;
        if (item.isFetchItem()) {
            ((FetchItem) item).fetchUrlMap.clear();
        }
    }

    /**
     * Asks the bridge for cached info with flag 1 once positionMs is positive, and with flag 0
     * otherwise. The reply's v_state is recorded under stats key 191, and so is a_state when
     * hasAudio is true, after the video value. A null reply, or one that is not JSON, records
     * nothing.
     */
    public final void syncCacheState(boolean hasAudio) {
        if (bridge == null) {
            return;
        }
        boolean isPlaying = loadState.positionMs > 0L;
        String str;
        String vKey;
        String aKey;
        JSONObject json;
        int vState;
        int aState;
        String url = loadState.playUrl;
        str = bridge.getCachedInfo(url, isPlaying ? 1 : 0);
        if (str != null) {
            try {
                json = new JSONObject(str);
                if (json.has("v_state")) {
                    vKey = "v_state";
                    vState = JSONObjectProtectorUtils.getInt(json, vKey);
                    statsHolder.recordIntValue(191, vState);
                }
                if (hasAudio) {
                    if (json.has("a_state")) {
                        aKey = "a_state";
                        aState = JSONObjectProtectorUtils.getInt(json, aKey);
                        statsHolder.recordIntValue(191, aState);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public final void reportJson(JSONObject message, long timestamp) {
        bridge.reportStats(message, timestamp);
    }

    /**
     * Runs once, and only when flag 4302 is positive and an engine exists. Engine options 752 and
     * 753 go out as types 33 and 32, but only when positive. positionMs, loadStartMs and
     * renderStartMs always go out, as types 31, 30 and 22.
     */
    public final void reportStartupStats() {
        if (!statsReported && featureFlags.getInt(4302) > 0) {
            PlayerContext4 context = (PlayerContext4) playerContext;
            MediaItem4 item = context.core.mediaItem;
            PlayerEngine engine = context.getEngine();
            if (engine != null) {
                statsReported = true;
                PlayerEngine eng = engine;
                long firstFrameMs = ((TTPlayerWrapper) eng).getLongOptionOrDefault(752, -1);
                if (firstFrameMs > 0) {
                    bridge.reportEvent(33, loadState.playUrl, firstFrameMs, item.getVideoId());
                }
                long preparedMs = ((TTPlayerWrapper) eng).getLongOptionOrDefault(753, -1);
                if (preparedMs > 0) {
                    bridge.reportEvent(32, loadState.playUrl, preparedMs, item.getVideoId());
                }
                long resolveMs = loadState.positionMs;
                bridge.reportEvent(31, loadState.playUrl, resolveMs, item.getVideoId());
                long prepMs = loadState.loadStartMs;
                bridge.reportEvent(30, loadState.playUrl, prepMs, item.getVideoId());
                long startMs = loadState.renderStartMs;
                bridge.reportEvent(22, loadState.playUrl, startMs, item.getVideoId());
            }
        }
    }

    /**
     * Queues a UrlFetchTask on the engine thread pool, passing a url list and a copy of
     * remoteUrls. Nothing happens when p2pMode is 0 or below. With latest set, both lists start
     * out null, and only flag 764 can supply a url list.
     */
    public final void fetchMdlUrls(boolean latest) {
        if (p2pMode <= 0) {
            return;
        }
        ArrayList list;
        List<String> extra = new ArrayList<>(remoteUrls);
        List<String> urls;
        if (latest) {
            urls = null;
        } else {
            pendingPosition = 0L;
            PlayerContext4 context = (PlayerContext4) playerContext;
            MediaItem4 item = context.core.mediaItem;
            if (item.isFetchItem()) {
                FetchItem az = (FetchItem) item;
                VideoInfo8 info = az.videoInfo;
                // A url map with exactly two entries is fetched as is.
                if (az.fetchUrlMap == null || az.fetchUrlMap.size() != 2) {
                    // Live items, p2p items and items without a play url 15 fall back to
                    // localUrls. Any other item fetches only its video's play url 15.
                    if (item.isLiveStream() || item.isP2pSource() || info == null || TextUtils.isEmpty(info.getPlayUrl(15))) {
                        urls = new ArrayList<>(localUrls);
                    } else {
                        String play = info.getPlayUrl(15);
                        list = new ArrayList<>();
                        list.add(play);
                        urls = list;
                    }
                } else {
                    list = new ArrayList<>(az.fetchUrlMap.values());
                    urls = list;
                }
            } else {
                urls = new ArrayList<>(localUrls);
            }
            // Flag 4327's string is appended unless it is already present. Example: localUrls [a,
            // b] with flag value b stays [a, b], while flag value c gives [a, b, c].
            String decision = featureFlags.getString(4327);
            if (!TextUtils.isEmpty(decision)) {
                boolean alreadyQueued = urls.contains(decision);
                if (!alreadyQueued) {
                    urls.add(decision);
                }
            }
        }
        // A nonzero flag 764 is added as text. When latest is set it replaces the list; otherwise
        // it is appended, so 7 turns [a] into [a, 7].
        int vastKey = featureFlags.getInt(764);
        if (vastKey != 0) {
            if (latest) {
                List<String> replacement = new ArrayList<>();
                replacement.add(String.valueOf(vastKey));
                urls = replacement;
            } else if (urls != null) {
                urls.add(String.valueOf(vastKey));
            }
        }
        EngineThreadPool.addExecuteTask(new UrlFetchTask(this, urls, latest ? null : extra));
    }

    /**
     * Also empties loadState.urlStateMap, so url state is dropped together with the bound urls.
     */
    public final void clearUrlLists() {
        localUrls.clear();
        remoteUrls.clear();
        currentUrl = null;
        loadState.urlStateMap.clear();
    }

    /**
     * Resolves overrideUrl instead when it is set. The requested url is the one marked, and only
     * when resolving gave a non-empty result.
     */
    @Override
    public final String resolveLocalUrl(String requestedUrl) {
        String candidate = !TextUtils.isEmpty(overrideUrl) ? overrideUrl : requestedUrl;
        String local = bridge.resolveLocalUrl(candidate);
        if (!TextUtils.isEmpty(local)) {
            bridge.markUrl(requestedUrl);
        }
        return local;
    }

    @Override
    public final void clearOverrideUrl() {
        overrideUrl = null;
    }

    /**
     * Key 160 sets p2pMode and key 301 sets cacheLevel locally. Key 301 reaches the bridge only in
     * player mode 0, and every other key goes straight to bridge.setIntValue.
     */
    public final void setOption(int key, int value) {
        switch (key) {
            case 160:
                p2pMode = value;
                break;
            case 301:
                cacheLevel = value;
                int playerMode = AppConfigHolder3.config.playerMode;
                if (playerMode == 0) {
                    bridge.setCacheLevel(value);
                }
                break;
            default:
                bridge.setIntValue(key, value);
        }
    }

    /**
     * Keys 12, 1150, 9009, 13001 and 13003 are read from the bridge, and key 301 from cacheLevel.
     * Any other key yields -1.
     */
    public final int getIntOption(int key) {
        switch (key) {
            case 12:
                return bridge.getIntValue(key);
            case 301:
                return cacheLevel;
            case 1150:
                return bridge.getIntValue(key);
            case 9009:
            case 13001:
            case 13003:
                return bridge.getIntValue(key);
            default:
                return -1;
        }
    }

    public final String resolvePlayUrl(PlayTask task) {
        String url = buildLocalUrl(task);
        int err = bridge.getError();
        if (err > 0) {
            statsHolder.recordInt(174, err);
            if (err == CacheStateEnum.StateError.ordinal()) {
                reportInitError();
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("mdl://")) {
                statsHolder.recordSourceType(2);
                if (loadState.retryEnabled) {
                    statsHolder.recordInt(173, 2);
                }
            } else {
                statsHolder.recordSourceType(1);
                if (loadState.retryEnabled) {
                    statsHolder.recordInt(173, 1);
                }
            }
            statsHolder.recordUrl(url);
            currentUrl = TextUtils.isEmpty(task.mdlUrl) ? task.localUrl : task.mdlUrl;
            if (!TextUtils.isEmpty(task.remoteUrl)) {
                String remote = task.remoteUrl;
                remoteUrls.add(remote);
            }
            if (!TextUtils.isEmpty(task.localUrl)) {
                String local = task.localUrl;
                localUrls.add(local);
            }
            bridge.bindPlayer(this, currentUrl);
        }
        return url;
    }

    /**
     * Maps local events 0 to 6 onto bridge types 22 to 28, so event 3 becomes type 25, while an
     * unknown event keeps type -1. Nothing is sent unless p2pMode is positive and loadState has a
     * play url.
     */
    public final void reportEvent(int event, long extra) {
        if (p2pMode > 0) {
            if (TextUtils.isEmpty(loadState.playUrl)) {
                return;
            }
            int eventType = -1;
            long value = extra;
            switch (event) {
                case 0:
                    eventType = 22;
                    value = extra;
                    break;
                case 1:
                    eventType = 23;
                    value = extra;
                    break;
                case 2:
                    eventType = 24;
                    value = extra;
                    break;
                case 3:
                    eventType = 25;
                    value = extra;
                    break;
                case 4:
                    eventType = 26;
                    value = extra;
                    break;
                case 5:
                    eventType = 27;
                    PlayerContext4 context = (PlayerContext4) playerContext;
                    PlayerEngine engine = context.getEngine();
                    if (engine == null) {
                        return;
                    }
                    // For event 5, a value of -1 means the position is read now. It takes the
                    // smaller of options 73 and 72 when both are non-negative, else option 72 if
                    // it is non-negative, else option 73; for example, 73 at 800 and 72 at -1 give
                    // 800. Without an engine, nothing is sent.
                    if (extra == -1) {
                        PlayerEngine eng = engine;
                        long current = ((TTPlayerWrapper) eng).getLongOptionOrDefault(73, -1);
                        long buffered = ((TTPlayerWrapper) eng).getLongOptionOrDefault(72, -1);
                        if (current >= 0 && buffered >= 0) {
                            value = Math.min(current, buffered);
                            break;
                        } else if (buffered >= 0) {
                            value = buffered;
                            break;
                        } else {
                            value = current;
                        }
                    }
                    break;
                case 6:
                    eventType = 28;
                    value = extra;
                    break;
            }
            // Sent synchronously while p2pState is nonzero and flag 302 is not 1; otherwise it
            // goes through reportEventAsync.
            if (p2pState != 0 && featureFlags.getInt(302) != 1) {
                String url = loadState.playUrl;
                long position = value;
                PlayerContext4 context = (PlayerContext4) playerContext;
                MediaItem4 item = context.core.mediaItem;
                String videoId = item.getVideoId();
                bridge.reportEvent(eventType, url, position, videoId);
                return;
            }
            String url = loadState.playUrl;
            long position = value;
            PlayerContext4 context = (PlayerContext4) playerContext;
            MediaItem4 item = context.core.mediaItem;
            String videoId = item.getVideoId();
            bridge.reportEventAsync(eventType, url, position, videoId);
        }
    }

    /**
     * Reports the current position as event 5, using the same option rules as onPlaybackSeek. It
     * does so only while the player is neither paused nor seeking, and only when the loader is
     * enabled or the bridge is downloading.
     */
    public final void seekToCachedPosition() {
        PlayerContext4 context = (PlayerContext4) playerContext;
        PlayerEngine engine = context.getEngine();
        if (engine != null && (isP2pEnabled() || bridge.isDownloading())) {
            LoadState66 state = loadState;
            if (!state.paused) {
                if (!state.seeking) {
                    PlayerEngine eng = engine;
                    long current = ((TTPlayerWrapper) eng).getLongOptionOrDefault(73, -1);
                    long buffered = ((TTPlayerWrapper) eng).getLongOptionOrDefault(72, -1);
                    int hasCurrent = ((TTPlayerWrapper) eng).getIntOption(62, 0);
                    int hasBuffered = ((TTPlayerWrapper) eng).getIntOption(61, 0);
                    long position;
                    if (hasCurrent == 1 && hasBuffered == 1) {
                        position = Math.max(0L, Math.min(current, buffered));
                    } else if (hasBuffered == 1) {
                        position = Math.max(0L, current);
                    } else if (hasCurrent == 1) {
                        position = Math.max(0L, buffered);
                    } else {
                        return;
                    }
                    reportEvent(5, position);
                }
            }
        }
    }

    /**
     * Unpacks the task field by field into bridge.buildUrl. resolvePlayUrl binds nothing when the
     * result is empty.
     */
    public final String buildLocalUrl(PlayTask task) {
        String url = task.localUrl;
        String backup = task.mdlUrl;
        long size = task.sizeHint;
        String[] hosts = task.hosts;
        Resolution2 resolution = task.resolution;
        String codec = task.codec;
        VideoInfo8 info = task.videoInfo;
        String remote = task.remoteUrl;
        String mdlKey = task.mdlKey;
        boolean preload = task.useP2p;
        boolean live = task.isLive;
        String extra = task.extra;
        long seek = task.seekMs;
        String url2 = bridge.buildUrl(url, backup, size, hosts, resolution, codec, info, remote, mdlKey, preload, live, extra, seek);
        return url2;
    }

    public final void updatePlayerBinding(PlayerEngine engine) {
        // Runs for a type 1 player when the bridge is not initialized, or for a type 5 player when
        // flag 5010 is nonzero and sMdlEnabled is still false; && binds tighter than ||. A local
        // size of -1 skips everything.
        if (!bridge.isInitialized() && ((TTPlayerWrapper) engine).getPlayerType() == 1 || featureFlags.getInt(5010) != 0 && !sMdlEnabled && ((TTPlayerWrapper) engine).getPlayerType() == 5) {
            long localSize = bridge.getLocalSize();
            if (localSize != -1L) {
                TTPlayerWrapper wrapper = (TTPlayerWrapper) engine;
                long value = wrapper.getLongOption(500, localSize);
                // Engine option 500, defaulting to the local size, is narrowed to int for bridge
                // key 1004. The bridge is enabled only for type 1. The static flag is set for type
                // 5, which stops later type 5 runs in every instance.
                bridge.setIntValue(1004, (int) value);
                int playerType = ((TTPlayerWrapper) engine).getPlayerType();
                bridge.setEnabled(playerType == 1);
                TTPlayerWrapper wrapper2 = (TTPlayerWrapper) engine;
                sMdlEnabled = wrapper2.getPlayerType() == 5;
            }
        }
    }

    @Override
    public final String getCacheKey() {
        return bridge.getCacheKey();
    }

    public final void reportInitError() {
        // Always records the bridge state under key 175. The error message is recorded under key
        // 176 only when the state equals the InitializeError ordinal.
        int code = bridge.getState();
        if (code == CacheState6.InitializeError.ordinal()) {
            String key = bridge.getErrorMessage();
            statsHolder.recordString(176, key);
        }
        statsHolder.recordInt(175, code);
    }

    /**
     * Does nothing before configure has created a bridge.
     */
    public final void bindCurrentUrl() {
        if (bridge != null) {
            bridge.setCurrentUrl(loadState.playUrl);
        }
    }

    /**
     * Bridge key 1150 equal to 1 forces a size of 0 by 0; any other value passes the width and
     * height through.
     */
    public final Pair<Integer, Integer> resolveDimension(int width, int height) {
        int mode = bridge.getIntValue(1150);
        if (mode == 1) {
            return new Pair<>(0, 0);
        }
        return new Pair<>(width, height);
    }

    /**
     * Returns the bridge's cache entry for the url, the same lookup that collectErrorInfo parses
     * as JSON.
     */
    @Override
    public final String getLocalUrl(String requestedUrl) {
        return bridge.getCacheEntry(requestedUrl);
    }
}
