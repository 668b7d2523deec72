/*
 * Wraps one PlayerCoreImpl behind PlaySessionApi and routes each call either straight to the core
 * on the caller's thread or as a Message to a PlayHandler bound to the play thread, so queued
 * commands run in send order. The session keeps the state taken from the current PrepareData (key,
 * render mode, video size, cache flag), plus the listener, the scroll signal and the releasing
 * flag that later calls read. prepareInternal replaces that data, tunes the play thread's
 * priority, may notify the UI listener, and then posts message 1 with the data. release() drops
 * every queued message before posting message 7, delaying it while the page is scrolling if
 * configured. Message-based setters that go through commandSender do nothing while
 * commandSender.player is null.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.util.PlayerMainHandler;
import com.ss.android.ugc.aweme.player.sdk.v3.PlayHandler;
import com.ss.android.ugc.playerkit.model.PlayerSessionThreadPriorityConfig;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PlaySession2 implements PlaySessionApi {

    private static final String TAG = "PlaySession";

    /**
     * Set to true at the end of release(); with isReleased, makes prepareInternal and
     * checkPlayback return without work.
     */
    public boolean isReleasing;
    public boolean isReleased;
    /**
     * Held weakly so the session does not keep the UI listener reachable; read by getListener and
     * by the prepare-play notification in prepareInternal.
     */
    public WeakReference<OnUIPlayListener> listenerRef;
    public PlayStatsListener eventTracker;
    public String label;
    /**
     * Written by execCommand for a ScrollStateCommand, read by release() to choose a delayed
     * release, and attached to each PrepareData in prepareInternal.
     */
    public final ScrollSignal scrollSignal = new ScrollSignal();
    /**
     * Volatile so isActive sees the latest value from any thread; starts true.
     */
    public volatile boolean active = true;
    public boolean asyncMode = false;
    /**
     * Overwritten from PrepareData.dirty on every prepareInternal call.
     */
    public boolean dirty = false;
    /**
     * Atomic so incrementCounter, getPendingCount and resetCounter can run on different threads
     * without losing updates.
     */
    public final AtomicInteger counter = new AtomicInteger(0);
    public final PlayerCoreImpl playerCore;
    public final HandlerThread playThread;
    public PrepareData prepareData;
    /**
     * Mirrors PrepareData.useCache (false when there is no data) and is reported as
     * PreparePlayInfo.useCache.
     */
    public boolean prepareFlag;
    public String key;
    /**
     * Volatile because prepareInternal writes it while getRenderMode may read it from another
     * thread.
     */
    public volatile int renderMode;
    public int videoWidth;
    public int videoHeight;
    /**
     * Chosen once in the constructor from configuration; used to post the asynchronous
     * prepare-play notification.
     */
    public final BPEAHandler mainHandler;
    /**
     * Bound to the play thread's looper, so every message sent here runs on that thread in queue
     * order.
     */
    public final PlayHandler handler;
    public final ThreadManager threadManager;
    /**
     * Shares the handler and core; its player field gates the message-based setters below.
     */
    public final CommandSender commandSender;
    public final PrepareHandler prepareHandler;
    public final ReleaseHandler releaseHandler;

    public PlaySession2(PlayerType playerType, HandlerThread playThread, PrepareData prepareData,
            PlayerCallbacks2 callbacks, PlayerStateListener statsListener, PlayerDi di,
            boolean asyncMode, int releaseFromType) {

        // The core is built first because the PlayHandler and CommandSender below both take it.
        playerCore = new PlayerCoreImpl(this, playerType, releaseFromType);

        playerCore.statsListener = statsListener;
        this.playThread = playThread;
        this.prepareData = prepareData;
        this.asyncMode = asyncMode;
        // Without PrepareData the cached fields keep their defaults: null key, zero render mode
        // and zero width and height.
        prepareFlag = prepareData != null && prepareData.useCache;
        if (prepareData != null) {
            key = prepareData.key;
            renderMode = prepareData.renderMode;
            videoWidth = prepareData.videoWidth;
            videoHeight = prepareData.videoHeight;
        }
        if (PlayerConfig3.useOrderlyHandler()) {
            if (AppLog3.enabled) {
                AppLog3.d(TAG, "play session use OrderlyHandler");
            }
            mainHandler = OrderlyHandler2.INSTANCE;
        } else {
            if (AppLog3.enabled) {
                AppLog3.d(TAG, "play session use handler");
            }
            mainHandler = new PlayerMainHandler(Looper.getMainLooper());
        }
        // Without a play thread the handler uses the main looper, so its messages then run on the
        // UI thread.
        Looper looper = playThread != null ? playThread.getLooper() : Looper.getMainLooper();
        if (playThread == null && AppLog3.enabled) {
            AppLog3.d(TAG, "PlaySession create play thread null, looper:" + looper
                    + ", di:" + di);
        }
        // HandlerThread.getLooper returns null when the thread is not alive; this case is only
        // logged and the handler is still built with that looper.
        if (looper == null && AppLog3.enabled) {
            AppLog3.d(TAG, "PlaySession create with looper null, playThread:" + playThread
                    + ", di:" + di);
        }
        // The handler callback receives both this session and the caller's callbacks, so message
        // handling can reach either.
        handler =
                new PlayHandler(new PlayHandlerCallback(this, callbacks), looper, playerCore);
        threadManager = new ThreadManager();
        commandSender = new CommandSender(handler, playerCore);
        prepareHandler = new PrepareHandler(this);
        releaseHandler = new ReleaseHandler(this);

    }

    @Override
    public final boolean hasNoPrepareData() {
        return prepareData == null;
    }

    @Override
    public final boolean supportsFeature(String feature) {
        return playerCore.supportsFeature(feature);
    }

    /**
     * Posted as message 28 so the flag is applied on the play thread in order, unlike setOption,
     * which calls the core directly on the caller's thread.
     */
    @Override
    public final void setOptionFlag(String option, boolean enabled) {
        handler.obtainMessage(28, new Pair<>(option, enabled)).sendToTarget();
    }

    @Override
    public final void setOption(String option, String value) {
        playerCore.setOption(option, value);
    }

    @Override
    public final void setOptions(String key, String val) {
        if (playerCore != null) {
            playerCore.setOptions(key, val);
        }
    }

    @Override
    public final void clearRenderer() {
        playerCore.clearRenderer();
    }

    @Override
    public final void setPlayerTag(String tag) {
        playerCore.setPlayerTag(tag);
    }

    @Override
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * True only when this object is the ClonePlaySession subclass.
     */
    @Override
    public boolean isClonePlaySession() {
        return this instanceof ClonePlaySession;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void incrementCounter() {
        counter.incrementAndGet();
    }

    @Override
    public final int getPendingCount() {
        return counter.get();
    }

    @Override
    public final void resetCounter() {
        counter.set(0);
    }

    @Override
    public final boolean isReleasing() {
        return isReleasing;
    }

    @Override
    public final boolean isReleasedState() {
        return isReleased;
    }

    /**
     * The time goes straight to PlayHandler.sendDelayed; checkPlayback calls the same method with
     * 300.
     */
    @Override
    public final void seekTo(int time) {
        handler.sendDelayed(time);
    }

    @Override
    public final void resume() {
        handler.obtainMessage(4).sendToTarget();
    }

    /**
     * When stack tracing is configured, the caller's stack is logged before message 19 is queued,
     * which helps find who started playback.
     */
    @Override
    public final void startPlayback() {
        if (PlayerConfig3.logStackTraces()) {
            AppLog3.trace(Log.getStackTraceString(new Throwable()));
        }
        handler.obtainMessage(19).sendToTarget();
    }

    @Override
    public final void setVolume(float size) {
        playerCore.setVolume(size);
    }

    @Override
    public final void setMute(boolean mute) {
        playerCore.setMute(mute);
    }

    @Override
    public final void setStereoVolume(float leftVolume, float rightVolume) {
        // Both channel volumes travel together in one Pair so the play thread applies them in a
        // single message.
        handler.obtainMessage(9, new Pair<>(leftVolume, rightVolume)).sendToTarget();
    }

    @Override
    public final void setSpeed(float speed) {
        handler.obtainMessage(11, speed).sendToTarget();
    }

    @Override
    public final void flushFrame() {
        handler.sendEmptyMessage(8);
    }

    @Override
    public final void pause() {
        if (PlayerConfig3.logStackTraces()) {
            AppLog3.trace(Log.getStackTraceString(new Throwable()));
        }
        handler.sendEmptyMessage(5);
    }

    @Override
    public final void stopInternal() {
        playerCore.stopInternal();
    }

    @Override
    public final void reset() {
        // Order: resetInternal queues message 6, any pending message 12 is removed, and message 17
        // is queued last.
        resetInternal();
        cancelPendingPrepare();
        handler.sendEmptyMessage(17);
    }

    public final void resetInternal() {
        if (PlayerConfig3.logStackTraces()) {
            AppLog3.trace(Log.getStackTraceString(new Throwable()));
        }
        // The task gets this session and code 167; off the main thread with dispatchToMainThread
        // enabled it goes to the main thread, otherwise it runs inline on the caller's thread.
        Runnable task = new ARunnableS108S0100000_23(this, 167);
        if (Looper.myLooper() != Looper.getMainLooper() && PlayerConfig3.dispatchToMainThread()) {
            ThreadDispatcher2.INS.runOnMain(task);
        } else {
            task.run();
        }
        // Message 6 is queued on every call, whichever way the task above was run.
        handler.sendEmptyMessage(6);
    }

    @Override
    public void restart() {
        handler.sendEmptyMessage(16);
    }

    @Override
    public final void setVideoSource(String path) {
        handler.obtainMessage(4, path).sendToTarget();
    }

    @Override
    public final void setVideoModel(DataSourceInfo dataSourceInfo) {
        handler.obtainMessage(25, dataSourceInfo).sendToTarget();
    }

    @Override
    public final void prepare() {
        // The message is obtained before it is sent so the async flag and applyPriority can act on
        // it first.
        Message msg = handler.obtainMessage(17);
        if (1 == PlayerConfig3.execCommandAsyncMode()) {
            // A TRUE obj marks the message for asynchronous execution when execCommandAsyncMode is
            // 1.
            msg.obj = Boolean.TRUE;
        }
        // Adjust the play thread priority for this scene before the message goes out.
        if (1 == PlayerConfig3.threadPriorityMode()) {
            PlayerSessionThreadPriorityConfig threadConfig = PlayerConfig3.threadPriorityConfig();
            if (threadConfig != null) {
                threadManager.applyStoryPriority(playThread, 4, threadConfig.recycleStory);
            }
        } else {
            threadManager.applyPriority(playThread, 4, msg, asyncMode);
        }
        // Reset runs before the send, so message 6 and the removal of message 12 happen ahead of
        // this message 17 in the queue.
        resetInternal();
        cancelPendingPrepare();
        msg.sendToTarget();
    }

    @Override
    public final void cancelPendingPrepare() {
        handler.removeMessages(12);
    }

    @Override
    public final void release() {
        ReleaseHandler releaser = releaseHandler;
        if (PlayerConfig3.logStackTraces()) {
            AppLog3.trace(Log.getStackTraceString(new Throwable()));
        }
        // The release message is obtained up front; it is not yet queued, so the
        // removeCallbacksAndMessages call below does not drop it.
        Message message = releaser.session.handler.obtainMessage(7);
        if (1 == PlayerConfig3.execCommandAsyncMode()) {
            message.obj = Boolean.TRUE;
        }
        // Priority mode 1 uses the release story from config and leaves priority unchanged when
        // config is null; any other mode hands scene 3 and the message to applyPriority.
        if (1 == PlayerConfig3.threadPriorityMode()) {
            PlayerSessionThreadPriorityConfig threadConfig = PlayerConfig3.threadPriorityConfig();
            if (threadConfig != null) {
                PlaySession2 session = releaser.session;
                session.threadManager.applyStoryPriority(session.playThread, 3, threadConfig.releaseStory);
            }
        } else {
            PlaySession2 session = releaser.session;
            session.threadManager.applyPriority(session.playThread, 3, message, session.asyncMode);
        }
        // The core is marked as releasing before the queue is cleared and message 7 is sent.
        releaser.session.playerCore.markReleasing(true);
        // A null token removes every pending message and runnable for this handler, so queued
        // play, seek or prepare commands never run after release.
        releaser.session.handler.removeCallbacksAndMessages(null);
        // Example: with delay release enabled, scrolling true and a configured delay of 200,
        // message 7 arrives no sooner than 200 ms later; when not scrolling, or when delay is
        // disabled, it is queued at once.
        if ((Boolean) PlayerConfig3.delayReleaseEnabled.getValue()) {
            if (releaser.session.scrollSignal.isScrolling) {
                if (AppLog3.enabled) {
                    AppLog3.d(TAG, "transfer signal, enable delay release, delay");
                }
                releaser.session.handler.sendMessageDelayed(message,
                        ((Number) PlayerConfig3.delayReleaseMillis.getValue()).intValue());
            } else {
                if (AppLog3.enabled) {
                    AppLog3.d(TAG, "transfer signal, enable delay release, not scrolling, normal release");
                }
                message.sendToTarget();
            }
        } else {
            if (AppLog3.enabled) {
                AppLog3.d(TAG, "transfer signal, disable delay release, normal release");
            }
            message.sendToTarget();
        }
        // The flag is set after the message is queued, so a caller on another thread can briefly
        // see isReleasing false after release has been sent.
        releaser.session.isReleasing = true;
    }

    public final void notifySurfaceLost() {
        handler.sendEmptyMessage(20);
    }

    @Override
    public final void setSurface(Surface surface) {
        // With async surface on, only message 21 is queued; otherwise the core gets the surface
        // right away on the caller's thread.
        if (PlayerConfig3.asyncSurface()) {
            handler.obtainMessage(21, surface).sendToTarget();
            return;
        }
        playerCore.setSurface(surface);
    }

    @Override
    public final void bindSurface(Surface surface) {
        // With async surface on, binding happens only through message 15; otherwise the core binds
        // right away and message 15 is still queued so the play thread also sees the surface.
        if (PlayerConfig3.asyncSurface()) {
            handler.obtainMessage(15, surface).sendToTarget();
            return;
        }
        playerCore.bindSurface(surface);
        handler.obtainMessage(15, surface).sendToTarget();
    }

    @Override
    public final void setSize(int w, int h) {
        // Width and height travel as one Pair in message 13.
        handler.obtainMessage(13, new Pair<>(w, h)).sendToTarget();
    }

    @Override
    public final void sendExtraInfo(String info) {
        // A fresh Message gets its target from sendMessage; message 22 with arg1 0 carries a
        // string, while setTrackInfo uses arg1 2 for a subtitle style.
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 22;
            message.arg1 = 0;
            message.obj = info;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        // Message 18 is split by arg1: 0 scale type, 1 looping (arg2 1 or 0), 2 source options, 3
        // player config with the action in arg2.
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 18;
            message.arg1 = 1;
            message.arg2 = looping ? 1 : 0;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setSourceInfo(PlayerOptions options) {
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 18;
            message.arg1 = 2;
            message.obj = options;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setScaleType(int scaleType) {
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 18;
            message.arg1 = 0;
            message.arg2 = scaleType;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setPlayerConfig(int action, JSONObject params) {
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 18;
            message.arg1 = 3;
            message.arg2 = action;
            message.obj = params;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setTextureLayout(int layout, Bundle params) {
        // The caller's Bundle is modified by adding the layout key before it is queued, and it
        // must be non-null when a player exists, or putInt throws.
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 24;
            params.putInt("texture_layout_param", layout);
            message.obj = params;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setCropOpen(Bundle params, boolean cropOpen) {
        // As in setTextureLayout, the caller's Bundle gains the crop flag and must be non-null
        // when a player exists.
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 23;
            params.putBoolean("crop_param_open", cropOpen);
            message.obj = params;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setRenderParams(Bundle params) {
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 27;
            message.obj = params;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setTrackInfo(SubtitleStyle style) {
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 22;
            message.arg1 = 2;
            message.obj = style;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        handler.obtainMessage(14, surfaceHolder).sendToTarget();
    }

    @Override
    public final void setLoop(boolean looping) {
        // Applied directly on the core on the caller's thread, unlike setLooping, which goes
        // through message 18.
        playerCore.setLoop(looping);
    }

    @Override
    public final void start() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public final long getCurrentPosition() {
        return playerCore.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return playerCore.getDuration();
    }

    @Override
    public final PlayInfo getPlayerInfo() {
        // Null whenever there is no core to ask.
        return playerCore != null ? playerCore.getPlayerInfo() : null;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public final int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public final void prepareInternal(PrepareData info) {
        PrepareHandler preparer = prepareHandler;
        // The old data is read before the new one replaces it so a prerender-to-normal switch can
        // be detected.
        PrepareData previous = preparer.session.prepareData;
        boolean reusePrerender;
        // A normal prepare of the same source that was prerendered keeps the prerender data.
        if (previous != null && previous.isPrerender && info != null && !info.isPrerender
                && TextUtils.equals(info.key, previous.key)) {
            info.prerenderExtra = preparer.session.prepareData.prerenderExtra;
            reusePrerender = true;
        } else {
            reusePrerender = false;
        }
        PlaySession2 session = preparer.session;
        session.prepareData = info;
        // info is dereferenced here without a check, so a null argument throws at this point.
        info.asyncMode = session.asyncMode;
        session.prepareFlag = info.useCache;
        session.key = info.key;
        session.dirty = info.dirty;
        session.renderMode = info.renderMode;
        // These read session.prepareData, which is the info just stored, so the size always comes
        // from the new data.
        session.videoWidth = session.prepareData.videoWidth;
        session.videoHeight = session.prepareData.videoHeight;
        if (AppLog3.enabled) {
            AppLog3.d(TAG, "PlaySession-prepare:" + session.key + "; wh(" + session.videoWidth
                    + ", " + session.videoHeight + ")");
        }
        PrepareHandler sessionPreparer = session.prepareHandler;
        PlaySession2 current = sessionPreparer.session;
        if (AppLog3.enabled) {
            AppLog3.d(TAG, "PlaySession prepare " + SystemClock.elapsedRealtime() + " sourceId "
                    + current.key + ", prepare: " + (current.prepareData == null) + "  "
                    + current.isReleasing + " " + current.isReleased);
        }
        PrepareData currentData = current.prepareData;
        // Nothing below runs once the session is releasing or released, so a late prepare neither
        // changes priority nor posts message 1.
        if (currentData != null && !current.isReleasing && !current.isReleased) {
            // A prerender that is also a preprepare uses scene 2 (config story, or fixed 10);
            // other prepares use scene 1 (config story, or 0); mode 1 with null config leaves
            // priority unchanged.
            if (currentData.isPrerender && currentData.isPreprepare) {
                if (1 == PlayerConfig3.threadPriorityMode()) {
                    PlayerSessionThreadPriorityConfig threadConfig = PlayerConfig3.threadPriorityConfig();
                    if (threadConfig != null) {
                        current.threadManager.applyStoryPriority(current.playThread, 2,
                                threadConfig.preprepareStory);
                    }
                } else {
                    current.threadManager.applyStoryPriority(current.playThread, 2, 10);
                }
            } else if (1 == PlayerConfig3.threadPriorityMode()) {
                PlayerSessionThreadPriorityConfig threadConfig = PlayerConfig3.threadPriorityConfig();
                if (threadConfig != null) {
                    current.threadManager.applyStoryPriority(current.playThread, 1,
                            threadConfig.prepareStory);
                }
            } else {
                current.threadManager.applyStoryPriority(current.playThread, 1, 0);
            }
            // Both clocks are read once so every timestamp reported for this prepare matches.
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            StrategyInfo strategy = current.prepareData.strategyInfo;
            String strategyTokens;
            if (strategy == null) {
                strategyTokens = null;
            } else {
                strategyTokens = strategy.getStrategyTokens();
            }
            // Only non-prerender prepares are timed, and only with a tracker, a non-empty key and
            // a positive wall-clock time.
            if (!current.prepareData.isPrerender) {
                PlayStatsListener tracker = current.eventTracker;
                String sourceKey = current.key;
                if (tracker != null && !TextUtils.isEmpty(sourceKey) && currentTimeMillis > 0L) {
                    tracker.recordTime(2, currentTimeMillis, sourceKey);
                }
            }
            current.handler.removeCallbacks(null);
            PrepareData notifyData = current.prepareData;
            // The notification is sent only when the data asks for it and PreparePlayFilter does
            // not filter it.
            if (notifyData.notifyPreparePlay && !PreparePlayFilter.isFiltered(notifyData)) {
                // The synchronous path calls the listener on the current thread; it is taken only
                // when sync callbacks are wanted, not skipped by config, and main-thread dispatch
                // is off.
                if (current.prepareData.syncPreparePlayCallback
                        && !(Boolean) PlayerConfig3.skipSyncPreparePlay.getValue()
                        && !PlayerConfig3.dispatchToMainThread()) {
                    if (AppLog3.enabled) {
                        AppLog3.d(TAG, "MessageQueueOptService onpreapreplay callback");
                    }
                    WeakReference<OnUIPlayListener> reference = current.listenerRef;
                    if (reference != null) {
                        OnUIPlayListener listener = reference.get();
                        if (listener != null) {
                            // The one-argument callback is sent first, then the two-argument one
                            // with the full info.
                            listener.onPreparePlay(current.key);
                            PreparePlayInfo playInfo = new PreparePlayInfo(current.key);
                            playInfo.setStrategyTokens(strategyTokens);
                            playInfo.mute = current.isMute();
                            playInfo.startTime = currentTimeMillis;
                            playInfo.prepareTime = currentTimeMillis;
                            playInfo.elapsedRealtime = elapsedRealtime;
                            // 2 marks a prepare that reused prerender data and 3 a fresh one,
                            // following the check at the top of this method.
                            playInfo.prepareType = reusePrerender ? 2 : 3;
                            playInfo.useCache = current.prepareFlag;
                            PrepareData sourceData = current.prepareData;
                            playInfo.sceneInfo = sourceData.sceneInfo;
                            playInfo.preloadType = sourceData.preloadType;
                            playInfo.prerenderExtra = sourceData.prerenderExtra;
                            playInfo.reportExtra = sourceData.reportExtra;
                            try {
                                listener.onPreparePlay(current.key, playInfo);
                            } catch (AbstractMethodError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The asynchronous path posts a PreparePlayTask to mainHandler with the times
                    // and reuse flag, only when a listener was ever set.
                    if (current.listenerRef != null) {
                        PreparePlayInfo playInfo = new PreparePlayInfo(current.key);
                        playInfo.mute = current.isMute();
                        playInfo.setStrategyTokens(strategyTokens);
                        CommonUtils.post(current.mainHandler, new PreparePlayTask(sessionPreparer,
                                playInfo, currentTimeMillis, elapsedRealtime, reusePrerender));
                    }
                }
            }
            PrepareData prepared = current.prepareData;
            // The data gets the live scroll signal and stage 3 before message 1 hands it to the
            // play thread.
            prepared.scrollSignal = current.scrollSignal;
            prepared.prepareStage = 3;
            if (AppLog3.enabled) {
                AppLog3.d(TAG, CommonUtils.format(
                        "transfer signal, PlaySession modify prepareData, aid:%s, prerender?%s, isScrolling:%s",
                        new Object[]{prepared.key, prepared.isPrerender, current.scrollSignal.isScrolling}));
            }
            current.handler.obtainMessage(1, current.prepareData).sendToTarget();
        }
    }

    @Override
    public final int getSessionId() {
        // -1 stands for a missing core.
        return playerCore != null ? playerCore.sessionId : -1;
    }

    @Override
    public final String getDecoderName() {
        return playerCore.getDecoderName();
    }

    @Override
    public final PlayerType getPlayerType() {
        return playerCore.playerType;
    }

    @Override
    public final float getPlaybackSpeed() {
        return playerCore.getPlaybackSpeed();
    }

    @Override
    public final float getVolume(int type) {
        return playerCore.getVolume(type);
    }

    @Override
    public final int getVideoRotation() {
        return playerCore != null ? playerCore.getVideoRotation() : 0;
    }

    @Override
    public final boolean isPlaying() {
        return playerCore.isPlaying();
    }

    @Override
    public final boolean isLoading() {
        return playerCore.isLoading();
    }

    @Override
    public final boolean isPaused() {
        return playerCore.isPaused();
    }

    @Override
    public final boolean isMute() {
        return playerCore.isMute();
    }

    @Override
    public final boolean isSurfaceReady() {
        return playerCore.isSurfaceReady();
    }

    @Override
    public final boolean isPrepared() {
        return playerCore.isPrepared();
    }

    @Override
    public final int getBufferedPercent() {
        return playerCore.getBufferedPercent();
    }

    @Override
    public final boolean isCaching() {
        return playerCore.isCaching();
    }

    @Override
    public final int getState() {
        return playerCore.state;
    }

    @Override
    public final void setPlayListener(OnUIPlayListener playListener) {
        // The session keeps only a weak reference while the same listener object is also handed to
        // the core.
        listenerRef = new WeakReference<>(playListener);
        playerCore.playListener = playListener;
    }

    @Override
    public final OnUIPlayListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    @Override
    public final void setStatsListener(PlayerStateListener statsListener) {
        playerCore.statsListener = statsListener;
    }

    @Override
    public final void setEventCallback(FrameListener mediaListener) {
        playerCore.setEventCallback(mediaListener);
    }

    @Override
    public final void setRenderCallback(PlayerObserver renderObserver) {
        // Render callbacks are not forwarded to the player core.
    }

    @Override
    public final void setEventTracker(PlayStatsListener eventTarcker) {
        // Stored here for prepareInternal's timing record and also forwarded to the core.
        eventTracker = eventTarcker;
        if (playerCore != null) {
            playerCore.eventTracker = eventTarcker;
        }
    }

    @Override
    public final void setCallback(PlayerEvent callback) {
        // Queued as message 26, and only when commandSender has a player.
        if (commandSender.player != null) {
            Message message = new Message();
            message.what = 26;
            message.obj = callback;
            commandSender.handler.sendMessage(message);
        }
    }

    @Override
    public final void setPlayerEventListener(PlayerModel playerModel) {
        playerCore.setPlayerEventListener(playerModel);
    }

    @Override
    public final void setDecoderConfig(PlayerListenerHolder listenerHolder) {
        playerCore.setDecoderConfig(listenerHolder);
    }

    @Override
    public final boolean isOptionEnabled(String option) {
        return playerCore.isOptionEnabled(option);
    }

    @Override
    public final boolean hasFeature(String feature) {
        return playerCore.hasFeature(feature);
    }

    @Override
    public final int getRenderMode() {
        return renderMode;
    }

    @Override
    public final int getRotation() {
        return playerCore.rotation;
    }

    @Override
    public final VideoInfo2 getVideoInfo() {
        return playerCore != null ? playerCore.getVideoInfo() : null;
    }

    @Override
    public final void checkPlayback() {
        // With queue checking on, the task (this session, code 170) goes to ThreadDispatcher2 and
        // this method returns without its own release check.
        if (PlayerConfig3.checkOnMessageQueue()) {
            ThreadDispatcher2.INS.runOnMsg(new ARunnableS108S0100000_23(this, 170));
            return;
        }
        if (isReleased || isReleasing) {
            return;
        }
        // Skipped once release has begun; otherwise 300 goes to PlayHandler.sendDelayed.
        handler.sendDelayed(300);
    }

    @Override
    public final <T> T execCommand(Command<T> task) {
        // The scroll state is recorded before dispatch so a later release() reads the newest value
        // even when the command runs asynchronously.
        if (task instanceof ScrollStateCommand) {
            scrollSignal.isScrolling = ((ScrollStateCommand) task).scrollState;
            if (AppLog3.enabled) {
                AppLog3.d(TAG, "transfer signal, " +
                        ("PlaySession execCommand SetPageScrollState, isScrolling:" + scrollSignal.isScrolling));
            }
        }
        // Async commands are queued as message 255, and the caller gets the command's default
        // value at once, not its real result.
        if (task.async) {
            Message message = handler.obtainMessage(255, task);
            handler.sendMessage(message);
            return (T) task.defaultValue();
        }

        // Sync commands run on the caller's thread through the core; the default value is returned
        // only if the core is null.
        return playerCore == null ? (T) task.defaultValue() : playerCore.execCommand(task);
    }

    @Override
    public final String toString() {
        // Includes the default Object string so log lines from different sessions can be told
        // apart.
        return CommonUtils.format("PlaySession{this=%s, key=%s, mIsReleasing=%s, mIsReleased=%s}",
                new Object[]{super.toString(), key, isReleasing, isReleased});
    }
}
