/*
 * Wraps a live-stream manager behind the LivePlayer4 API: most commands become messages on one
 * handler thread, where handleMessage runs them against the manager, so calls from any thread are
 * carried out one at a time in the order sent. The constructor posts the message that builds the
 * manager, so until that message runs the getters return defaults such as IDLE, 0, null or an
 * empty string. Play and prepare-next requests pass through applyPlayerConfig, which applies a
 * one-time block per session (guarded by appliedConfig) and then a block applied on every call.
 * The on* callbacks forward events to the bound PreparedCallback, and release or recycle ends by
 * returning the thread to the shared pool or quitting it.
 */
package app.ui;

import runnables.MultiArgRunnable;
import runnables.TwoObjectLongRunnable;
import runnables.TwoObjectRunnable;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceControl;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.videoarch.liveio.LiveIOManager;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class LivePlayer3 implements LivePlayer4, AlogReporter, Handler.Callback {

    /**
     * Message codes that pick the branch in handleMessage; each must be distinct, and a code with
     * no branch is consumed silently by the default case.
     */
    private static final int MSG_CREATE_MANAGER = 1;
    private static final int MSG_PREPARE_NEXT = 2;
    private static final int MSG_PLAY = 3;
    private static final int MSG_PAUSE = 4;
    private static final int MSG_STOP = 5;
    private static final int MSG_RELEASE = 6;
    private static final int MSG_RELEASE_ASYNC = 7;
    private static final int MSG_RESET = 8;
    private static final int MSG_PREVIEW = 9;
    private static final int MSG_MUTE = 10;
    private static final int MSG_UNMUTE = 11;
    private static final int MSG_SET_SURFACE = 12;
    private static final int MSG_SET_VIDEO_CONFIG = 13;
    private static final int MSG_OPEN_TEXTURE_RENDER = 14;
    private static final int MSG_CLOSE_TEXTURE_RENDER = 15;
    private static final int MSG_ADD_SURFACE = 16;
    private static final int MSG_SET_TARGET_SURFACE = 17;
    private static final int MSG_SWITCH_RESOLUTION = 18;
    private static final int MSG_CONFIG_SR_SUPPORT_SCENE = 19;
    private static final int MSG_CONFIG_RESOLUTION_DEGRADE = 20;
    private static final int MSG_CONFIG_ENTER_METHOD_SUB_TAG = 21;
    private static final int MSG_CONFIG_FAST_OPEN_TIMEOUT = 22;
    private static final int MSG_SET_VOLUME = 23;
    private static final int MSG_SET_STRING_OPTION = 24;
    private static final int MSG_SET_DISPLAY_OPTIONS = 25;
    private static final int MSG_SET_RADIO_MODE_ENABLE = 26;
    private static final int MSG_CONFIG_BACKGROUND_STATUS = 27;
    private static final int MSG_CONFIG_BACKGROUND_MODE = 28;
    private static final int MSG_CONFIG_PRE_PLAY_SHOW = 29;
    private static final int MSG_START_PRE_IO = 30;
    private static final int MSG_STOP_PRE_IO = 31;

    /**
     * Shared by every instance; the constructor reads the pre-IO switch from it once, so changing
     * the setting later does not affect players already built.
     */
    public static final PlayerSettings settings = new PlayerSettings();

    /**
     * Set by release and recycle before their message is queued, so a caller on another thread
     * sees it at once; only updateSurfaceControl checks it.
     */
    public boolean released = false;
    // whether the manager has had player config applied
    public boolean appliedConfig = false;

    /**
     * Either a thread borrowed from the global pool or a private one started in the constructor;
     * releaseThread must tell these apart, because quitting a pooled thread would stop every
     * player sharing it.
     */
    public final HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper with this class as the callback, so every queued message
     * ends up in handleMessage on that thread.
     */
    public final BPEAHandler handler;

    public PreparedCallback playerListener;
    public VideoRenderer renderer;
    public VideoLiveManager manager;
    public boolean useGlobalPool;
    public SharedThreadHolder threadHolder;

    /**
     * Set by startPlayback and read by the setDucking* methods from other threads; volatile so
     * those calls see the listener once it has been stored.
     */
    public volatile DuckingController duckingCallback;
    /**
     * Starts at 10 and is bumped before each use, so the first ducking id returned is 11, the next
     * 12, and so on.
     */
    public final AtomicInteger duckingIds = new AtomicInteger(10);
    /**
     * Read once in the constructor; 0 turns getPlayerStatus and prepare into no-ops that send no
     * pre-IO message.
     */
    public final int preIoEnabled;

    /**
     * The global pool is consulted only when its feature flag is on; if the pool yields no holder,
     * a private thread is created and started here so its looper exists before the handler is
     * built on it.
     */
    public LivePlayer3() {
        if (FeatureFlags122.isGlobalPoolEnabled()) {
            logDebug("enable use global handler threadpool");
            threadHolder = ThreadPoolManager.INSTANCE.acquire(StreamType.LIVE);
            useGlobalPool = (Boolean) FeatureFlags122.singleThreadFlag.getValue();
        }
        if (threadHolder != null) {
            handlerThread = threadHolder.thread;
        } else {
            // The private thread is started at priority -20 and is quit in releaseThread when no
            // pool holder is kept.
            handlerThread = new HandlerThread("single-live-player-thread", -20);
            handlerThread.start();
        }

        preIoEnabled = (Integer) settings.get(0, "live_sdk_enable_opt_pre_io");
        PlayerLog.apiLog();
        // The handler must exist before sendMessage, since sendMessage posts through it.
        handler = new BPEAHandler(handlerThread.getLooper(), this);
        // Queued first, so the manager is built on the handler thread before any command this
        // instance sends afterwards; commands that run earlier than this would find manager null
        // and do nothing.
        sendMessage(MSG_CREATE_MANAGER, null);
    }

    @Override
    public int getPlayerStatus() {
        // With pre-IO disabled this returns -1 and queues nothing; otherwise the start is only
        // queued, and 0 means queued, not started.
        if (preIoEnabled == 0) {
            return -1;
        }
        logDebug("receive start pre io.");
        sendMessage(MSG_START_PRE_IO, null);
        return 0;
    }

    @Override
    public void prepare() {
        // Mirror of getPlayerStatus: with pre-IO disabled nothing is queued; otherwise the stop
        // runs later on the handler thread.
        if (preIoEnabled == 0) {
            return;
        }
        logDebug("receive stop pre io.");
        sendMessage(MSG_STOP_PRE_IO, null);
    }

    @Override
    public PlayState12 getPlayState() {
        // Copied to a local so the null check and the switch use the same reference even if the
        // field changes on the handler thread meanwhile.
        VideoLiveManager manager = this.manager;
        if (manager == null) {
            return PlayState12.IDLE;
        }
        // Any manager state not listed falls through to IDLE, as does a missing manager.
        switch (manager.LLZILL()) {
            case IDLE:
                return PlayState12.IDLE;
            case PLAYED:
                return PlayState12.PLAYED;
            case PAUSED:
                return PlayState12.PAUSED;
            case STOPPED:
                return PlayState12.STOPPED;
            case PREPARING:
                return PlayState12.PREPARING;
            default:
                return PlayState12.IDLE;
        }
    }

    @Override
    public boolean isPlayable() {
        return manager != null && manager.LJJII.LJJIFFI();
    }

    @Override
    public PlayerSwitchLogContext getTrackInfo() {
        // Builds a fresh context only when a first-frame time above 0 is known; otherwise null is
        // returned. Marking the enricher consumed happens even when null is returned.
        PlayerSwitchLogContext context = null;
        if (manager != null) {
            LiveLoggerService logger = manager.LJIILLIIL;
            if (logger != null) {
                PlayEventEnricher trackEnricher = logger.LLLF;
                if (trackEnricher != null) {
                    trackEnricher.consumed = true;
                    PlayerSwitchLogContext enricherLogContext =
                            trackEnricher.context;
                    // Each value prefers the enricher's stored context and falls back to the
                    // enricher's own field when the context is missing or the value is not
                    // positive; for example, a context startTime of 0 with an enricher startTime
                    // of 1500 gives 1500.
                    long firstFrame = (enricherLogContext == null
                            || enricherLogContext.startTime <= 0) ?
                            trackEnricher.startTime : enricherLogContext.startTime;
                    if (firstFrame > 0) {
                        context = new PlayerSwitchLogContext();
                        context.startTime = firstFrame;
                        context.endTime = (enricherLogContext == null || enricherLogContext.endTime <= 0) ?
                                trackEnricher.endTime : enricherLogContext.endTime;
                        // The url is copied only when the context has a non-empty one; otherwise
                        // the logger's url fields are tried below.
                        if (enricherLogContext != null && !TextUtils.isEmpty(enricherLogContext.url)) {
                            context.url = trackEnricher.context.url;
                        }
                        // Non-positive or missing stall values start at 0, so the logger totals
                        // added below are never offset by a negative number.
                        context.stallDuration =
                                (enricherLogContext == null || enricherLogContext.stallDuration <= 0) ?
                                        0 : enricherLogContext.stallDuration;
                        context.stallCount =
                                (enricherLogContext == null || enricherLogContext.stallCount <= 0) ?
                                        0 : enricherLogContext.stallCount;

                        // fall back to the url known to the logger
                        if (TextUtils.isEmpty(context.url)) {
                            context.url = logger.LLLLZIL;
                            // On the fast path a non-empty LLLLZI replaces the url just taken from
                            // LLLLZIL.
                            if (FeatureFlags122.isFastPath()
                                    && !TextUtils.isEmpty(logger.LLLLZI)) {
                                context.url = logger.LLLLZI;
                            }
                        }

                        long totalBlockMs = logger.LLZLLIL;
                        long blockCount = logger.LLZLL;
                        // When the logger flag is set, time since LLZILL is added as one more
                        // block. Example: context stall 500 ms over 2, logger totals 1000 ms over
                        // 3, flag set 200 ms ago, giving 1700 ms over 6.
                        if (logger.l) {
                            totalBlockMs += System.currentTimeMillis() - logger.LLZILL;
                            blockCount++;
                        }
                        context.stallDuration += totalBlockMs;
                        context.stallCount += blockCount;
                    }
                }
            }
        }
        return context;
    }

    @Override
    public NetworkState4 getNetworkState() {
        return manager != null ? manager.LLZZJLIL() : null;
    }

    @Override
    public JSONObject getStatusJson() {
        return manager != null ? manager.p() : null;
    }

    @Override
    public JSONObject getFirstFrameBlockInfo() {
        return manager != null ? manager.LLLZLL() : null;
    }

    @Override
    public long getCurrentPosition() {
        // Reads the position straight from the manager's logger on the calling thread rather than
        // through the handler.
        return manager == null ? 0L : manager.LJIILLIIL.LJIJJLI(100);
    }

    @Override
    public Surface getSurface() {
        return manager == null ? null : manager.LJJIIZI;
    }

    @Override
    public void mute() {
        sendMessage(MSG_MUTE, null);
    }

    @Override
    public void unmute() {
        sendMessage(MSG_UNMUTE, null);
    }

    @Override
    public void reset() {
        // Logs whether the handler thread is still alive, because once it has quit, sendMessage
        // drops the reset without running it.
        PlayerTrace.log(this, "TTKLivePlayer2", "reset, handlerActive " + isHandlerAlive() + ", " + manager);
        sendMessage(MSG_RESET, null);
    }

    @Override
    public void stop() {
        PlayerTrace.log(this, "TTKLivePlayer2", "stop, handlerActive " + isHandlerAlive() + ", " + manager);
        sendMessage(MSG_STOP, null);
    }

    @Override
    public void pause() {
        sendMessage(MSG_PAUSE, null);
    }

    @Override
    public void setLooping(boolean looping) {
        // Queued as the preview flag; handleMessage passes this boolean to the manager.
        sendMessage(MSG_PREVIEW, looping);
    }

    @Override
    public void setDataSource(CacheInfo4 info) {
        // The url is logged on the calling thread; the play itself, including applyPlayerConfig,
        // runs later on the handler thread.
        PlayerTrace.log(this, "TTKLivePlayer2",
                "play " + info.url + ", handlerActive " + isHandlerAlive() + ", " + manager);
        sendMessage(MSG_PLAY, info);
    }

    @Override
    public void setNextDataSource(CacheInfo4 info) {
        PlayerTrace.log(this, "TTKLivePlayer2",
                "prepareNext " + info.url + ", handlerActive " + isHandlerAlive() + ", " + manager);
        // handleMessage sets the default resolution before applying config and then hands over
        // prepareUrl, not url.
        sendMessage(MSG_PREPARE_NEXT, info);
    }

    @Override
    public void setDisplayOptions(MediaSource7 displayOptions) {
        sendMessage(MSG_SET_DISPLAY_OPTIONS, displayOptions);
    }

    @Override
    public void switchResolution(String resolution) {
        sendMessage(MSG_SWITCH_RESOLUTION, resolution);
    }

    @Override
    public void setRenderFlags(boolean renderFirst, boolean renderSkipped) {
        // Packed as a pair because a message carries one object; handleMessage unpacks it into two
        // separate int options.
        sendMessage(MSG_CONFIG_SR_SUPPORT_SCENE, new Pair<>(renderFirst, renderSkipped));
    }

    @Override
    public void setVideoConfig(RenderRotation rotation) {
        sendMessage(MSG_SET_VIDEO_CONFIG, rotation);
    }

    @Override
    public void dynamicOpenTextureRender() {
        sendMessage(MSG_OPEN_TEXTURE_RENDER, null);
    }

    @Override
    public void stopUseTextureRender() {
        sendMessage(MSG_CLOSE_TEXTURE_RENDER, null);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        sendMessage(MSG_SET_VOLUME, new Pair<>(leftVolume, rightVolume));
    }

    @Override
    public void setPlayerCallback(VideoRenderer h) {
        // Stored directly, not queued, so it takes effect at once on the calling thread.
        this.renderer = h;
    }

    @Override
    public void setSurface(Surface surface) {
        sendMessage(MSG_SET_SURFACE, surface);
    }

    @Override
    public void setTargetSurface(Surface surface) {
        sendMessage(MSG_SET_TARGET_SURFACE, surface);
    }

    @Override
    public void attachSurface(Surface surface) {
        sendMessage(MSG_ADD_SURFACE, surface);
    }

    @Override
    public void updateSurfaceControl(SurfaceControl surfaceControl, int screenWidth, int
            screenHeight) {
        // Ignored once released or before the manager exists.
        if (manager == null || released) {
            return;
        }
        // A non-null surface control is applied synchronously on the calling thread; only the null
        // case goes through the handler, posted at the front of the queue so it runs ahead of
        // already queued commands.
        if (surfaceControl != null) {
            logDebug("setSurfaceControl: " + surfaceControl);
            manager.G0(surfaceControl, screenWidth, screenHeight);
            return;
        }
        ViewUtils5.postRunnableAtFront(
                handler,
                new SurfaceControlRunnable(
                        this,
                        surfaceControl,
                        screenWidth,
                        screenHeight
                )
        );
    }

    @Override
    public void attachSurfaceDelayed(
            long requestTime,
            Surface surface,
            boolean delaySurface) {
        // Applied synchronously only when the manager exists and the caller asks for the delayed
        // path; otherwise the work is posted to the handler thread along with the request time.
        if (manager != null && delaySurface) {
            logDebug("sync setSurface: " + surface);
            manager.V0(requestTime, surface);
        } else {
            ViewUtils5.postRunnable(handler, new TwoObjectLongRunnable(surface, this, requestTime, 10));
        }
    }

    @Override
    public void setRadioModeEnable(boolean enable) {
        sendMessage(MSG_SET_RADIO_MODE_ENABLE, enable);
    }

    @Override
    public void fetchFrameAsync(
            long timeUs,
            FrameCallback callback,
            ExecutorService executor,
            boolean closestSync) {
        // Posted rather than run here so frame fetching happens on the handler thread after queued
        // commands; the callback is passed with the caller's executor.
        ViewUtils5.postRunnable(handler, new MultiArgRunnable(callback, timeUs, this, closestSync, executor, 1));
    }

    @Override
    public Bitmap captureFrame() {
        // Copied to a local so a concurrent change of the field does not matter between the check
        // and the return.
        VideoLiveManager manager = this.manager;
        if (manager == null) {
            return null;
        }
        return null;
    }

    @Override
    public int getWidth() {
        return manager == null ? 0 : manager.getVideoWidth();
    }

    @Override
    public int getHeight() {
        return manager == null ? 0 : manager.getVideoHeight();
    }

    @Override
    public String getCurrentResolution() {
        return manager == null ? "" : manager.r(58);
    }

    @Override
    public String getResolutionLabel(int resolution) {
        return manager != null ? manager.r(resolution) : "";
    }

    @Override
    public long getBitrate() {
        // Returns 0 when no manager exists yet.
        if (manager != null) {
            return manager.a().LIZ;
        }
        return 0L;
    }

    @Override
    public void setFastOpenDuration(int duration) {
        sendMessage(MSG_CONFIG_FAST_OPEN_TIMEOUT, duration);
    }

    @Override
    public void setBackgroundMode(int mode) {
        sendMessage(MSG_CONFIG_BACKGROUND_MODE, mode);
    }

    @Override
    public void setEnterMethodSubTag(String subTag) {
        sendMessage(MSG_CONFIG_ENTER_METHOD_SUB_TAG, subTag);
    }

    @Override
    public void setPrePlayShow(boolean show) {
        sendMessage(MSG_CONFIG_PRE_PLAY_SHOW, show);
    }

    @Override
    public void onBackground(boolean t) {
        sendMessage(MSG_CONFIG_BACKGROUND_STATUS, t);
    }

    @Override
    public void release() {
        // The flag is set before queuing, so updateSurfaceControl stops touching the manager even
        // while the release is still waiting in the queue.
        released = true;
        sendMessage(MSG_RELEASE, null);
    }

    @Override
    public void recycle() {
        // Same as release, but the handler calls a different manager teardown before releasing the
        // thread.
        released = true;
        sendMessage(MSG_RELEASE_ASYNC, null);
    }

    @Override
    public void setDuckingLevel(int level) {
        // Before startPlayback has stored a listener these calls do nothing.
        if (duckingCallback != null) {
            duckingCallback.setDuckingLevel(level);
        }
    }

    @Override
    public void setDuckingGain(int gain) {
        if (duckingCallback != null) {
            duckingCallback.setDuckingGain(gain);
        }
    }

    @Override
    public void setDuckingStrength(int strength) {
        if (duckingCallback != null) {
            duckingCallback.setDuckingStrength(strength);
        }
    }

    /**
     * Runs on the calling thread, not the handler, and needs the manager to exist; it passes the
     * native address of a config block, then the new id, then a start option.
     */
    @Override
    public int startPlayback(DuckingConfig config, DuckingListener listener) {
        logDebug("[AudioDucking] startAuxAudioDucking");
        duckingCallback = listener;

        // native config block: 8 floats and 5 ints
        int bufferSize = 11 * 4 + 8;
        ByteBuffer dataBuffer = ByteBuffer.allocateDirect(bufferSize)
                .order(ByteOrder.nativeOrder());
        dataBuffer.putFloat(0.f);
        dataBuffer.putFloat(config.backgroundVolume);
        dataBuffer.putFloat(config.musicVolume);
        dataBuffer.putFloat(config.effectVolume);
        dataBuffer.putFloat(config.duckingMusicOpacity);
        dataBuffer.putFloat(config.normalMusicOpacity);
        dataBuffer.putFloat(config.duckingEffectOpacity);
        dataBuffer.putInt(1);
        dataBuffer.putInt(config.sampleRate);
        dataBuffer.putInt(config.channelCount);
        dataBuffer.putInt(0);
        dataBuffer.putInt(config.keepPitch);
        dataBuffer.putFloat(config.pitch);
        dataBuffer.flip();

        // The raw address of the direct buffer; 0 when reflection finds no address field, and that
        // 0 is passed on unchanged.
        long audioAddr = getDirectBufferAddress(dataBuffer);
        manager.LIZIZ(320, audioAddr);
        // incrementAndGet makes ids unique across threads, even for concurrent starts.
        int id = duckingIds.incrementAndGet();
        manager.LJII(325, id);
        manager.LJII(321, 1);
        logDebug("[AudioDucking] startAuxAudioDucking return duckingId=" + id);
        return id;
    }

    @Override
    public int writeAuxAudioDuckingPCM(byte[] data, int duckingId) {
        logDebug("[AudioDucking]  writeAuxAudioDuckingPCM called duckingId=" + duckingId);
        // The length is sent before the data address, so the native side knows the size of the
        // block it is about to read.
        int size = data.length;
        manager.LJII(323, size);

        // A new direct buffer is allocated for each write, because a heap array has no stable
        // native address to hand over.
        ByteBuffer dataBuffer = ByteBuffer.allocateDirect(size);
        dataBuffer.put(data, 0, size);
        dataBuffer.flip();
        long audioAddr = getDirectBufferAddress(dataBuffer);
        manager.LIZIZ(324, audioAddr);
        // Always returns 0; the ducking id is only logged.
        return 0;
    }

    @Override
    public int getAudioDuckingDuration(int duckingId) {
        logDebug("[AudioDucking] getAudioDuckingDuration called duckingId=" + duckingId);
        long duration = manager.LLLZLZ(326, 0L);
        logDebug("[AudioDucking] getAudioDuckingDuration return duration=" + duration);
        // The long from the manager is narrowed to int, so a duration beyond the int range wraps.
        return (int) duration;
    }

    @Override
    public int stopAuxAudioDucking(int duckingId) {
        logDebug("[AudioDucking] stopAuxAudioDucking called duckingId=" + duckingId);
        // The ducking id is only logged; the stop option is sent regardless of which id is passed.
        manager.LJII(322, 1);
        return 0;
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory() {
    }

    @Override
    public void setConfig(String key, String value) {
        // Handled as a pair: the first value goes to the manager as a string setting, and the
        // second, when non-empty, is set as the default resolution.
        sendMessage(MSG_SET_STRING_OPTION, new Pair<>(key, value));
    }

    @Override
    public void bindCallback(PreparedCallback callback) {
        this.playerListener = callback;
    }

    /**
     * Drops the message silently when the handler thread has ended or been interrupted, so
     * commands sent after releaseThread have no effect.
     */
    public void sendMessage(int what, Object object) {
        if (isHandlerAlive()) {
            Message.obtain(handler, what, object).sendToTarget();
        }
    }

    public boolean isHandlerAlive() {
        // Both checks matter: releaseThread quits and interrupts the private thread, and either
        // state should stop further posts.
        return handlerThread.isAlive() && !handlerThread.isInterrupted();
    }

    /**
     * Clears appliedConfig so a new session starts with the one-time config block again.
     */
    public void releaseThread(String src) {
        PlayerTrace.log(this, "TTKLivePlayer2", "_releaseThread " + src);
        appliedConfig = false;
        if (threadHolder != null) {
            HandlerThread holderThread = threadHolder.thread;
            // A holder whose thread is not ours means the private thread was used, so it is quit;
            // the pooled one is left alone.
            if (holderThread != handlerThread) {
                if (handlerThread != null) {
                    handlerThread.quit();
                    handlerThread.interrupt();
                }
            } else {
                // When the holder's thread is ours, it is shared, so it must be returned rather
                // than quit: either through a runnable on the worker handler, or by removing this
                // handler's pending messages and callbacks and releasing the holder directly.
                if (useGlobalPool) {
                    ViewUtils5.postRunnable(
                            AppResources.workerHandler,
                            new TwoObjectRunnable(this, threadHolder, 88));
                } else {
                    // Passing null removes every pending message and callback of this handler
                    // only; other players' handlers on the same thread keep their queues.
                    handler.removeCallbacksAndMessages(null);
                    ThreadPoolManager.INSTANCE.release(threadHolder);
                }
            }
            // Cleared so a second release does not give the same holder back to the pool again.
            threadHolder = null;
        } else {
            handlerThread.quit();
            handlerThread.interrupt();
        }
    }

    // dataBuffer get address
    public static long getDirectBufferAddress(ByteBuffer buffer) {
        // Heap buffers have no native address, so they return 0 straight away.
        if (buffer.isDirect()) {
            try {
                Class<?> clazz = buffer.getClass();
                // Walks up from the runtime buffer class through its superclasses, because the
                // address field may be declared on a parent class; each level tries
                // effectiveDirectAddress first, then address.
                while (clazz != null) {
                    long address = 0;
                    try {
                        Field effectiveDirectAddressField = clazz.getDeclaredField(
                                "effectiveDirectAddress");
                        effectiveDirectAddressField.setAccessible(true);
                        address = effectiveDirectAddressField.getLong(buffer);
                        // A field that reads 0 counts as not found, so the search goes on to the
                        // next field or class instead of returning 0 early.
                        if (address != 0) {
                            return address;
                        }
                    } catch (Throwable ignored) {
                        // ignored
                    }
                    try {
                        Field addressField = clazz.getDeclaredField("address");
                        addressField.setAccessible(true);
                        address = addressField.getLong(buffer);
                        if (address != 0) {
                            return address;
                        }
                    } catch (Throwable ignored) {
                        // ignored
                    }
                    clazz = clazz.getSuperclass();
                }
            } catch (Throwable ignored) {
                // ignored
            }
        }

        // Reached for heap buffers and when no class in the chain yields a non-zero address.
        return 0;
    }

    /**
     * Does nothing without info or a manager; runs on the handler thread from the prepare-next and
     * play branches.
     */
    public void applyPlayerConfig(CacheInfo4 info) {
        if (info == null || manager == null) {
            return;
        }

        // The one-time block runs once per session; stop, reset and releaseThread clear the flag
        // so the next play applies it again.
        if (!appliedConfig) {
            appliedConfig = true;
            LiveLoggerService logger = manager.LJIILLIIL;
            if (logger != null) {
                logger.h7 = true;
            }
            // The url is passed only when non-empty, so an empty url leaves the manager's earlier
            // value in place.
            if (!TextUtils.isEmpty(info.url)) {
                manager.z0(info.url);
            }
            String logId = null;
            if (!TextUtils.isEmpty(logId)) {
                if (manager.LLJJIII == null && !TextUtils.isEmpty(logId)) {
                    manager.LLJJIII = logId;
                    PlayerLog.apiLog();
                }
            }
            manager.LJII(44, 0);
            // The option is sent only when sleep mode is on; with it off, the manager keeps
            // whatever value it already had.
            int sleepTime = info.sleepMode ? 1 : 0;
            if (sleepTime != 0) {
                manager.LJII(300, sleepTime);
            }
            // Sets the same flag on both the manager and its logger.
            if (info.enableAudioSync) {
                manager.LLLLLLZZ = true;
                manager.LJIILLIIL.a1 = true;
            }

            if (info.hasCacheTimeRange) {
                manager.LJII(94, 1);
            }
        }
        // From here every call applies its settings, including repeated plays in the same session.
        PlayerLog.apiLog();
        manager.LLJLLIL = info.bizSessionId;
        manager.LJII(156, 73);
        manager.LJII(158, info.seiFirstFilter);
        manager.LJII(2, 0);

        // The three dummy-video options are sent together only when enabled; turning the flag off
        // later does not reset them.
        if (info.enableDummyVideo) {
            manager.LJII(35, 1);
            manager.LJII(33, 1);
            manager.LJII(34, 0);
        }
        if (info.disableHurryFrame) {
            manager.LJII(36, 1);
        }
        if (info.performanceMode) {
            manager.LJII(42, 1);
        }
        manager.LJIIIZ(info.lookBackRecordCount, 143);
        manager.LJII(9, 2);
        if (info.srDrawOnLiteWindow) {
            manager.LJII(
                    155,
                    1
            );
        }
        // A negative switch limit means none is set, and nothing is sent.
        if (FeatureFlags122.getPlayerSwitchLimit() >= 0) {
            manager.LJII(160, FeatureFlags122.getPlayerSwitchLimit());
        }
        if (!TextUtils.isEmpty(info.logExtra)) {
            manager.LJIILLIIL.LLJILLL = info.logExtra;
        }
        PlayerSwitchLogContext switchContext = info.switchLogContext;
        LiveLoggerService contextLogger = manager.LJIILLIIL;
        if (contextLogger != null) {
            PlayEventEnricher enricher = contextLogger.LLLF;
            // The switch context is copied into the enricher only while its startTime is not yet
            // positive, so a context already measured is not overwritten. A fresh object is built
            // so later changes to info do not reach the enricher, and a null context clears the
            // old one.
            if (enricher != null && enricher.startTime <= 0L) {
                if (switchContext != null) {
                    PlayerLog.apiLog();
                    enricher.context = new PlayerSwitchLogContext(
                            switchContext.startTime,
                            switchContext.endTime,
                            switchContext.duration,
                            switchContext.url,
                            switchContext.stallDuration,
                            switchContext.stallCount);
                } else {
                    enricher.context = null;
                }
            }
        }
        // Each id string is sent only when non-empty, so an empty value keeps whatever was set
        // before.
        if (!TextUtils.isEmpty(info.deviceId)) {
            manager.LIZ(157, info.deviceId);
        }
        if (!TextUtils.isEmpty(info.clientIp)) {
            manager.LIZ(200, info.clientIp);
        }
        if (!TextUtils.isEmpty(info.userId)) {
            manager.LIZ(63, info.userId);
        }
        if (!TextUtils.isEmpty(info.roomId)) {
            manager.LIZ(64, info.roomId);
        }
        if (!TextUtils.isEmpty(info.pushStreamId)) {
            manager.LIZ(72, info.pushStreamId);
        }
        manager.LJII(131, info.effectMode);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch returns true, so no message falls through to other handling; each branch
        // except creation skips its work while the manager is null.
        switch (msg.what) {
            case MSG_CREATE_MANAGER: {
                Application ctx = AppResources.application;
                LiveManagerBuilder builder = new LiveManagerBuilder(ctx);
                // The builder gets this player as owner and a LiveStateCallback built on it, which
                // is how manager events can reach this class.
                builder.cacheSize = 300000;
                builder.tracker = new LiveNetworkContext();
                builder.isMulti = false;
                builder.owner = this;
                builder.callback = new LiveStateCallback(this);
                builder.monitor = new LiveMonitor();
                manager = builder.build();
                logDebug("_init");
                return true;
            }
            case MSG_PREPARE_NEXT: {
                // Messages carry their object through HandlerHook.getMessageObj, which every
                // branch uses to read msg.obj.
                CacheInfo4 info = (CacheInfo4) HandlerHook.getMessageObj(msg.obj);
                logDebug("_prepareNext");
                if (manager != null) {
                    // The default resolution is set before applyPlayerConfig and before the
                    // prepare call, so it is already in place when preparing starts.
                    String bvn = info.defaultResolution;
                    if (!TextUtils.isEmpty(bvn)) {
                        manager.LIZ(43, bvn);
                    }
                    applyPlayerConfig(info);
                    manager.d0(info.prepareUrl);
                }
                return true;
            }
            case MSG_PLAY: {
                CacheInfo4 playUrl = (CacheInfo4) HandlerHook.getMessageObj(msg.obj);
                logDebug("_play");
                if (manager != null) {
                    // Config is applied before play so it is in place at start; the listener is
                    // told to start pulling only after play returns, on this thread.
                    applyPlayerConfig(playUrl);
                    manager.play();
                    logDebug("onStartPulling: ");
                    if (playerListener != null) {
                        playerListener.onStartPulling();
                    }
                }
                return true;
            }
            case MSG_SWITCH_RESOLUTION: {
                String resolution = (String) HandlerHook.getMessageObj(msg.obj);
                logDebug("_switchResolution: " + resolution);
                if (manager != null) {
                    // A failed switch is reported as null, so the listener sees either the
                    // requested resolution or null.
                    boolean result = manager.c0(resolution);
                    if (playerListener != null) {
                        playerListener.onResolutionSwitched(result ? resolution : null);
                    }
                }
                return true;
            }
            case MSG_PAUSE: {
                logDebug("_pause");
                if (manager != null) {
                    manager.pause();
                }
                return true;
            }
            case MSG_STOP: {
                logDebug("_stop");
                if (manager != null) {
                    // Clearing appliedConfig here means the next play applies the one-time block
                    // again.
                    appliedConfig = false;
                    manager.stop();
                }
                return true;
            }
            case MSG_RESET: {
                logDebug("_reset");
                if (manager != null) {
                    appliedConfig = false;
                    manager.k0();
                }
                return true;
            }
            case MSG_RELEASE: {
                logDebug("_release");
                if (manager != null) {
                    manager.release();
                }
                // The thread is released after the manager, so the teardown call runs on this
                // thread before it is quit or returned to the pool.
                releaseThread("_release");
                return true;
            }
            case MSG_RELEASE_ASYNC: {
                if (manager != null) {
                    manager.LJIIZILJ();
                }
                releaseThread("_releaseAsync");
                return true;
            }
            case MSG_SET_SURFACE: {
                Surface sur = (Surface) HandlerHook.getMessageObj(msg.obj);
                logDebug("_setSurface: " + sur);
                if (manager != null) {
                    manager.setSurface(sur);
                }
                return true;
            }
            case MSG_PREVIEW: {
                boolean isPreview = (boolean) HandlerHook.getMessageObj(msg.obj);
                logDebug("_setPreviewFlag: " + isPreview);
                if (manager != null) {
                    manager.C0(isPreview);
                }
                return true;
            }
            case MSG_MUTE: {
                logDebug("_mute");
                if (manager != null) {
                    manager.A0(true);
                }
                return true;
            }
            case MSG_UNMUTE: {
                logDebug("_unMute");
                if (manager != null) {
                    manager.A0(false);
                }
                return true;
            }
            case MSG_CONFIG_ENTER_METHOD_SUB_TAG: {
                String enterMethodSubTag = (String) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configEnterMethodSubTag: " + enterMethodSubTag);
                if (manager != null) {
                    manager.LIZ(141, enterMethodSubTag);
                }
                return true;
            }
            case MSG_SET_VIDEO_CONFIG: {
                RenderRotation rotation = (RenderRotation) HandlerHook.getMessageObj(msg.obj);
                logDebug("_setRenderRotation: " + rotation);
                if (manager != null) {
                    // Starts at rotation 0, so any rotation value without a case maps to 0.
                    LiveRotationLegacy liveRotationLegacy = LiveRotationLegacy.VeLivePlayerRotation0;
                    switch (rotation) {
                        case RenderRotation90:
                            liveRotationLegacy = LiveRotationLegacy.VeLivePlayerRotation90;
                            break;
                        case RenderRotation180:
                            liveRotationLegacy = LiveRotationLegacy.VeLivePlayerRotation180;
                            break;
                        case RenderRotation270:
                            liveRotationLegacy = LiveRotationLegacy.VeLivePlayerRotation270;
                            break;
                        default:
                            break;
                    }
                    manager.D0(liveRotationLegacy);
                }
                return true;
            }
            case MSG_ADD_SURFACE: {
                Object target = HandlerHook.getMessageObj(msg.obj);
                logDebug("_addSurface: " + target);
                if (manager != null) {
                    manager.LLJLL(target);
                }
                return true;
            }
            case MSG_SET_TARGET_SURFACE: {
                Object target = HandlerHook.getMessageObj(msg.obj);
                logDebug("_resetSurface: " + target);
                if (manager != null) {
                    manager.q0(target);
                }
                return true;
            }
            case MSG_CONFIG_RESOLUTION_DEGRADE: {
                boolean isAllow = (boolean) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configResolutionDegrade: " + isAllow);
                if (manager != null) {
                    manager.LJII(56, isAllow ? 1 : 0);
                }
                return true;
            }
            case MSG_CONFIG_BACKGROUND_STATUS: {
                boolean enter = (boolean) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configBackgroundStatus: " + enter);
                if (manager != null) {
                    manager.LJII(167, enter ? 1 : 0);
                }
                return true;
            }
            case MSG_CONFIG_BACKGROUND_MODE: {
                // Unboxes from Integer; the value sent must be an int, as setBackgroundMode sends.
                int mode = (int) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configBackgroundMode: " + mode);
                if (manager != null) {
                    manager.LJII(168, mode);
                }
                return true;
            }
            case MSG_CONFIG_PRE_PLAY_SHOW: {
                boolean preplay = (boolean) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configPrePlayShow: " + preplay);
                if (manager != null) {
                    manager.LJII(145, preplay ? 1 : 0);
                }
                return true;
            }
            case MSG_CONFIG_FAST_OPEN_TIMEOUT: {
                int timeout = (int) HandlerHook.getMessageObj(msg.obj);
                logDebug("_configLiveFastOpenDuration: " + timeout);
                if (manager != null) {
                    manager.v0(timeout);
                }
                return true;
            }
            case MSG_SET_STRING_OPTION: {
                Pair<String, String> pair = (Pair<String, String>) HandlerHook.getMessageObj(msg.obj);
                // setConfig's key arrives as the first value and its value as the second; the
                // second reuses the same resolution option as prepare-next.
                String enterFrom = pair.first;
                String resolution = pair.second;
                logDebug("setDataSource with streamData,  defaultResolution: " + resolution);
                if (manager != null) {
                    manager.F0(enterFrom);
                    if (!TextUtils.isEmpty(resolution)) {
                        manager.LIZ(43, resolution);
                    }
                }
                return true;
            }
            case MSG_SET_DISPLAY_OPTIONS: {
                MediaSource7 liveURL = (MediaSource7) HandlerHook.getMessageObj(msg.obj);
                logDebug("setDataSource with liveURL");
                if (manager != null) {
                    // Wraps the single url, backup url and params into a one-element array.
                    manager.B0(new PlayUrlSet[]{
                            new PlayUrlSet(liveURL.url,
                                    liveURL.backupUrl,
                                    liveURL.params)});
                }
                return true;
            }
            case MSG_SET_VOLUME: {
                Pair<Float, Float> pair = (Pair<Float, Float>) HandlerHook.getMessageObj(msg.obj);
                float leftVolume = pair.first;
                float rightVolume = pair.second;
                logDebug("_setVolume: " + leftVolume);
                if (manager != null) {
                    manager.L0(leftVolume);
                }
                return true;
            }
            case MSG_CONFIG_SR_SUPPORT_SCENE: {
                Pair<Boolean, Boolean> pair = (Pair<Boolean, Boolean>) HandlerHook.getMessageObj(msg.obj);
                boolean isRenderFirst = pair.first;
                boolean isRenderSkipped = pair.second;
                logDebug("_configSrSupportScene: " + isRenderFirst + ", " + isRenderSkipped);
                if (manager != null) {
                    // Each flag becomes its own int option, 1 for true and 0 for false.
                    manager.LJII(76, isRenderFirst ? 1 : 0);
                    manager.LJII(88, isRenderSkipped ? 1 : 0);
                }
                return true;
            }
            case MSG_OPEN_TEXTURE_RENDER: {
                logDebug("_dynamicOpenTextureRender");
                if (manager != null) {
                    manager.LLLLIL();
                }
                return true;
            }
            case MSG_CLOSE_TEXTURE_RENDER: {
                logDebug("_stopUseTextureRender");
                if (manager != null) {
                    manager.S0();
                }
                return true;
            }
            case MSG_SET_RADIO_MODE_ENABLE: {
                boolean disableVideoRender = (boolean) HandlerHook.getMessageObj(msg.obj);
                logDebug("_setRadioModeEnable: " + disableVideoRender);
                if (manager != null) {
                    PlayerLog.apiLog();
                    // Needs the player wrapper; without one the message is ignored.
                    if (manager.playerWrapper != null) {
                        LiveLoggerService logger = manager.LJIILLIIL;
                        // The logger field is changed, and LJLJJI called, only when the value
                        // differs, under the logger's I0 lock; the wrapper's int option is then
                        // set on every call.
                        logger.I0.lock();
                        if (logger.n5 != disableVideoRender) {
                            logger.n5 = disableVideoRender;
                            logger.LJLJJI();
                        }
                        logger.I0.unlock();
                        ((LivePlayerWrapperImpl) manager.playerWrapper).setIntOption(261, disableVideoRender ? 1 : 0);
                    }
                }
                return true;
            }
            case MSG_START_PRE_IO: {
                if (manager != null) {
                    PlayerLog.apiLog();
                    // One timestamp is used for every result recorded in this branch.
                    long currentTime = System.currentTimeMillis();
                    // An empty k2 records -20 and a manager state other than PREPARED records -21,
                    // both with the timestamp, and nothing is started.
                    if (TextUtils.isEmpty(manager.k2)) {
                        PlayerLog.apiError();
                        manager.LJIILLIIL.LJJIJIIJIL(-20, currentTime);
                        return true;
                    }
                    PlayerState11 state = manager.LLJ();
                    if (state != PlayerState11.PREPARED) {
                        PlayerLog.apiError();
                        manager.LJIILLIIL.LJJIJIIJIL(-21, currentTime);
                        return true;
                    }
                    // Stays -1 when the store is disabled, so -1 is recorded without starting
                    // pre-IO; the state moves to PREIO only for a result of 0 or more.
                    int ret = -1;
                    KeyValueStore12 store = EventReporter39.store;
                    String id = manager.k2;
                    if (store.enabled) {
                        ret = LiveIOManager.getInstance().startPreIO(id);
                        if (ret >= 0) {
                            manager.LLJI(PlayerState11.PREIO);
                        }
                    }
                    manager.LJIILLIIL.LJJIJIIJIL(ret, currentTime);
                    PlayerLog.apiLog();
                }
                return true;
            }
            case MSG_STOP_PRE_IO: {
                if (manager != null) {
                    PlayerLog.apiLog();
                    LiveLoggerService logger = manager.LJIILLIIL;
                    long currentTime = System.currentTimeMillis();
                    // The stop time is written to the logger's record first, so it is kept even
                    // when the checks below end the branch early.
                    PreIoRecord record = logger.D7;
                    if (record != null) {
                        record.stopTime = currentTime;
                    }
                    if (TextUtils.isEmpty(manager.k2)) {
                        PlayerLog.apiError();
                        return true;
                    }
                    PlayerState11 state = manager.LLJ();
                    // Stopping is attempted only from the PREIO state that a successful start
                    // sets; the stop result is not recorded anywhere.
                    if (state != PlayerState11.PREIO) {
                        PlayerLog.apiError();
                        return true;
                    }
                    int ret = -1;
                    KeyValueStore12 store = EventReporter39.store;
                    String id = manager.k2;
                    if (store.enabled) {
                        ret = LiveIOManager.getInstance().stopPreIO(id);
                    }
                    PlayerLog.apiLog();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public void onError(PlayerError error) {
        logDebug("onError: " + error);
        if (playerListener != null) {
            // Repackages the error's code, message, info and forbidden flag for the listener;
            // errors are dropped while no listener is bound.
            playerListener.onError(new DataSourceInfo(
                    error.code,
                    error.getMessage(),
                    error.info,
                    error.playForbidden));
        }
    }

    @Override
    public void onEvent(String type) {
    }

    @Override
    public void onEventJson(String type, JSONObject jsonObject) {
        if (playerListener != null) {
            playerListener.onEventJson(type, jsonObject);
        }
    }

    @Override
    public void onStatusJson(JSONObject jsonObject) {
        if (playerListener != null) {
            playerListener.onPlayerInfo(jsonObject);
        }
    }

    @Override
    public void onSurface(Surface opaque) {
        if (playerListener != null) {
            playerListener.onSurface(opaque);
        }
    }

    @Override
    public void onFirstFrame(boolean fromSDK) {
        logDebug("onFirstFrame: " + fromSDK);
        if (playerListener != null) {
            playerListener.onFirstFrame(fromSDK);
        }
    }

    @Override
    public void onAbrSwitch(String uri) {
        logDebug("onAbrSwitch: " + uri + " reason:" + 0);
        if (playerListener != null) {
            playerListener.onAbrSwitch(uri);
        }
    }

    @Override
    public void onNetworkState(NetworkState4 networkState) {
        if (playerListener != null) {
            playerListener.onNetworkState(networkState);
        }
    }

    @Override
    public void onStallStart() {
        logDebug("onStallStart");
        if (playerListener != null) {
            playerListener.onStallStart();
        }
    }

    @Override
    public void onStallEnd() {
        logDebug("onStallEnd");
        if (playerListener != null) {
            playerListener.onStallEnd();
        }
    }

    @Override
    public void onCompletion() {
        logDebug("onCompletion");
        if (playerListener != null) {
            playerListener.onCompletion();
        }
    }

    @Override
    public void onPrepared() {
        logDebug("onPrepared");
        if (playerListener != null) {
            playerListener.onPrepared();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        logDebug("onVideoSizeChanged: " + width + "x" + height);
        if (playerListener != null) {
            playerListener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onResolutionDegrade(String resolution) {
        logDebug("onResolutionDegrade: " + resolution);
        if (playerListener != null) {
            playerListener.onResolutionDegrade(resolution);
        }
    }

    public void logDebug(String s) {
        if (DebugLog.enabled) {
            // Appends this player's hash and the manager's hash (0 while none exists), so lines
            // from several players sharing a thread can be told apart.
            DebugLog.log("TTKLivePlayer2", s + " <===> ttk2 hash:" + hashCode()
                    + ", videoLiveManagerHash: " + (manager == null ? 0 : manager.hashCode()));
        }
    }

    @Override
    public boolean isNativePlayer() {
        // Copied to a local so the null check and the wrapper check use the same manager.
        VideoLiveManager manager = this.manager;
        if (manager == null) {
            return false;
        }
        // True only when a wrapper exists and its player is a PlayerStub.
        return manager.playerWrapper != null
                && ((LivePlayerWrapperImpl) manager.playerWrapper).player instanceof PlayerStub;
    }

    @Override
    public List<String> getDebugInfo() {
        return manager != null
                ? manager.w()
                : null;
    }

    @Override
    public void resetRender() {
        // Works directly on the calling thread and does nothing before the manager or its logger
        // exists.
        if (manager != null) {
            LiveLoggerService logger = manager.LJIILLIIL;
            if (logger != null) {
                logger.LLLFF = false;
            }
        }
    }
}
