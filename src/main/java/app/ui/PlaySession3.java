/*
 * Exposes one playback session that owns a PlayerImpl delegate and a PlayHandler built on the play
 * thread's looper, falling back to the main looper when no thread is given. Most control calls
 * (prepare, start, pause, release, surfaces, volume, options) become Messages on playHandler, so
 * they run in queue order on that looper, while queries and a few setters call the delegate
 * straight from the caller's thread. Source id, play mode, video size and preload flags are copied
 * out of PrepareData at construction and again on every prepare. The releasing flag set by release
 * stops later prepares from being queued. Prepare, release and finishPlayback also retune the play
 * thread's OS priority, choosing between a config-driven value and a fixed one by the configured
 * thread priority mode.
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

public class PlaySession3 implements PlaySessionApi {
    /**
     * Created once in the constructor with this session passed in. Queued messages and direct
     * calls reach the same instance, so direct calls such as setSpeed take effect before messages
     * still waiting in playHandler.
     */
    public final PlayerImpl delegate;
    /**
     * May be null, in which case playHandler runs on the main looper and both thread priority
     * methods return without doing anything.
     */
    public final HandlerThread playThread;
    /**
     * Replaced wholesale by prepare. If the constructor was given null, it stays null until then,
     * which hasNoPrepareData reports.
     */
    public PrepareData prepareData;
    /**
     * Volatile, so isStartedActive called from another thread sees the latest write; starts true.
     */
    public volatile boolean isActive = true;
    public final PlayHandler playHandler;
    /**
     * Set to true at the end of release, after the release message is queued. prepare and the
     * handler branch of schedulePrepare check it together with released.
     */
    public boolean releasing;
    public boolean released;
    /**
     * Fixed at construction. It gates setPlayThreadPriority and is copied into each PrepareData
     * passed to prepare.
     */
    public boolean threadPriorityEnabled = false;
    /**
     * Only updated in prepare, from PrepareData.preloaded; the constructor leaves it false.
     */
    public boolean isPreloaded = false;
    /**
     * Copied into PlayInfo in prepare; isSubsession does not read it.
     */
    public boolean subsession;
    public String sessionTag;
    public String sourceId;
    /**
     * Volatile, so getPlayMode on another thread sees the value last written by the constructor or
     * prepare.
     */
    public volatile int playMode;
    public int videoWidth;
    public int videoHeight;
    /**
     * Held weakly, so this session does not by itself keep the UI listener reachable.
     * getPlayListener returns null, and prepare skips the synchronous callback, once the referent
     * has been cleared. The delegate's field is assigned separately.
     */
    public WeakReference<OnUIPlayListener> playListenerRef;
    /**
     * Atomic, so concurrent increments from different threads are not lost; resetRequestCount sets
     * it back to zero.
     */
    public final AtomicInteger requestCount = new AtomicInteger(0);
    public PlayStatsListener statsListener;
    /**
     * Chosen in the constructor: the shared OrderlyHandler2.INSTANCE when isOrderlyHandlerEnabled
     * is true, otherwise a new PlayerMainHandler on the main looper. prepare posts its
     * PrepareRunnable here.
     */
    public final BPEAHandler orderlyHandler;
    /**
     * One instance for the whole session. execCommand writes isScrolling, release reads it to
     * decide on a delayed release, and prepare hands the same object to each PrepareData.
     */
    public final ScrollSignal scrollSignal = new ScrollSignal();


    /**
     * Applies an explicit priority to the play thread's OS thread id, but only when the thread
     * priority mode is 1. Scene appears only in the log line; callers pass 1 for prepare, 2 for
     * pre-prepare, 3 for release and 4 for finishPlayback.
     */
    public final void adjustPlayerThreadPriority(int scene, final int priority) {
        if (1 != PlayerConfig3.getThreadPriorityMode()) {
            return;
        }

        if (playThread == null) {
            return;
        }
        //如果取的是主线程的直接返回
        if (playThread.getLooper() == null || playThread.getLooper() == Looper.getMainLooper()) {
            return;
        }

        // HandlerThread reports -1 until its run loop starts, so a non-positive id means there is
        // no running thread to adjust yet.
        int tid = playThread.getThreadId();

        if (tid <= 0) {
            return;
        }
        if (AppLog3.debugEnabled) {
            StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
            msgBuilder.append("adjustPlayerThreadPriority play thread, scene : ");
            msgBuilder.append(scene);
            msgBuilder.append(", priority : ");
            msgBuilder.append(priority);
            AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
        }
        // Failures from Process.setThreadPriority, such as an id whose thread has exited or a
        // priority the process may not set, are swallowed and only logged when
        // AppLog3.debugEnabled is set.
        try {
            android.os.Process.setThreadPriority(tid, priority);
        } catch (Exception e) {
            if (AppLog3.debugEnabled) AppLog3.logDebug("PlaySession", "Process.setThreadPriority exception");
        }
    }

    /**
     * Used by release and finishPlayback when the thread priority mode is not 1. It lowers the
     * play thread to THREAD_PRIORITY_BACKGROUND only when threadPriorityEnabled is set, the id is
     * positive and PlayerConfig3.threadPriorityFlag is on.
     */
    public final void setPlayThreadPriority(int scene, Message msg) {
        if (playThread == null) {
            return;
        }
        //如果取的是主线程的直接返回
        if (playThread.getLooper() == null || playThread.getLooper() == Looper.getMainLooper()) {
            return;
        }
        int tid = playThread.getThreadId();
        if (threadPriorityEnabled && tid > 0) {
            int priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
            if (AppLog3.debugEnabled) {
                StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
                msgBuilder.append("adjustPlayThreadPriority play thread, scene : ");
                msgBuilder.append(scene);
                msgBuilder.append(", priority : ");
                msgBuilder.append(priority);
                AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
            }
            boolean isFlagOpen = (Boolean) PlayerConfig3.threadPriorityFlag.getValue();
            if (isFlagOpen) {
                if (AppLog3.debugEnabled) {
                    StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
                    msgBuilder.append("set play session thread priority: ");
                    msgBuilder.append(tid);
                    msgBuilder.append(" -> ");
                    msgBuilder.append(priority);
                    AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
                }
                android.os.Process.setThreadPriority(tid, priority);
            }
            // For release (3) and finishPlayback (4), the message they are about to send gets obj
            // TRUE whenever threadPriorityEnabled and the id check pass, even if the flag above is
            // off. This is the same marker those methods set when the flag mode is 1.
            if (scene == 4 || scene == 3) {
                if (msg != null) {
                    msg.obj = Boolean.TRUE;
                }
            }
        }
    }

    /**
     * Builds the delegate first so the PlayHandler created last can be given it. When prepareData
     * is null, source id, play mode and size keep their defaults (null and 0) and subsession is
     * false.
     */
    public PlaySession3(PlayerType playerType, HandlerThread thread, PrepareData prepareData, PlayHandleCallbackFactory handleCallbackFactory, PlayerStateListener stateListener, PlayerDi di, boolean threadPriorityEnabled, int flags) {
        delegate = new PlayerImpl(this, playerType, flags);
        delegate.stateListener = stateListener;
        this.playThread = thread;
        this.prepareData = prepareData;
        this.threadPriorityEnabled = threadPriorityEnabled;
        this.subsession = prepareData != null ? prepareData.subsession : false;
        if (prepareData != null) {
            this.sourceId = prepareData.sourceId;
            this.playMode = prepareData.playMode;
            this.videoWidth = prepareData.width;
            this.videoHeight = prepareData.height;
        }
        if (PlayerConfig3.isOrderlyHandlerEnabled()) {
            if (AppLog3.debugEnabled) AppLog3.logDebug("PlaySession", "play session use OrderlyHandler");
            orderlyHandler = OrderlyHandler2.INSTANCE;
        } else {
            if (AppLog3.debugEnabled) AppLog3.logDebug("PlaySession", "play session use handler");
            orderlyHandler = new PlayerMainHandler(Looper.getMainLooper());
        }
        // With no thread the handler uses the main looper. HandlerThread.getLooper returns null if
        // the thread is not alive; that case is only logged, and PlayHandler is still built with
        // it.
        Looper currentLooper = thread == null ? Looper.getMainLooper() : thread.getLooper();
        if (thread == null) {
            if (AppLog3.debugEnabled) {
                StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
                msgBuilder.append("PlaySession create play thread null, looper:");
                msgBuilder.append(currentLooper);
                msgBuilder.append(", di:");
                msgBuilder.append(di);
                AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
            }
        }
        if (currentLooper == null) {
            if (AppLog3.debugEnabled) {
                StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
                msgBuilder.append("PlaySession create with looper null, playThread:");
                msgBuilder.append(thread);
                msgBuilder.append(", di:");
                msgBuilder.append(di);
                AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
            }
        }
        playHandler = new PlayHandler(new PlayHandlerCallback(this, handleCallbackFactory), currentLooper, delegate);
    }

    @Override
    public final int getPlayMode() {
        return playMode;
    }

    /**
     * Messages with what 18 are told apart by arg1: 0 scale type, 1 auto release, 2 player
     * options, 3 JSON parameter. Here arg2 carries the boolean as 1 or 0.
     */
    @Override
    public final void setAutoRelease(boolean autoRelease) {
        if (delegate == null) return;
        Message msg = new Message();
        msg.what = 18;
        msg.arg1 = 1;
        msg.arg2 = autoRelease ? 1 : 0;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void schedulePrepare() {
        // With isRunOnMsgEnabled the ARunnableS108S0100000_23 goes to ThreadDispatcher2 without
        // checking the release flags. Otherwise playHandler.postDelayed(300) is queued only while
        // the session is neither releasing nor released.
        if (PlayerConfig3.isRunOnMsgEnabled()) {
            ThreadDispatcher2.INS.runOnMsg(new ARunnableS108S0100000_23(this, 25));
        } else if (!released && !releasing) {
            playHandler.postDelayed(300);
        }
    }

    @Override
    public final void setFrameListener(FrameListener listener) {
        this.delegate.setFrameListener(listener);
    }

    @Override
    public final void setCodec(String codec) {
        this.delegate.setCodec(codec);
    }

    @Override
    public final void setCoverUrl(String coverUrl) {
        if (delegate == null) {
            return;
        }
        // What 22 is shared with setCoverOptions: arg1 0 marks a URL string in obj, arg1 2 a
        // CoverOptions.
        Message msg = new Message();
        msg.what = 22;
        msg.arg1 = 0;
        msg.obj = coverUrl;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setCoverOptions(CoverOptions options) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 22;
        msg.arg1 = 2;
        msg.obj = options;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setPlayListener(OnUIPlayListener playListener) {
        // The weak copy serves getPlayListener and prepare; the delegate gets the listener itself.
        this.playListenerRef = new WeakReference<>(playListener);
        delegate.playListener = playListener;
    }

    @Override
    public final void setStatsListener(PlayStatsListener statsListener) {
        // Kept here as well because prepare reports through this field, not through the delegate.
        this.statsListener = statsListener;
        if (delegate != null) {
            delegate.statsListener = statsListener;
        }
    }

    @Override
    public final void setStateListener(PlayerStateListener stateListener) {
        delegate.stateListener = stateListener;
    }

    @Override
    public final float getTrackRate(int bps) {
        return this.delegate.getTrackRate(bps);
    }

    /**
     * 设置eglsurface
     *
     * @param surface 待设置显示的Surface
     */
    @Override
    public final void attachSurface(Surface surface) {
        // With isSurfaceMessageEnabled the surface travels only as message 15. Otherwise the
        // delegate is attached at once on the caller's thread and message 15 is still queued, so
        // the handler sees the surface in both modes.
        if (PlayerConfig3.isSurfaceMessageEnabled()) {
            playHandler.obtainMessage(15, surface)
                .sendToTarget();
        } else {
            this.delegate.attachSurface(surface);
            playHandler.obtainMessage(15, surface).sendToTarget();
        }
    }

    @Override
    public final int getStartedReason() {
        return this.delegate.getStartedReason();
    }

    @Override
    public final void setLoop(boolean loop) {
        this.delegate.setLoop(loop);
    }

    @Override
    public final void setSpeed(float speed) {
        this.delegate.setSpeed(speed);
    }

    @Override
    public final float getSpeed() {
        return this.delegate.getSpeed();
    }

    @Override
    public final <T> T execCommand(ExecCommand<T> t) {
        // The scroll state is recorded before the sync branch. Every ScrollStateCommand therefore
        // updates the signal that release and prepared data read, whichever way the command then
        // executes.
        if (t instanceof ScrollStateCommand) {
            scrollSignal.isScrolling = ((ScrollStateCommand) t).isScrolling;
            if (AppLog3.debugEnabled) {
                StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
                msgBuilder.append("transfer signal, PlaySession execCommand SetPageScrollState, isScrolling:");
                msgBuilder.append(scrollSignal.isScrolling);
                AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
            }
        }
        // A sync command is first queued as message 255. The same object is then executed
        // immediately on the caller's thread, and that result is returned.
        if (t.sync) {
            Message message = playHandler.obtainMessage(255, t);
            playHandler.sendMessage(message);
            return (T) t.execute();
        }
        if (delegate == null) {
            return (T) t.execute();
        }
        // Non-sync commands are passed to delegate.execCommand, whose result is returned
        // unchanged.
        return this.delegate.execCommand(t);
    }

    @Override
    public final void setCropEnabled(Bundle params, boolean open) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 23;
        // Writes the flag into the caller's Bundle before queuing it, so params must be non-null
        // and the caller's bundle is changed. setTextureLayout does the same with
        // texture_layout_param.
        params.putBoolean("crop_param_open", open);
        msg.obj = params;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setExtraData(Bundle bundle) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 27;
        msg.obj = bundle;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setJsonParam(int extraType, JSONObject data) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 18;
        // arg1 3, with the extra type in arg2 and the JSON in obj.
        msg.arg1 = 3;
        msg.arg2 = extraType;
        msg.obj = data;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setOption(String category, String option) {
        this.delegate.setOption(category, option);
    }

    @Override
    public final void setExtraOption(String key, String value) {
        if (delegate != null) {
            delegate.setExtraOption(key, value);
        }
    }

    @Override
    public final void setPlayerOptions(PlayerOptions options) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 18;
        // arg1 2, with PlayerOptions in obj and arg2 left at 0.
        msg.arg1 = 2;
        msg.obj = options;
        playHandler.sendMessage(msg);
    }

    @Override
    public final boolean hasOption(String category) {
        return this.delegate.hasOption(category);
    }

    @Override
    public final void setPlayerEvent(PlayerEvent event) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 26;
        msg.obj = event;
        playHandler.sendMessage(msg);
    }

    @Override
    public final String getKey() {
        // Null until a PrepareData with a source id has been seen.
        return sourceId;
    }

    @Override
    public final int getPlayFlags() {
        return this.delegate.playFlags;
    }

    @Override
    public final int getRenderMode() {
        // Falls back to 0 for render mode, and null for play info, when there is no delegate;
        // getSessionId uses -1 the same way.
        return delegate != null ? delegate.getRenderMode() : 0;
    }

    @Override
    public final PlaybackInfo getPlayInfo() {
        return delegate != null ? delegate.getPlayInfo() : null;
    }

    @Override
    public final void setDataSourceInfo(DataSourceInfo dataSourceInfo) {
        playHandler.obtainMessage(25, dataSourceInfo).sendToTarget();
    }

    @Override
    public final void setBoolOption(String key, boolean value) {
        // The key and boxed Boolean are packed into a Pair so both fit in the single obj slot;
        // setSurfaceSize does the same with two Integers.
        playHandler.obtainMessage(28, new Pair<>(key, value)).sendToTarget();
    }

    @Override
    public final void setSurfaceSize(int width, int height) {
        playHandler.obtainMessage(13, new Pair<>(width, height)).sendToTarget();
    }

    @Override
    public final PlayerType getPlayerType() {
        return delegate.playerType;
    }

    @Override
    public final void bindPlayer(PlayerObserver player) {
        this.delegate.setPlayerObserver(player);
    }

    @Override
    public final String getDecoderName() {
        return this.delegate.getDecoderName();
    }

    @Override
    public final void setPlayerListener(PlayerListenerHolder playerListenerHolder) {
        delegate.setPlayerListener(playerListenerHolder);
    }

    @Override
    public final boolean isSupported(String prop) {
        return this.delegate.isSupported(prop);
    }

    @Override
    public final void setVideoModel(PlayerModel videoModel) {
        // Ignored by this session.
    }

    /**
     * 设置eglsurface，实际的作用就是对mEGLSurfaceHolder进行赋值操作
     *
     * @param surfaceHolder 待设置显示的SurfaceHolder
     */
    @Override
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Nothing is set on the caller's thread; the holder is only queued as message 14 for the
        // handler.
        playHandler.obtainMessage(14, surfaceHolder).sendToTarget();
    }

    @Override
    public final void setTextureLayout(int textureLayout, Bundle bundle) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 24;
        bundle.putInt("texture_layout_param", textureLayout);
        msg.obj = bundle;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void setScaleType(int scaleType) {
        if (delegate == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 18;
        // arg1 0, with the scale type in arg2.
        msg.arg1 = 0;
        msg.arg2 = scaleType;
        playHandler.sendMessage(msg);
    }

    @Override
    public final void clearSurface() {
        // clearSurface and refreshDisplay go straight to the delegate on the caller's thread,
        // unlike the surface setters.
        delegate.clearSurface();
    }

    @Override
    public final void refreshDisplay() {
        delegate.refreshDisplay();
    }

    @Override
    public final void setVolume(float volume) {
        // Volume changes are queued (11, and 9 for separate left and right values), whereas
        // setMuted calls the delegate directly.
        playHandler.obtainMessage(11, Float.valueOf(volume)).sendToTarget();
    }

    @Override
    public final void setStereoVolume(float left, float right) {
        playHandler.obtainMessage(9, new Pair<>(left, right)).sendToTarget();
    }

    @Override
    public final void setSceneTag(String sceneTag) {
        // Shares what 4 with resume; only this call puts a tag in obj.
        playHandler.obtainMessage(4, sceneTag).sendToTarget();
    }

    @Override
    public final long getCurrentPosition() {
        return this.delegate.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.delegate.getDuration();
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final VideoInfo2 getVideoInfo() {
        return delegate != null ? delegate.getVideoInfo() : null;
    }

    @Override
    public final int getVideoWidth() {
        // Width and height come from PrepareData, not from decoded video, so they hold whatever
        // the last prepare supplied, or 0 before any.
        return videoWidth;
    }

    @Override
    public final int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public final boolean isPaused() {
        return this.delegate.isPaused();
    }

    @Override
    public final boolean isStartedActive() {
        return isActive;
    }

    @Override
    public boolean isSubsession() {
        // Decided by the runtime type PreloadSession, not by the subsession field copied from
        // PrepareData.
        return this instanceof PreloadSession;
    }

    @Override
    public final boolean isMute() {
        return this.delegate.isMute();
    }

    @Override
    public final String toString() {
        // Combines the identity string from Object.toString with the key and both release flags.
        return ViewUtils2.format("PlaySession{this=%s, key=%s, mIsReleasing=%s, mIsReleased=%s}",
                new Object[]{super.toString(), sourceId, releasing, released});
    }

    @Override
    public final int getState() {
        return delegate.state;
    }

    @Override
    public final boolean checkFeature(String featureId) {
        return this.delegate.checkFeature(featureId);
    }

    @Override
    public final int getRequestCount() {
        return requestCount.get();
    }

    @Override
    public final void incrementRequestCount() {
        requestCount.incrementAndGet();
    }

    @Override
    public final void resetRequestCount() {
        requestCount.set(0);
    }

    @Override
    public final boolean isPlaying() {
        return this.delegate.isPlaying();
    }

    @Override
    public final boolean isPrepared() {
        return this.delegate.isPrepared();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean isFirstFrameRendered() {
        return this.delegate.isFirstFrameRendered();
    }

    @Override
    public final boolean isPreloadedFlag() {
        return isPreloaded;
    }

    @Override
    public final int getSessionId() {
        return delegate != null ? this.delegate.sessionId : -1;
    }

    @Override
    public final void pause() {
        // When isStackTraceEnabled is true, the caller's stack is logged so it shows who paused.
        // release, scheduleRelease and flushPending do the same.
        if (PlayerConfig3.isStackTraceEnabled()) {
            AppLog3.logStackTrace(Log.getStackTraceString(new Throwable()));
        }
        playHandler.sendEmptyMessage(5);
    }

    @Override
    public final void postDelayed(int delay) {
        playHandler.postDelayed(delay);
    }

    @Override
    public final void release() {
        if (PlayerConfig3.isStackTraceEnabled()) {
            AppLog3.logStackTrace(Log.getStackTraceString(new Throwable()));
        }
        // The release message is only obtained here, not sent, because removeCallbacksAndMessages
        // below would otherwise discard it.
        Message msg = playHandler.obtainMessage(7);
        // Flag mode 1 marks the message with obj TRUE; setPlayThreadPriority may set the same
        // marker.
        if (1 == PlayerConfig3.getFlagMode()) {
            msg.obj = Boolean.TRUE;
        }
        if (1 == PlayerConfig3.getThreadPriorityMode()) {
            PlayerSessionThreadPriorityConfig priorityConfig = PlayerConfig3.getThreadPriorityConfig();
            if (priorityConfig != null) {
                adjustPlayerThreadPriority(3, priorityConfig.releaseStory);
            }
        } else {
            setPlayThreadPriority(3, msg);
        }
        // The delegate is released immediately on the caller's thread, ahead of anything still
        // waiting in playHandler.
        delegate.release(true);
        // Clears every pending message and callback, including queued prepares, starts and
        // setters. The message sent next is then the only one this method leaves queued.
        playHandler.removeCallbacksAndMessages(null);
        // Example: with delayReleaseEnabled true, isScrolling true and delayReleaseMillis 200,
        // message 7 is delivered about 200 ms later. When not scrolling, or with the option off,
        // it is queued for immediate handling.
        if ((Boolean) PlayerConfig3.delayReleaseEnabled.getValue()) {
            if (scrollSignal.isScrolling) {
                if (AppLog3.debugEnabled) {
                    AppLog3.logDebug("PlaySession", "transfer signal, enable delay release, delay");
                }
                playHandler.sendMessageDelayed(msg, ((Number) PlayerConfig3.delayReleaseMillis.getValue()).intValue());
            } else {
                if (AppLog3.debugEnabled) {
                    AppLog3.logDebug("PlaySession", "transfer signal, enable delay release, not scrolling, normal release");
                }
                msg.sendToTarget();
            }
        } else {
            if (AppLog3.debugEnabled) {
                AppLog3.logDebug("PlaySession", "transfer signal, disable delay release, normal release");
            }
            msg.sendToTarget();
        }
        // Set after the message is queued, so prepare and schedulePrepare refuse to queue new work
        // from now on.
        releasing = true;
    }

    @Override
    public final void scheduleRelease() {
        if (PlayerConfig3.isStackTraceEnabled()) {
            AppLog3.logStackTrace(Log.getStackTraceString(new Throwable()));
        }
        // Only queues message 19; unlike release it neither clears the queue nor sets releasing.
        playHandler.obtainMessage(19).sendToTarget();
    }

    @Override
    public final void notifyDetach() {
        playHandler.sendEmptyMessage(8);
    }

    @Override
    public final void reset() {
        // Order matters: flushPending queues message 6, then cancelPendingStart drops waiting
        // what-12 messages, then 17 is queued behind them.
        flushPending();
        cancelPendingStart();
        playHandler.sendEmptyMessage(17);
    }

    public final void notifyRefresh() {
        playHandler.sendEmptyMessage(20);
    }

    public final void flushPending() {
        if (PlayerConfig3.isStackTraceEnabled()) {
            AppLog3.logStackTrace(Log.getStackTraceString(new Throwable()));
        }
        // The runnable runs on the main thread when the caller is elsewhere and isRunOnMainEnabled
        // is true. Otherwise it runs inline on whichever thread called.
        ARunnableS108S0100000_23 runnable = new ARunnableS108S0100000_23(this, 160);
        if (Looper.myLooper() != Looper.getMainLooper() && PlayerConfig3.isRunOnMainEnabled()) {
            ThreadDispatcher2.INS.runOnMain(runnable);
        } else {
            runnable.run();
        }
        // Message 6 is queued whichever branch ran the runnable.
        playHandler.sendEmptyMessage(6);
    }

    @Override
    public final void finishPlayback() {
        // As in release, the message is built first so the priority step can mark it, but nothing
        // is cleared from the queue. Only what-12 messages are removed, and 17 is sent last,
        // behind the 6 from flushPending.
        Message msg = playHandler.obtainMessage(17);
        int flagMode = PlayerConfig3.getFlagMode();
        if (1 == flagMode) {
            msg.obj = Boolean.TRUE;
        }
        int threadPriorityMode = PlayerConfig3.getThreadPriorityMode();
        if (1 == threadPriorityMode) {
            PlayerSessionThreadPriorityConfig priorityConfig = PlayerConfig3.getThreadPriorityConfig();
            if (priorityConfig != null) {
                adjustPlayerThreadPriority(4, priorityConfig.recycleStory);
            }
        } else {
            setPlayThreadPriority(4, msg);
        }
        flushPending();
        cancelPendingStart();
        msg.sendToTarget();
    }

    @Override
    public void cancelPlayback() {
        playHandler.sendEmptyMessage(16);
    }

    @Override
    public final void cancelPendingStart() {
        // Removes only what-12 messages that are still waiting; one already being handled is
        // unaffected.
        playHandler.removeMessages(12);
    }

    @Override
    public final void prepare(PrepareData shouldBePrepareData) {
        boolean reuseEnabled = false;
        // Reuse case: the old data was a prerender, the new one is a real prepare, and both have
        // the same source id (TextUtils.equals counts two nulls as equal). Example: a prerender of
        // source "a" at index 5, followed by a real prepare of "a" at index 9, keeps index 5 and
        // reports prepareType 2 instead of 3.
        if (prepareData != null && prepareData.prerender && shouldBePrepareData != null && !shouldBePrepareData.prerender) {
            if (TextUtils.equals(shouldBePrepareData.sourceId, prepareData.sourceId)) {
                shouldBePrepareData.index = prepareData.index;
                reuseEnabled = true;
            }
        }
        // shouldBePrepareData must be non-null, since the next line dereferences it. All cached
        // fields are overwritten before the release check, so a released session still reports the
        // new key and size.
        prepareData = shouldBePrepareData;
        prepareData.threadPriorityEnabled = threadPriorityEnabled;
        subsession = prepareData.subsession;
        sourceId = prepareData.sourceId;
        isPreloaded = prepareData.preloaded;
        playMode = prepareData.playMode;
        videoHeight = prepareData.height;
        videoWidth = prepareData.width;

        if (AppLog3.debugEnabled) {
            StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
            msgBuilder.append("PlaySession-prepare:");
            msgBuilder.append(sourceId);
            msgBuilder.append("; wh(");
            msgBuilder.append(videoWidth);
            msgBuilder.append(", ");
            msgBuilder.append(videoHeight);
            msgBuilder.append(")");
            AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
        }

        if (AppLog3.debugEnabled) {
            StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
            msgBuilder.append("PlaySession prepare ");
            msgBuilder.append(SystemClock.elapsedRealtime());
            msgBuilder.append(" sourceId ");
            msgBuilder.append(sourceId);
            msgBuilder.append(", prepare: ");
            msgBuilder.append(prepareData == null);
            msgBuilder.append("  ");
            msgBuilder.append(releasing);
            msgBuilder.append(" ");
            msgBuilder.append(released);
            AppLog3.logDebug("PlaySession", StringBuilderUtils.build(msgBuilder));
        }
        if (prepareData != null) {
            // From here on nothing runs once release has begun or finished.
            if (!releasing && !released) {
                // A prerender that is also a pre-prepare counts as scene 2 and uses
                // preprepareStory; every other prepare is scene 1 with prepareStory.
                if (prepareData.prerender && prepareData.preprepare) {
                    int prepareThreadPriorityMode = PlayerConfig3.getThreadPriorityMode();
                    if (1 == prepareThreadPriorityMode) {
                        PlayerSessionThreadPriorityConfig priorityConfig = PlayerConfig3.getThreadPriorityConfig();
                        if (priorityConfig != null) {
                            adjustPlayerThreadPriority(2, priorityConfig.preprepareStory);
                        }
                    } else {
                        adjustPlayerThreadPriority(2, android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    }
                } else {
                    int prepareThreadPriorityMode = PlayerConfig3.getThreadPriorityMode();
                    if (1 == prepareThreadPriorityMode) {
                        PlayerSessionThreadPriorityConfig priorityConfig = PlayerConfig3.getThreadPriorityConfig();
                        if (priorityConfig != null) {
                            adjustPlayerThreadPriority(1, priorityConfig.prepareStory);
                        }
                    } else {
                        adjustPlayerThreadPriority(1, android.os.Process.THREAD_PRIORITY_DEFAULT);
                    }
                }

                // Wall-clock time feeds the stats report and PlayInfo start times, while
                // elapsedRealtime gives a monotonic start that clock changes cannot shift.
                long startTime = System.currentTimeMillis();
                long elapsedTime = SystemClock.elapsedRealtime();
                StrategyInfo2 strategyInfo = prepareData.strategyInfo;
                String strategyTokens = strategyInfo == null ? null : strategyInfo.getStrategyTokens();

                // Only real prepares are reported, and only with a stats listener, a non-empty
                // source id and a positive clock value.
                if (!prepareData.prerender) {
                    PlayStatsListener statsListener = this.statsListener;
                    if (statsListener != null && !TextUtils.isEmpty(sourceId) && startTime > 0) {
                        statsListener.report(2, startTime, sourceId);
                    }
                }

                playHandler.removeCallbacks(null);
                // Listener callbacks happen only when prepareCallback is set and
                // PrepareChecker.shouldSleepInBackground returns false.
                if (prepareData.prepareCallback) {
                    boolean isSave = PrepareChecker.shouldSleepInBackground(prepareData);
                    if (!isSave) {
                        // With preparePlayWithInfo set and messageQueueOptEnabled and
                        // isRunOnMainEnabled both false, the listener is called synchronously on
                        // the caller's thread: first the one-argument onPreparePlay, then the
                        // PlayInfo variant.
                        if (prepareData.preparePlayWithInfo && !((Boolean) PlayerConfig3.messageQueueOptEnabled.getValue()) && !PlayerConfig3.isRunOnMainEnabled()) {
                            if (AppLog3.debugEnabled) {
                                AppLog3.logDebug("PlaySession", "MessageQueueOptService onpreapreplay callback");
                            }
                            WeakReference<OnUIPlayListener> playListenerRef = this.playListenerRef;
                            OnUIPlayListener playListener = playListenerRef == null ? null : playListenerRef.get();
                            if (playListener != null) {
                                playListener.onPreparePlay(sourceId);
                                PlayInfo playInfo = new PlayInfo(sourceId);
                                playInfo.setStrategyTokens(strategyTokens);
                                playInfo.mute = isMute();
                                playInfo.startTime = startTime;
                                playInfo.prepareStartTime = startTime;
                                playInfo.startElapsedTime = elapsedTime;
                                playInfo.prepareType = reuseEnabled ? 2 : 3;
                                playInfo.subsession = subsession;
                                playInfo.source = prepareData.source;
                                playInfo.preloadKey = prepareData.preloadKey;
                                playInfo.index = prepareData.index;
                                playInfo.extraInfo = prepareData.extraInfo;
                                try {
                                    playListener.onPreparePlay(sourceId, playInfo);
                                } catch (AbstractMethodError e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (playListenerRef != null) {
                            PlayInfo playInfo = new PlayInfo(sourceId);
                            playInfo.mute = isMute();
                            playInfo.setStrategyTokens(strategyTokens);
                            PrepareRunnable runnable = new PrepareRunnable(this, playInfo, startTime, elapsedTime, reuseEnabled);
                            ViewUtils2.postToHandler(orderlyHandler, runnable);
                        }
                    }
                }
                // Both fields are written before message 1 carries prepareData to the handler, so
                // its handling sees the shared scroll signal and state 3.
                prepareData.scrollSignal = scrollSignal;
                prepareData.prepareState = 3;
                if (AppLog3.debugEnabled) {
                    AppLog3.logDebug("PlaySession",
                        ViewUtils2.format("transfer signal, PlaySession modify prepareData, aid:%s, prerender?%s, isScrolling:%s",
                            new Object[]{prepareData.sourceId,
                                prepareData.prerender,
                                scrollSignal.isScrolling}));
                }
                Message message = playHandler.obtainMessage(1, prepareData);
                message.sendToTarget();
            }
        }
    }

    @Override
    public final void start() {
        // start and resume only queue messages 3 and 4.
        playHandler.sendEmptyMessage(3);
    }

    @Override
    public final void resume() {
        playHandler.obtainMessage(4).sendToTarget();
    }

    @Override
    public final boolean isReleasing() {
        return releasing;
    }

    @Override
    public final boolean isReleased() {
        return released;
    }

    @Override
    public final boolean hasNoPrepareData() {
        return prepareData == null;
    }

    @Override
    public final void setMuted(boolean mute) {
        // Muting goes straight to the delegate on the caller's thread, not through playHandler.
        this.delegate.setMuted(mute);
    }

    @Override
    public final void setSurface(Surface surface) {
        // With isSurfaceMessageEnabled the surface is queued as 21. Otherwise the delegate gets it
        // immediately and, unlike attachSurface, no message follows.
        if (PlayerConfig3.isSurfaceMessageEnabled()) {
            playHandler.obtainMessage(21, surface)
                .sendToTarget();
        } else {
            this.delegate.setSurface(surface);
        }
    }

    @Override
    public final OnUIPlayListener getPlayListener() {
        // The field is read once into a local, so the null check and get use the same reference.
        WeakReference<OnUIPlayListener> playListenerRef = this.playListenerRef;
        return playListenerRef == null ? null : playListenerRef.get();
    }
}
