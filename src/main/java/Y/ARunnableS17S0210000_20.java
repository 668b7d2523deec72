/*
 * Runs one of twelve deferred tasks, chosen by taskIndex: a lazy resource-package update check,
 * camera control calls, live pusher creation, start and loudness calls, setting effect mix
 * parameters, forwarding or buffering transport packets, and releasing an input video track. Each
 * task reads the same three fields, target, payload and a boolean flag, and casts them to its own
 * types, so the creator must match the index with the argument types. Most tasks are bracketed by
 * TraceLogger begin and end calls. Some also swallow throwables that ExceptionFilter deems
 * ignorable, while tasks 6 to 9 let every throwable propagate.
 */
package Y;

import X.EffectMixParams;
import X.ExceptionFilter;
import X.GeckoLogger;
import X.InputVideoStream;
import X.InteractMixManager;
import X.LazyPackageRegistry;
import X.LivePusherWrapper;
import X.LiveStreamRegistry;
import X.LogUploader;
import X.PerfTrace;
import X.RecorderManager;
import X.StreamSettings;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.forest.Forest;
import com.bytedance.forest.chain.fetchers.GeckoXAdapter;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.TECameraServer;
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream;
import com.ss.ttlivestreamer.core.engine.MediaTrack;
import com.ss.ttlivestreamer.core.engine.Transport;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ARunnableS17S0210000_20 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int taskIndex;
    /**
     * Meaning depends on the task: allow a fallback lazy update, the camera setting value,
     * flush-and-send versus buffer, or release the track after removing it.
     */
    public boolean flag;
    /**
     * Forest, TECameraCapture, LivePusherWrapper, EffectMixParams, Transport.Packet or
     * InputVideoStream, depending on taskIndex.
     */
    public Object target;
    /**
     * Options map, TECameraServer, StreamSettings, String array, one-element int array,
     * InteractMixManager, RecorderManager or LiveStreamRegistry, depending on taskIndex.
     */
    public Object payload;

    public ARunnableS17S0210000_20(Object target, Object payload, boolean flag, int taskIndex) {
        this.taskIndex = taskIndex;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }

    public final void checkLazyUpdate() {
        GeckoLogger geckoLogger = GeckoLogger.INSTANCE;
        GeckoLogger.log(geckoLogger, "GeckoXAdapter", "postDelayed to check LazyUpdateManager");
        // The registry map may be null. That case and an empty map both go down the fallback
        // branch.
        Map<String, UpdatePackage> lazyPackages = LazyPackageRegistry.lazyPackages;
        Collection<UpdatePackage> values = lazyPackages != null ? ((ConcurrentHashMap<String, UpdatePackage>) lazyPackages).values() : null;
        if (values != null && !values.isEmpty()) {
            // When packages are waiting, they are checked against the payload options using the
            // Forest in target.
            GeckoXAdapter.Companion.checkUpdate(values, (Map) this.payload, (Forest) this.target);
        } else {
            GeckoLogger.log(geckoLogger, "GeckoXAdapter", "lazyPackages is empty");
            // With nothing pending, a fresh lazy update is started only when flag is set, and it
            // is passed false.
            if (this.flag) {
                GeckoXAdapter.Companion.lazyUpdate((Forest) this.target, (Map) this.payload, false);
            }
        }
    }

    public final void queueTransportPacket() {
        // With flag set, every buffered packet is sent in arrival order before the new one, e.g.
        // pending [A, B] plus target C sends A, B, C and leaves the buffer empty.
        if (this.flag) {
            while (!((RecorderManager) this.payload).pendingBuffers.isEmpty()) {
                ((RecorderManager) this.payload).sendFrame(ListProtector.remove(((RecorderManager) this.payload).pendingBuffers, 0));
            }
            ((RecorderManager) this.payload).sendFrame((Transport.Packet) this.target);
            return;
        }
        ((RecorderManager) this.payload).pendingBuffers.add((Transport.Packet) this.target);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskIndex) {
            case 0:
                TraceLogger.begin("GeckoXAdapter$Companion@40d5.lazyUpdate$1");
                try {
                    checkLazyUpdate();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("GeckoXAdapter$Companion@40d5.lazyUpdate$1");
                return;
            case 1:
                TraceLogger.begin("TECameraServer@d252.setAutoFocusLock$1");
                // Tasks 1, 3, 4 and 5 forward the capture and flag to the matching TECameraServer
                // setter on the thread running this Runnable.
                try {
                    ((TECameraServer) this.payload).setAutoFocusLock((TECameraCapture) this.target, this.flag);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("TECameraServer@d252.setAutoFocusLock$1");
                return;
            case 2:
                TraceLogger.begin("TECameraServer@d252.stop$1");
                try {
                    PerfTrace.beginSection("TECameraServer-post-stop");
                    ((TECameraServer) this.payload).stop((TECameraCapture) this.target, this.flag);
                    // The client condition is opened only after stop has returned, and only when
                    // flag is set.
                    if (this.flag) {
                        ((TECameraServer) this.payload).mCameraClientCondition.open();
                    }
                    // The perf section is closed only on normal completion. When a throwable is
                    // swallowed, the section stays open.
                    PerfTrace.endSection();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("TECameraServer@d252.stop$1");
                return;
            case 3:
                TraceLogger.begin("TECameraServer@d252.toggleTorch$1");
                try {
                    ((TECameraServer) this.payload).toggleTorch((TECameraCapture) this.target, this.flag);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("TECameraServer@d252.toggleTorch$1");
                return;
            case 4:
                TraceLogger.begin("TECameraServer@d252.enableMulticamZoom$1");
                try {
                    ((TECameraServer) this.payload).enableMulticamZoom((TECameraCapture) this.target, this.flag);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("TECameraServer@d252.enableMulticamZoom$1");
                return;
            case 5:
                TraceLogger.begin("TECameraServer@d252.setAutoExposureLock$1");
                try {
                    ((TECameraServer) this.payload).setAutoExposureLock((TECameraCapture) this.target, this.flag);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("TECameraServer@d252.setAutoExposureLock$1");
                return;
            case 6:
                TraceLogger.begin("VeLivePusherWrapper@9eaa.createLivePusher$1L");
                // Tasks 6 to 9 have no try/catch, so any throwable leaves the trace section
                // unclosed.
                LivePusherWrapper createWrapper = (LivePusherWrapper) this.target;
                StreamSettings streamSettings = (StreamSettings) this.payload;
                boolean isNoRoomUrlCheckFail = this.flag;
                // Calls are serialized on the wrapper only when the push base asks for it
                if (createWrapper.pushSession.engine.mPushBase.needSyncCall()) {
                    synchronized (createWrapper) {
                        createWrapper.pusher = createWrapper.buildPusher(createWrapper.pushSession, streamSettings, isNoRoomUrlCheckFail);
                    }
                } else {
                    createWrapper.pusher = createWrapper.buildPusher(createWrapper.pushSession, streamSettings, isNoRoomUrlCheckFail);
                }
                LogUploader eventLogger = createWrapper.eventLogger;
                if (eventLogger != null) {
                    // The log line records the resulting pusher, which may be null, together with
                    // the flag.
                    eventLogger.logEvent("pusher_api_call", "createLivePusher", "", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createLivePusher end, pusher-->").append(createWrapper.pusher).append(", isNoRoomUrlCheckFail-->").append(isNoRoomUrlCheckFail)));
                }
                TraceLogger.end("VeLivePusherWrapper@9eaa.createLivePusher$1L");
                return;
            case 7:
                TraceLogger.begin("VeLivePusherWrapper@9eaa.startPush$2L");
                LivePusherWrapper startWrapper = (LivePusherWrapper) this.target;
                String[] params = (String[]) this.payload;
                boolean startFlag = this.flag;
                // Uses the same conditional locking as task 6, with flag passed first and the
                // string parameters second.
                if (startWrapper.pushSession.engine.mPushBase.needSyncCall()) {
                    synchronized (startWrapper) {
                        startWrapper.startPush(startFlag, params);
                    }
                } else {
                    startWrapper.startPush(startFlag, params);
                }
                TraceLogger.end("VeLivePusherWrapper@9eaa.startPush$2L");
                return;
            case 8:
                TraceLogger.begin("VeLivePusherWrapper@9eaa.enableCalculateAudioLoudness$1L");
                LivePusherWrapper loudnessWrapper = (LivePusherWrapper) this.target;
                int[] result = (int[]) this.payload;
                boolean enable = this.flag;
                // The one-element array carries the return value out of run(). It gets 0 when no
                // pusher exists yet, and the array must have at least one element.
                result[0] = loudnessWrapper.pusher != null ? loudnessWrapper.pusher.enableCalculateAudioLoudness(enable) : 0;
                TraceLogger.end("VeLivePusherWrapper@9eaa.enableCalculateAudioLoudness$1L");
                return;
            case 9:
                boolean forceMix = this.flag;
                EffectMixParams effectMixParams = (EffectMixParams) this.target;
                InteractMixManager interactMixManager = (InteractMixManager) this.payload;
                TraceLogger.begin("InteractMixManager@3e6d.forceEffectMix$1L");
                // Logged at level 4 before the manager fields are overwritten.
                AVLog.logKibana(4, "InteractMixManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("forceEffectMix() called with: boolean = ").append(forceMix).append(", params = ").append(effectMixParams)), null);
                // Both fields are set with no lock or check, so the last task to run decides the
                // mix mode and parameters.
                interactMixManager.singleView = forceMix;
                interactMixManager.mixParams = effectMixParams;
                TraceLogger.end("InteractMixManager@3e6d.forceEffectMix$1L");
                return;
            case 10:
                TraceLogger.begin("RecorderManager@dfee.receiverPacket$1");
                try {
                    queueTransportPacket();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("RecorderManager@dfee.receiverPacket$1");
                return;
            case 11:
                TraceLogger.begin("LiveStream@24e7.createInputVideoStream$1$releaseInputStream$1");
                try {
                    // Nothing happens when the input stream has no track or the controller has no
                    // encode stream.
                    MediaTrack mediaTrack = ((InputVideoStream) this.target).track;
                    if (mediaTrack != null) {
                        MediaEncodeStream mediaStream = ((LiveStreamRegistry) this.payload).controller.mediaEncodeStream;
                        if (mediaStream != null) {
                            mediaStream.removeTrack(mediaTrack);
                            // The track is always removed from the encode stream first, and it is
                            // released only when flag is set, so a kept track can be added again.
                            if (this.flag) {
                                mediaTrack.release();
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("LiveStream@24e7.createInputVideoStream$1$releaseInputStream$1");
                return;
            default:
                return;
        }
    }
}
