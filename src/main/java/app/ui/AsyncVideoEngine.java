/*
 * Forwards almost every player call to engineThread as a runnable or lambda instead of running the
 * superclass logic directly. A few queries (isPrepared, isMute, getBufferedPercent,
 * handleDashSource) instead send a numbered request and read an int reply from a Parcel owned by
 * engineThread. The constructor builds engineThread's looper machinery from builder options: a
 * handler thread with its message handler, a callback handler on a second looper, two
 * ReentrantLocks and two Parcels. closeEngineLooperThread tears the handler side down again. The
 * static run* helpers and private super$ bridges let queued work reach the superclass
 * implementations inside trace sections.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;
import Y.ARunnableS19S0210000_23;
import Y.ARunnableS1S0200200_23;
import Y.ARunnableS26S1100000_23;
import Y.ARunnableS28S0201000_23;
import Y.ARunnableS2S0100002_23;
import Y.ARunnableS33S0101000_23;
import Y.ARunnableS36S0110000_23;
import Y.ARunnableS5S1101000_23;
import Y.ARunnableS63S0300000_23;
import Y.ARunnableS6S0111000_23;
import Y.ARunnableS6S2200000_23;
import Y.ARunnableS89S0200000_23;
import Y.ARunnableS9S0102000_23;
import Y.ARunnableS9S2100000_23;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.ttm.player.AudioProcessor;
import com.ss.ttm.player.TraitObject;
import com.ss.ttm.player.s;
import com.ss.ttvideoengine.TTVideoEngineLooperThread2;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import seek.SeekListener;

import errors.EngineErrorInfo;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class AsyncVideoEngine extends PlayerCore3 {

    /**
     * Created in the constructor for every instance. Its lock, list, handler and parcel fields are
     * assigned further down only when the looper is enabled; the query methods and
     * closeEngineLooperThread read them.
     */
    public final TTVideoEngineLooperThread2 engineThread;
    /**
     * Becomes true after onPrepared sends request 24, so later onPrepared calls skip it.
     */
    public boolean syncFrameSent;

    @Override
    public final void configure(int key, Resolution2 resolution) {
        // Both key and resolution are captured and handed to LJFF, the same entry the notify*
        // calls use, rather than LJ.
        engineThread.LJFF(new ARunnableS28S0201000_23(this, resolution, key, 1));
    }

    @Override
    public final void setFetchParams(FetchParams3 fetchParams) {
        engineThread.LJ(new ARunnableS89S0200000_23(fetchParams, this, 32));
    }

    @Override
    public final void setLooping(boolean looping) {
        engineThread.LJ(new ARunnableS36S0110000_23(this, looping, 2));
    }

    @Override
    public final void setDataSource(String str) {
        engineThread.LJ(new ARunnableS26S1100000_23(this, str, 8));
    }

    @Override
    public final void setPropertyByKey(String key, String property) {
        engineThread.LJ(new ARunnableS9S2100000_23(this, key, property, 3));
    }

    @Override
    public final void setSessionActive(boolean active) {
        // Does nothing until setLastBattleId holds a listener, such as the one seekTo stores.
        if (setLastBattleId == null) {
            return;
        }
        engineThread.LJFF(new ARunnableS36S0110000_23(this, active, 3));
    }

    @Override
    public final void setUnSupportSampleRates(int[] unSupportSampleRates) {
        // Skipped entirely while isSampleRateAvailable() is false.
        if (!isSampleRateAvailable()) {
            return;
        }
        engineThread.LJ(new ARunnableS89S0200000_23(unSupportSampleRates, this, 30));
    }

    @Override
    public final void setStringOption(int optionID, String optionValue) {
        engineThread.LJ(new ARunnableS5S1101000_23(this, optionID, optionValue, 2));
    }

    @Override
    public final void setIntOption(int optionID, int optionValue) {
        engineThread.LJ(new ARunnableS9S0102000_23(this, optionID, optionValue, 4));
    }

    @Override
    public final void setTraitObject(int key, TraitObject object) {
        // Only the object, cast to TraitParams, is captured; key is not passed on. An object of
        // another TraitObject type fails the cast here on the calling thread, before anything is
        // queued.
        engineThread.LJ(new ARunnableS28S0201000_23(this, (TraitParams) object, 0));
    }

    @Override
    public final void setVideoId(String videoID) {
        engineThread.LJ(new ARunnableS26S1100000_23(this, videoID, 9));
    }

    @Override
    public final void startEngine() {
        // These three flags are written on the calling thread before the work is queued, so the
        // caller sees them at once; release writes the same three values.
        seekCount.seekRequested = true;
        getTeamUsersInfoList = false;
        getCameraFacing = true;
        engineThread.LJ(new ARunnableS108S0100000_23(this, 81));
    }

    @Override
    public final boolean isPrepared() {
        TTVideoEngineLooperThread2 thread = engineThread;
        boolean z = true;
        // When LIZ(true) holds, the answer comes from request 156: the reply int is read from the
        // LIZLLL parcel, where 1 maps to true and any other value to false. Otherwise
        // isReadyForHooks4 answers locally without touching the parcel.
        if (thread.LIZ(true)) {
            engineThread.LJI(156, -1L, null);
            // setDataPosition(0) rewinds the shared parcel so readInt takes its first int rather
            // than continuing from wherever the cursor last stopped.
            engineThread.LIZLLL.setDataPosition(0);
            return engineThread.LIZLLL.readInt() != 1 ? false : z;
        }
        return isReadyForHooks4();
    }

    @Override
    public final void onSurfaceChanged() {
        engineThread.LJ(new ARunnableS108S0100000_23(this, 90));
    }

    @Override
    public final void setQualityMode(int mode, boolean value) {
        engineThread.LJ(new ARunnableS6S0111000_23(this, mode, value, 2));
    }

    @Override
    public final void setTagInfo(int type, String value) {
        engineThread.LJ(new ARunnableS5S1101000_23(this, type, value, 1));
    }

    @Override
    public final void closeEngineLooperThread() {
        // Superclass shutdown runs first; the looper side is torn down afterwards.
        super.closeEngineLooperThread();
        TTVideoEngineLooperThread2 thread = engineThread;
        thread.getClass();
        int index = OptimizerHelper.blackDenseRegionValue;
        TTVideoEngineLog.d("TTVideoEngineLooperThread", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" closeEngineLooperThread, handlerThread:").append(thread.LIZ).append(" ---TTVideoEnginePool")));
        // The constructor creates LIZJ only in its looper-enabled branch, so a null lock means
        // this engine has no looper state to release here.
        Lock lock = thread.LIZJ;
        if (lock != null) {
            ((ReentrantLock) lock).lock();
            // Each Condition registered in LJIIIIZZ is woken with signalAll before the list is
            // cleared, so a thread waiting on one is released rather than left blocked.
            List<Condition> list = thread.LJIIIIZZ;
            if (list != null && !((ArrayList) list).isEmpty()) {
                for (int i1  = 0; i1 < ((ArrayList) thread.LJIIIIZZ).size(); i1++) {
                    ListProtector.get(thread.LJIIIIZZ, i1).signalAll();
                }
                ((ArrayList) thread.LJIIIIZZ).clear();
            }
            Handler localHandler = thread.LIZIZ;
            if (localHandler != null) {
                // Passing null removes every pending callback and message, so work posted before
                // close and not yet run is dropped.
                localHandler.removeCallbacksAndMessages(null);
                Looper looper = thread.LIZIZ.getLooper();
                // A handler thread handed in from outside may be kept alive
                if (!thread.LJIIJ || !thread.LJIIJJI) {
                    // The looper is quit unless both LJIIJ (thread came from the handler_thread
                    // option) and LJIIJJI (handler_thread_not_allow_destroy non-zero) are set. For
                    // example, an external thread without the flag is still quit, and an
                    // internally created thread is always quit.
                    looper.quit();
                }
                // With LIZIZ cleared, a second close skips this handler block.
                thread.LIZIZ = null;
            }
            ((ReentrantLock) thread.LIZJ).unlock();
        }
    }

    @Override
    public final void setPlaybackParams(s params) {
        // The log line reads fields of params, so it runs only for non-null params; gameplayOption
        // is replaced even when params is null.
        if (params != null) {
            int index = OptimizerHelper.blackDenseRegionValue;
            TTVideoEngineLog.d("TTVideoEngine", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setPlaybackParams:").append(params).append(", speed:").append(params.LIZLLL).append(", pitch:").append(params.LIZJ)));
        }
        gameplayOption = params;
        engineThread.LJ(new ARunnableS89S0200000_23(params, this, 42));
    }

    @Override
    public final void setVolume(float left, float right) {
        engineThread.LJ(new ARunnableS2S0100002_23(this, left, right, 0));
    }

    @Override
    public final void setMultiURLs(String ckey, String keytype, String[] strarr) {
        engineThread.LJ(new ARunnableS6S2200000_23(this, ckey, keytype, strarr, 1));
    }

    /**
     * Returns getCurrentPosition2() when released or when LIZ(true) fails. Otherwise it sends
     * request 151 with renderMode2 as the long argument and returns the reply int, or -1 when LJI
     * reports false. Example: a successful request whose parcel holds 40 returns 40.
     */
    @Override
    public final int getBufferedPercent() {
        if (released || !engineThread.LIZ(true)) {
            return getCurrentPosition2();
        }
        if (engineThread.LJI(151, renderMode2, null)) {
            engineThread.LIZLLL.setDataPosition(0);
            return engineThread.LIZLLL.readInt();
        }
        return -1;
    }

    @Override
    public final void onFirstFrameDisplayed() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 88));
    }

    @Override
    public final void setDataSource(FileDescriptor fd, long offset, long length) {
        engineThread.LJ(new ARunnableS1S0200200_23(this, fd, offset, length, 0));
    }

    @Override
    public final void setSurfaceWithDelay(long delay, Surface surface, boolean surfaceVisibility) {
        // A null surface stamps surfaceClearedAt with wall-clock milliseconds before any routing,
        // whichever branch follows.
        if (surface == null) {
            surfaceClearedAt = System.currentTimeMillis();
        }

        try {
            // When LIZ(false) fails, a visible surface goes to EngineThreadPool with the given
            // delay, while an invisible one is applied at once through setSurface2 on the calling
            // thread.
            if (!engineThread.LIZ(false)) {
                if (surfaceVisibility) {
                    EngineThreadPool.addExecuteTaskSync(new ARunnableS89S0200000_23(surface, this, 40), delay);
                } else {
                    setSurface2(surface);
                }
            } else if (pendingCount > 0) {
                EngineThreadPool.addExecuteTaskSync(new ARunnableS89S0200000_23(surface, this, 38), delay);
            } else {
                // Request 54 carries the delay and surface. isAnchorPanel becomes 1 only when LJI
                // reports false and the surface is non-null; a null surface never sets it.
                if (!engineThread.LJI(54, delay, surface) && surface != null) {
                    isAnchorPanel = 1;
                }
            }
        } catch (TimeoutException ex) {
            // Any TimeoutException raised in the try block sets option 35001 to 1 on contentLayout
            // when it exists; contentLayout must then be a TTPlayerWrapper for the cast to
            // succeed.
            PlayerEngine mEngine = contentLayout;
            if (mEngine != null) {
                ((TTPlayerWrapper) mEngine).setIntOption(35001, 1);
            }
        }
    }

    @Override
    public final void pause() {
        engineThread.LJ(new ARunnableS108S0100000_23(this, 93));
    }

    @Override
    public final void setIsMute(boolean isMute) {
        engineThread.LJ(new ARunnableS36S0110000_23(this, isMute, 1));
    }

    @Override
    public final boolean isMute() {
        LoadState66 state = seekCount;
        // Uses the cached isRematch unless seekCount.state is 3 and either pendingLoad is set or
        // giftMode is 2. Example: state 3, pendingLoad false, giftMode 2 goes on to query; state
        // 3, pendingLoad false, giftMode 0 returns isRematch.
        if (state.state != 3 || (!state.pendingLoad && giftMode != 2)) {
            return isRematch;
        } else {
            TTVideoEngineLooperThread2 thread = engineThread;
            boolean z = true;
            // Request 155 replies through LIZLLL in the same way as isPrepared, 1 meaning muted;
            // without LIZ(true), isMutedLocal answers.
            if (thread.LIZ(true)) {
                engineThread.LJI(155, -1L, null);
                engineThread.LIZLLL.setDataPosition(0);
                return engineThread.LIZLLL.readInt() != 1 ? false : z;
            }
            return isMutedLocal();
        }
    }

    @Override
    public final void play() {
        engineThread.LJ(new ARunnableS108S0100000_23(this, 83));
    }

    @Override
    public final void prepare() {
        engineThread.LJ(new ARunnableS108S0100000_23(this, 91));
    }

    @Override
    public final void start() {
        engineThread.LJ(new ARunnableS108S0100000_23(this, 95));
    }

    @Override
    public final void release() {
        // Sets the same flag values as startEngine before queuing the release work.
        seekCount.seekRequested = true;
        getTeamUsersInfoList = false;
        getCameraFacing = true;
        engineThread.LJ(new ARunnableS108S0100000_23(this, 92));
    }

    @Override
    public final void onSurfaceDestroyed() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 89));
    }

    @Override
    public final void setSurface(Surface surface) {
        engineThread.LJ(new ARunnableS89S0200000_23(surface, this, 44));
    }

    @Override
    public final void handleUrlInfo(MediaInfo2 mediaInfo) {
        engineThread.LJ(new ARunnableS89S0200000_23(mediaInfo, this, 46));
    }

    @Override
    public final boolean handleDashSource(MediaInfo2 dashSource) {
        // Three paths. With LIZIZ() true and syncMode set, the caller blocks until the callback
        // side answers. With LIZIZ() true and no syncMode, message 411 is posted and false
        // returned at once. Otherwise only a DashSource is accepted, directly by
        // dashSourceHandler; any other MediaInfo2 gives false.
        if (engineThread.LIZIZ()) {
            if (syncMode) {
                TTVideoEngineLooperThread2 thread = engineThread;
                if (thread.LJ != null) {
                    // Waits until the callback handler has processed message 411 and written its result
                    HashMap map = new HashMap();
                    // The Condition comes from LJFF, so the await below must run while LJFF is
                    // held. await releases LJFF during the wait and reacquires it before
                    // returning, which is why the unlock sits in finally.
                    Condition condition = ((ReentrantLock) thread.LJFF).newCondition();
                    Message message = thread.LJ.obtainMessage(411, 0, 0);
                    // The handler receives a map with the source under paramObj and the condition
                    // to signal under msgCond.
                    map.put("paramObj", dashSource);
                    map.put("msgCond", condition);
                    try {
                        ((ReentrantLock) thread.LJFF).lock();
                        // LJII is raised just before sending and lowered once await returns
                        // normally, marking the time this thread is blocked.
                        thread.LJII = true;
                        message.obj = map;
                        message.sendToTarget();
                        condition.await();
                        thread.LJII = false;
                    } catch (InterruptedException e) {
                        // An interrupt is passed to ViewUtils5.handleException instead of being
                        // rethrown, and the lock is still released in finally.
                        ViewUtils5.handleException(e);
                    } finally {
                        ((ReentrantLock) thread.LJFF).unlock();
                    }
                }
                // The reply is read from the LJI parcel, not LIZLLL; 1 means the source was
                // accepted and any other int means false.
                engineThread.LJI.setDataPosition(0);
                return engineThread.LJI.readInt() == 1;
            } else {
                engineThread.LIZLLL(411, 0, 0, dashSource);
            }
        } else if (dashSource instanceof DashSource) {
            return dashSourceHandler.accept((DashSource) dashSource);
        }
        return false;
    }

    @Override
    public final void notifyUrlEvent(EngineErrorInfo engineErrorInfo) {
        engineThread.LJFF(new ARunnableS89S0200000_23(engineErrorInfo, this, 39));
    }

    @Override
    public final void notifyBuffering
            (int percentComplete) {
        engineThread.LJFF(new ARunnableS33S0101000_23(percentComplete, this, 11));
    }

    @Override
    public final void setEventListener(SourceInfoList eventHandler) {
        engineThread.LJ(new ARunnableS89S0200000_23(eventHandler, this, 33));
    }

    @Override
    public final void setExtraParams(Map map) {
        engineThread.LJFF(new ARunnableS89S0200000_23(map, this, 34));
    }

    @Override
    public final void setAudioProcessor(AudioProcessor audioProcessor) {
        // Only when PAGE_INDEX_BASE equals 1 is the processor queued; any other value calls the
        // superclass at once on the calling thread.
        if (PAGE_INDEX_BASE == 1) {
            engineThread.LJ(new ARunnableS89S0200000_23(audioProcessor, this, 35));
        } else {
            super.setAudioProcessor(audioProcessor);
        }
    }

    @Override
    public final void setSource(MediaInfo2 mediaInfo) {
        // A null media info is dropped without queuing anything.
        if (mediaInfo == null) {
            return;
        }
        engineThread.LJ(new ARunnableS89S0200000_23(mediaInfo, this, 31));
    }

    @Override
    public final void setDisplay(SurfaceHolder surfaceHolder, boolean attachBG) {
        // The lambda calls runSetDisplay with the holder and flag exactly as given.
        engineThread.LJ(() -> runSetDisplay(this, surfaceHolder, attachBG));
    }

    @Override
    public final void stop() {
        // The boolean from MethodIDManager.LJI(71891) is taken before queuing and decides whether
        // MethodIDManager.LJ() runs after the stop work has been handed over.
        boolean z = MethodIDManager.LJI(71891);
        engineThread.LJ(new ARunnableS108S0100000_23(this, 87));
        if (z) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final void notifyEngineDetached() {
        // With LIZIZ() true, message 406 is posted with seekCount.traceId as its payload;
        // otherwise fallbackEngine detaches engine directly on the calling thread.
        if (engineThread.LIZIZ()) {
            engineThread.LIZLLL(406, 0, 0, seekCount.traceId);
            return;
        }
        fallbackEngine.detachEngine(engine);
    }

    @Override
    public final void notifyStreamChanged() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 86));
    }

    @Override
    public final void notifyPrepared() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 84));
    }

    @Override
    public final void notifyCompletion() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 85));
    }

    @Override
    public final void notifyRenderStart() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 82));
    }

    @Override
    public final void notifyFirstAVSyncFrame() {
        engineThread.LJFF(new ARunnableS108S0100000_23(this, 96));
    }

    @Override
    public final void notifyEventCode(int event) {
        engineThread.LJFF(new ARunnableS33S0101000_23(event, this, 3));
    }

    @Override
    public final void setVideoUrl(String videoUrl) {
        engineThread.LJ(new ARunnableS26S1100000_23( this, videoUrl, 11));
    }

    /**
     * Recognised option keys are callback_looper, enable_looper, handler_thread and
     * handler_thread_not_allow_destroy; a null options map leaves every default in place. The
     * looper machinery is built only when SearchConfigFlags ends up true.
     */
    public AsyncVideoEngine(EngineBuilder engineBuilder) {
        super(engineBuilder);
        Map<String, Object> optMap = engineBuilder.options;
        engineThread = new TTVideoEngineLooperThread2(this);
        // Default comes from the config center, where any non-zero engine_enable_looper enables
        // the looper; an enable_looper entry in the options replaces that value and is cast to
        // Boolean.
        SearchConfigFlags = ConfigCenter2.instance.getInt(0, "engine_enable_looper") != 0;
        HandlerThread thread = null;
        Looper looper = null;
        if (optMap != null) {
            if (optMap.containsKey("callback_looper")) {
                // Caller-supplied looper for the callback handler; the entry must be an
                // android.os.Looper or the cast fails.
                looper = (Looper) optMap.get("callback_looper");
            }
            if (optMap.containsKey("enable_looper")) {
                SearchConfigFlags = (Boolean) optMap.get("enable_looper");
            }
        }
        if (SearchConfigFlags) {
            if (optMap != null) {
                if (optMap.containsKey("handler_thread")) {
                    thread = (HandlerThread) optMap.get("handler_thread");
                }
                if (optMap.containsKey("handler_thread_not_allow_destroy")) {
                    // Read as an Integer; any non-zero value sets LJIIJJI, which
                    // closeEngineLooperThread combines with LJIIJ before deciding whether to quit
                    // the looper.
                    engineThread.LJIIJJI = ((Integer) optMap.get("handler_thread_not_allow_destroy")) != 0;
                }
            }
            TTVideoEngineLooperThread2 mEngineLooperThread = engineThread;
            mEngineLooperThread.getClass();
            int index = OptimizerHelper.blackDenseRegionValue;
            EngineLogger.logInfo("TTVideoEngineLooperThread", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start, handlerThread:").append(thread)));
            TTVideoEngineLog.d("TTVideoEngineLooperThread", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" start, handlerThread:").append(thread).append(" ---TTVideoEnginePool")));
            // LIZJ and LJIIIIZZ are what closeEngineLooperThread locks and drains; LIZLLL is the
            // parcel read back by isPrepared, isMute and getBufferedPercent.
            mEngineLooperThread.LIZJ = new ReentrantLock();
            mEngineLooperThread.LJIIIIZZ = new ArrayList();
            mEngineLooperThread.LIZLLL = Parcel.obtain();
            // An external handler thread is reused and flagged with LJIIJ; without one, a new
            // thread named engineMsgLooper is created.
            if (thread != null) {
                mEngineLooperThread.LIZ = thread;
                mEngineLooperThread.LJIIJ = true;
            } else {
                mEngineLooperThread.LIZ = new HandlerThread("engineMsgLooper");
            }
            // HandlerThread.getLooper returns null until the thread is started, so a new thread or
            // an unstarted external one is started here, while an already running external thread
            // is left alone.
            if (mEngineLooperThread.LIZ.getLooper() == null) {
                mEngineLooperThread.LIZ.start();
            }
            // getLooper waits until the started thread has prepared its looper, so the message
            // handler binds to a live looper.
            mEngineLooperThread.LIZIZ = mEngineLooperThread.new MessageHandler(mEngineLooperThread.LJIIIZ, mEngineLooperThread.LIZ.getLooper());
            // A second lock and parcel serve the callback path: handleDashSource waits on a
            // Condition of LJFF and reads its answer from LJI.
            mEngineLooperThread.LJFF = new ReentrantLock();
            mEngineLooperThread.LJI = Parcel.obtain();
            // Callback looper order: the option value, then the constructing thread's looper, then
            // the main looper, so a constructor called from a plain background thread still gets a
            // valid looper.
            if (looper == null) {
                if (Looper.myLooper() == null) {
                    looper = Looper.getMainLooper();
                } else {
                    looper = Looper.myLooper();
                }
            }
            mEngineLooperThread.LJ = mEngineLooperThread.new MyMainLooperHandler(mEngineLooperThread.LJIIIZ, looper);
            EngineLogger.logInfo("TTVideoEngineLooperThread", "enable engine looper thread");
        }
    }

    @Override
    public final void setSurfaceSize(int widthPixels, int heightPixels) {
        engineThread.LJFF(new ARunnableS9S0102000_23(this, widthPixels, heightPixels, 5));
    }

    @Override
    public final void notifyBufferStart(int needPreloadSize, int preBufferStart, int bufferStartAction) {
        // needPreloadSize and preBufferStart ride as the two int arguments of message 415, while
        // bufferStartAction and the trace id travel in a map under bufferStartAction and traceid.
        if (engineThread.LIZIZ()) {
            HashMap map = new HashMap();
            map.put("bufferStartAction", bufferStartAction);
            map.put("traceid", seekCount.traceId);
            engineThread.LIZLLL(415, needPreloadSize, preBufferStart, map);
            return;
        }
        // Without LIZIZ() the same three values go to fallbackEngine unchanged.
        fallbackEngine.dispatchBufferStart(needPreloadSize, preBufferStart, bufferStartAction);
    }

    @Override
    public final void notifyPlaybackEvent(PlaybackCommand playbackCommand) {
        engineThread.LJFF(new ARunnableS89S0200000_23(playbackCommand, this, 37));
    }

    @Override
    public final void notifyPlayStart(int fromStatus) {
        engineThread.LJFF(new ARunnableS33S0101000_23(fromStatus, this, 4));
    }

    @Override
    public final void notifyVideoInfo(EngineErrorInfo engineErrorInfo) {
        engineThread.LJFF(new ARunnableS89S0200000_23(engineErrorInfo, this, 41));
    }

    @Override
    public final void seekTo(int msec, SeekListener listener) {
        int index = OptimizerHelper.blackDenseRegionValue;
        EngineLogger.logInfo("TTVideoEngine", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("seek to time:").append(msec)));
        setLastBattleId = listener;
        // When contentLayout exists and seekCount.seekable is set, progress jumps to msec right
        // away on the calling thread, before the seek itself is queued.
        if (contentLayout != null && seekCount.seekable) {
            updateProgress(msec, false);
        }
        engineThread.LJ(new ARunnableS33S0101000_23(msec, this, 7));
    }

    @Override
    public final void setResolutionInfo(Resolution2 resolution, Map<Integer, String> bitrateInfo) {
        engineThread.LJ(new ARunnableS63S0300000_23(bitrateInfo, this, resolution, 7));
    }

    @Override
    public final void setDisplaySize(int width, int height) {
        engineThread.LJFF(new ARunnableS9S0102000_23(this, width, height, 6));
    }

    @Override
    public final void setDashAdapterSource(MediaInfo2 dashSource) {
        // Ignored while dashSourceHandler is null.
        if (dashSourceHandler == null) {
            return;
        }
        engineThread.LJFF(new ARunnableS89S0200000_23(dashSource, this, 36));
    }

    @Override
    public final void sendMessage(PlayerMessage playerMessage, boolean newRender) {
        // Dropped when analyticsLogger is null. With LIZIZ() true, newRender chooses LIZLLL with
        // 412 and zero int arguments, otherwise LIZJ with 412; without LIZIZ() the message goes
        // straight to analyticsLogger.
        if (analyticsLogger == null) {
            return;
        }
        if (engineThread.LIZIZ()) {
            if (newRender) {
                engineThread.LIZLLL(412, 0, 0, playerMessage);
            } else {
                engineThread.LIZJ(412, playerMessage);
            }
        } else {
            analyticsLogger.logMessage(playerMessage);
        }
    }

    @Override
    public final void setBufferLimit(int bufferLimit) {
        engineThread.LJFF(new ARunnableS33S0101000_23(bufferLimit, this, 6));
    }

    @Override
    public final void setLongOption(int key, long longOption) {
        // Built as a lambda around super$setLongOption instead of a run* helper; the trace section
        // opens and closes inside the lambda, so it covers only the superclass call.
        engineThread.LJ(() -> {
            TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setLongOption$1L");
            super$setLongOption(key, longOption);
            TraceHelper.end("TTVideoEngineAsyncImpl@8424.setLongOption$1L");
        });
    }

    @Override
    public final void onFrameRendered(int what) {
        engineThread.LJFF(new ARunnableS33S0101000_23(what, this, 5));
        // startMetrics runs on the calling thread right after queuing, not inside the queued work.
        startMetrics();
    }

    @Override
    public final void onPlaybackStatus(int status) {
        engineThread.LJFF(new ARunnableS33S0101000_23(status, this, 12));
    }

    @Override
    public final void onPrepared(AudioPlayer4 controller) {
        super.onPrepared(controller);
        // Request 24 is sent at most once per instance: only once ready is true, and syncFrameSent
        // is set after the first send, with nothing in this class clearing it.
        if (ready && !syncFrameSent) {
            engineThread.LIZJ(24, null);
            syncFrameSent = true;
        }
    }

    @Override
    public final void setLoaderParams(int loaderID, long keyboard, long bigHead, Map<Integer, String> cryptData) {
        // EngineRunnable carries all four loader arguments, including the cryptData map, to LJFF.
        engineThread.LJFF(new EngineRunnable(this, loaderID, keyboard, bigHead, cryptData));
    }

    @Override
    public final void parseDNSComplete(String cacheKey) {
        engineThread.LJ(new ARunnableS26S1100000_23( this, cacheKey, 10));
    }

    // Entry points run on the engine thread; each wraps the superclass call in a trace section.

    public static void runStart(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.start$1L");
        engine.super$start();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.start$1L");
    }

    public static void runPrepare(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.prepare$1L");
        engine.super$prepare();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.prepare$1L");
    }

    public static void runRelease(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.release$1L");
        engine.super$release();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.release$1L");
    }

    public static void runStop(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.stop$1L");
        engine.super$stop();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.stop$1L");
    }

    public static void runPlay(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.play$1L");
        engine.super$play();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.play$1L");
    }

    public static void runOnSurfaceChanged(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.forceDraw$1L");
        engine.super$onSurfaceChanged();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.forceDraw$1L");
    }

    public static void runPause(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.pause$1L");
        engine.super$pause();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.pause$1L");
    }

    public static void runNotifyFirstAVSyncFrame(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.notifyFirstAVSyncFrame$1L");
        engine.super$notifyFirstAVSyncFrame();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.notifyFirstAVSyncFrame$1L");
    }

    public static void runStartEngine(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.releaseAsync$1L");
        engine.super$startEngine();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.releaseAsync$1L");
    }

    public static void runOnSurfaceDestroyed(AsyncVideoEngine engine) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.notifySecondFrame$1L");
        engine.super$onSurfaceDestroyed();
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.notifySecondFrame$1L");
    }

    public static void runNotifyBuffering(AsyncVideoEngine engine, int percentComplete) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.notifyLoadStateChanged$1L");
        engine.super$notifyBuffering(percentComplete);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.notifyLoadStateChanged$1L");
    }

    public static void runSetSource(AsyncVideoEngine engine, MediaInfo2 mediaInfo) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setVideoModel$1L");
        engine.super$setSource(mediaInfo);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setVideoModel$1L");
    }

    public static void runSetVideoUrl(AsyncVideoEngine engine, String videoUrl) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setLocalURL$1L");
        engine.super$setVideoUrl(videoUrl);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setLocalURL$1L");
    }

    public static void runSetVideoId(AsyncVideoEngine engine, String videoID) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setVideoID$1L");
        engine.super$setVideoId(videoID);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setVideoID$1L");
    }

    public static void runSetDataSource(AsyncVideoEngine engine, String str) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setDirectURL$1L");
        engine.super$setDataSource(str);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setDirectURL$1L");
    }

    public static void runSetUnSupportSampleRates(AsyncVideoEngine engine, int[] unSupportSampleRates) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setUnSupportSampleRates$1L");
        engine.super$setUnSupportSampleRates(unSupportSampleRates);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setUnSupportSampleRates$1L");
    }

    public static void runSetAudioProcessor(AsyncVideoEngine engine, AudioProcessor audioProcessor) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setAudioProcessor$1L");
        engine.super$setAudioProcessor(audioProcessor);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setAudioProcessor$1L");
    }

    public static void runParseDNSComplete(AsyncVideoEngine engine, String cacheKey) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424._parseDNSComplete$1L");
        engine.super$parseDNSComplete(cacheKey);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424._parseDNSComplete$1L");
    }

    public static void runSetSurface(AsyncVideoEngine engine, Surface surface) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setSurface$1L");
        engine.super$setSurface(surface);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setSurface$1L");
    }

    public static void runSetLooping(AsyncVideoEngine engine, boolean looping) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setLooping$1L");
        engine.super$setLooping(looping);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setLooping$1L");
    }

    public static void runSetIsMute(AsyncVideoEngine engine, boolean isMute) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setIsMute$1L");
        engine.super$setIsMute(isMute);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setIsMute$1L");
    }

    public static void runHandleUrlInfo(AsyncVideoEngine engine, MediaInfo2 mediaInfo) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424._parseIPAddress$1L");
        engine.super$handleUrlInfo(mediaInfo);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424._parseIPAddress$1L");
    }

    public static void runSetDisplay(AsyncVideoEngine engine, SurfaceHolder surfaceHolder, boolean attachBG) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setSurfaceHolder$1L");
        engine.super$setDisplay(surfaceHolder, attachBG);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setSurfaceHolder$1L");
    }

    public static void runSetTagInfo(AsyncVideoEngine engine, int type, String value) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setPlayAPIVersion$1L");
        engine.super$setTagInfo(type, value);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setPlayAPIVersion$1L");
    }

    public static void runSetPropertyByKey(AsyncVideoEngine engine, String key, String property) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setCustomHeader$1L");
        engine.super$setPropertyByKey(key, property);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setCustomHeader$1L");
    }

    /**
     * Takes the boolean before the int and passes them to the superclass in its own order, mode
     * then value.
     */
    public static void runSetQualityMode(AsyncVideoEngine engine, boolean value, int mode) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setAsyncInit$1L");
        engine.super$setQualityMode(mode, value);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setAsyncInit$1L");
    }

    public static void runSetStringOption(AsyncVideoEngine engine, int optionID, String optionValue) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setStringOption$1L");
        engine.super$setStringOption(optionID, optionValue);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setStringOption$1L");
    }

    public static void runSetVolume(AsyncVideoEngine engine, float left, float right) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setVolume$1L");
        engine.super$setVolume(left, right);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setVolume$1L");
    }

    public static void runSetIntOption(AsyncVideoEngine engine, int optionID, int optionValue) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setIntOption$1L");
        engine.super$setIntOption(optionID, optionValue);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setIntOption$1L");
    }

    public static void runSetTraitObject(AsyncVideoEngine engine, int key, TraitObject object) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setTraitObject$1L");
        engine.super$setTraitObject(key, object);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setTraitObject$1L");
    }

    /**
     * File descriptor overload; offset and length pass through unchanged.
     */
    public static void runSetDataSource(AsyncVideoEngine engine, FileDescriptor fd, long offset, long length) {
        TraceHelper.begin("TTVideoEngineAsyncImpl@8424.setDataSource$1L");
        engine.super$setDataSource(fd, offset, length);
        TraceHelper.end("TTVideoEngineAsyncImpl@8424.setDataSource$1L");
    }

    /**
     * Java allows super.method() only on this inside an instance method, so the static run*
     * helpers and lambdas reach the base behaviour through these private bridges; calling the
     * public overrides instead would queue the work again.
     */
    private void super$start() {
        super.start();
    }

    private void super$prepare() {
        super.prepare();
    }

    private void super$release() {
        super.release();
    }

    private void super$stop() {
        super.stop();
    }

    private void super$play() {
        super.play();
    }

    private void super$onSurfaceChanged() {
        super.onSurfaceChanged();
    }

    private void super$pause() {
        super.pause();
    }

    private void super$notifyFirstAVSyncFrame() {
        super.notifyFirstAVSyncFrame();
    }

    private void super$startEngine() {
        super.startEngine();
    }

    private void super$onSurfaceDestroyed() {
        super.onSurfaceDestroyed();
    }

    private void super$notifyBuffering(int percentComplete) {
        super.notifyBuffering(percentComplete);
    }

    private void super$setSource(MediaInfo2 mediaInfo) {
        super.setSource(mediaInfo);
    }

    private void super$setVideoUrl(String videoUrl) {
        super.setVideoUrl(videoUrl);
    }

    private void super$setVideoId(String videoID) {
        super.setVideoId(videoID);
    }

    private void super$setDataSource(String str) {
        super.setDataSource(str);
    }

    private void super$setUnSupportSampleRates(int[] unSupportSampleRates) {
        super.setUnSupportSampleRates(unSupportSampleRates);
    }

    private void super$setAudioProcessor(AudioProcessor audioProcessor) {
        super.setAudioProcessor(audioProcessor);
    }

    private void super$parseDNSComplete(String cacheKey) {
        super.parseDNSComplete(cacheKey);
    }

    private void super$setSurface(Surface surface) {
        super.setSurface(surface);
    }

    private void super$setLooping(boolean looping) {
        super.setLooping(looping);
    }

    private void super$setIsMute(boolean isMute) {
        super.setIsMute(isMute);
    }

    private void super$handleUrlInfo(MediaInfo2 mediaInfo) {
        super.handleUrlInfo(mediaInfo);
    }

    /**
     * Used only by the setLongOption lambda, which has no run* helper.
     */
    private void super$setLongOption(int key, long longOption) {
        super.setLongOption(key, longOption);
    }

    private void super$setDisplay(SurfaceHolder surfaceHolder, boolean attachBG) {
        super.setDisplay(surfaceHolder, attachBG);
    }

    private void super$setTagInfo(int type, String value) {
        super.setTagInfo(type, value);
    }

    private void super$setPropertyByKey(String key, String property) {
        super.setPropertyByKey(key, property);
    }

    private void super$setQualityMode(int mode, boolean value) {
        super.setQualityMode(mode, value);
    }

    private void super$setStringOption(int optionID, String optionValue) {
        super.setStringOption(optionID, optionValue);
    }

    private void super$setVolume(float left, float right) {
        super.setVolume(left, right);
    }

    private void super$setIntOption(int optionID, int optionValue) {
        super.setIntOption(optionID, optionValue);
    }

    private void super$setTraitObject(int key, TraitObject object) {
        super.setTraitObject(key, object);
    }

    private void super$setDataSource(FileDescriptor fd, long offset, long length) {
        super.setDataSource(fd, offset, length);
    }
}
