/*
 * Runs one of twenty bodies picked by an integer variant: variant 0 builds music wave beans for a
 * list of paths and durations, and variants 1 to 19 each query or drive the voice cloning engine
 * singleton and report the outcome to a bridge completion callback. The two untyped fields carry
 * the inputs. For variant 0 they are a list of path strings and a list of durations. For every
 * other variant they are the bridge method object, which supplies the container ID, and the
 * CompletionBlock. Each engine handler takes an engine result, copies its code and any extra
 * payload into models created for that container, then calls success when the code equals 0 and
 * failure otherwise, and returns Unit.
 */
package Y;

import X.BridgeCallbacks;
import X.BridgeSdkContext;
import X.CollectionSizeUtils;
import X.ModelFactory;
import X.MusicWaveManager;
import X.SpeakerInfoModel;
import X.TextStateModel;
import X.TraceLogger;
import X.VoiceCloningBridgeMethod;
import X.VopEngineManager;
import X.VopEngineResult;
import X.VopRecordStatusModel;
import X.VopRecordingStatus;
import X.VopResultModel;
import X.VopSpeakerInfo;
import X.VopTextState;
import X.ZipUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callable whose body is chosen by {@code variant}: either fetching music wave data
 * or running one of the voice cloning bridge handlers.
 */
public class VoiceCloningCallable implements Callable {
    /**
     * Selects the body in call() and is fixed at construction; values 0 to 19 map to bodies, and
     * any other value makes call() return null.
     */
    public final int variant;
    /**
     * Untyped first input: a List of music path strings for variant 0, and the
     * VoiceCloningBridgeMethod whose IBridgeSdkContext supplies the container ID for every other
     * variant. A wrong type fails with ClassCastException only when call() runs.
     */
    public Object first;
    /**
     * Untyped second input: a List of Number durations, paired by position with first, for variant
     * 0; the CompletionBlock that receives the result model for every other variant.
     */
    public Object second;

    /**
     * Stores the inputs without checking them; the parameter order is first, second, then variant.
     */
    public VoiceCloningCallable(Object obj, Object obj2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        // The handler number does not match the variant: variants 1 to 11 run handle10 to handle20
        // and variants 12 to 19 run handle2 to handle9, so variant 1 runs handle10 and variant 12
        // runs handle2. Any code that builds instances must use these numbers, so keep the table
        // in step when adding or moving a case.
        switch (this.variant) {
            case 0:
                return fetchMultiMusicWaveBeans(this);
            case 1:
                return handle10(this);
            case 2:
                return handle11(this);
            case 3:
                return handle12(this);
            case 4:
                return handle13(this);
            case 5:
                return handle14(this);
            case 6:
                return handle15(this);
            case 7:
                return handle16(this);
            case 8:
                return handle17(this);
            case 9:
                return handle18(this);
            case 10:
                return handle19(this);
            case 11:
                return handle20(this);
            case 12:
                return handle2(this);
            case 13:
                return handle3(this);
            case 14:
                return handle4(this);
            case 15:
                return handle5OnResult(this);
            case 16:
                return handle6(this);
            case 17:
                return handle7(this);
            case 18:
                return handle8(this);
            case 19:
                return handle9(this);
            // Unknown variants do nothing and yield null rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Returns the wave bean list for paths paired by position with durations, using a cached list
     * when one exists and otherwise building one bean per pair in pair order. The computed list is
     * returned but not stored anywhere by this method.
     */
    public static final Object fetchMultiMusicWaveBeans(VoiceCloningCallable callable) {
        // Opens a trace section that the matching end call at the bottom closes under the same
        // label.
        TraceLogger.begin("MusicWaveDataFetcher@f064.getMultiMusicWaveBeanAsync$1");
        List paths = (List) callable.first;
        List durations = (List) callable.second;
        // The getClass() call has no effect on the result; the lookup itself is the static call
        // below.
        MusicWaveManager.INSTANCE.getClass();
        List waveBeans = MusicWaveManager.getCachedMultiWaveBeans(paths, durations);
        // A non-null cached list is returned as is and skips every per-path service call below.
        if (waveBeans == null) {
            List pairs = ZipUtils.zipPairs(paths, durations);
            // Presized from the pair count through sizeOrDefault, with 10 passed as its fallback
            // argument.
            ArrayList arrayList = new ArrayList(CollectionSizeUtils.sizeOrDefault(pairs, 10));
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                String str = (String) pair.getFirst();
                // Durations may arrive as any Number and are narrowed with intValue(), so
                // fractional values are truncated.
                int duration = ((Number) pair.getSecond()).intValue();
                // Queried once per path; its value chooses which branch below builds the bean.
                int musicDuration = ServiceManager.get().getService(IExternalService.class).abilityService().infoService().getMusicDuration(str);
                MusicWaveBean musicWaveBean;
                // A result of -1 or lower gets a default bean built from the raw duration, even
                // when that is 0 or negative, and this is the only branch that skips replaceNaN.
                if (musicDuration <= -1) {
                    musicWaveBean = MusicWaveManager.createDefaultWaveBean(duration);
                } else {
                    // Non-positive durations fall back to 2000 ms for the wave request only
                    int waveLength = duration <= 0 ? 2000 : duration;
                    // Tracks longer than 90000 skip wave extraction and get a default bean, while
                    // exactly 90000 still goes to extraction. Example: duration 0 with
                    // musicDuration 120000 gives a default bean built with 0, not 2000, because
                    // waveLength is only passed to getMusicWaveData.
                    if (musicDuration > 90000) {
                        musicWaveBean = MusicWaveManager.createDefaultWaveBean(duration);
                    } else {
                        // Extracts wave data from offset 0 to waveLength. Example: duration 0 and
                        // musicDuration 30000 requests (path, 0, 2000); duration 15000 requests
                        // (path, 0, 15000).
                        AVMusicWaveBean musicWaveData = ServiceManager.get().getService(IExternalService.class).vesdkService().getMusicWaveData(str, 0, waveLength);
                        // A null result from the video SDK service falls back to the same default
                        // bean as the other branches.
                        if (musicWaveData != null) {
                            // Copies the three fields into a new MusicWaveBean, so the returned
                            // list holds MusicWaveBean objects rather than the AV type.
                            musicWaveBean = new MusicWaveBean();
                            musicWaveBean.setMusicLength(musicWaveData.getMusicLength());
                            musicWaveBean.setMusicWavePointArray(musicWaveData.getMusicWavePointArray());
                            musicWaveBean.setVideoLenght(musicWaveData.getVideoLenght());
                        } else {
                            musicWaveBean = MusicWaveManager.createDefaultWaveBean(duration);
                        }
                    }
                    // Runs on every bean from the non-negative branch, including the default beans
                    // from the over-90000 and null-data cases, before the bean is added.
                    MusicWaveManager.replaceNaN(musicWaveBean);
                }
                arrayList.add(musicWaveBean);
            }
            // The built list replaces the null cache result, so when the cache misses this method
            // returns a fresh list, possibly empty, rather than null.
            waveBeans = arrayList;
        }
        TraceLogger.end("MusicWaveDataFetcher@f064.getMultiMusicWaveBeanAsync$1");
        return waveBeans;
    }

    /**
     * Variant 12. Reads the engine's current state and reports both its code and its state value;
     * it is the only handler that sets vopState.
     */
    public static final Object handle2(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$2");
        VopEngineResult currentState = VopEngineManager.INSTANCE.getCurrentState();
        // The container ID scopes the created model; when the bridge method has no sdk context,
        // null is passed to ModelFactory instead.
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(currentState.vopCode);
        vopResultModel.setVopState(currentState.vopState);
        // Success depends only on the code: Intrinsics.areEqual compares boxed values, so a code
        // of 0 succeeds and any other value, including null, goes to failure.
        if (Intrinsics.areEqual(currentState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        // The returned Unit only marks completion; the real result reaches the caller through the
        // CompletionBlock.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$2");
        return unit;
    }

    /**
     * Variant 13. Reads the recording state and reports only its code.
     */
    public static final Object handle3(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$3");
        VopEngineResult recordingState = VopEngineManager.INSTANCE.getRecordingState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(recordingState.vopCode);
        if (Intrinsics.areEqual(recordingState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$3");
        return unit;
    }

    /**
     * Variant 14. Reads the engine state and reports only its code.
     */
    public static final Object handle4(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$4");
        VopEngineResult engineState = VopEngineManager.INSTANCE.getEngineState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(engineState.vopCode);
        if (Intrinsics.areEqual(engineState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$4");
        return unit;
    }

    /**
     * Variant 15. Runs the same engine query and steps as handle4 (variant 14); only the trace
     * label differs.
     */
    public static final Object handle5OnResult(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$5$onResult$1");
        VopEngineResult engineState = VopEngineManager.INSTANCE.getEngineState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(engineState.vopCode);
        if (Intrinsics.areEqual(engineState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$5$onResult$1");
        return unit;
    }

    /**
     * Variant 16. Reads the text state and nests a TextStateModel holding its text JSON and text
     * state inside the result model.
     */
    public static final Object handle6(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$6");
        VopEngineResult textState = VopEngineManager.INSTANCE.getTextState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        XBaseModel model = ModelFactory.create(VopResultModel.class, iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null);
        VoiceCloningBridgeMethod voiceCloningBridgeMethod = (VoiceCloningBridgeMethod) callable.first;
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(textState.vopCode);
        BridgeSdkContext iBridgeSdkContext2 = voiceCloningBridgeMethod.IBridgeSdkContext;
        // A second model created for the same container; it is built and attached even when
        // vopTextState is null, and then both of its fields are null.
        TextStateModel textStateModel = (TextStateModel) ModelFactory.create(TextStateModel.class, iBridgeSdkContext2 != null ? iBridgeSdkContext2.getContainerID() : null);
        VopTextState vopTextState = textState.vopTextState;
        textStateModel.setTextJson(vopTextState != null ? vopTextState.textJson : null);
        VopTextState vopTextState2 = textState.vopTextState;
        textStateModel.setTextState(vopTextState2 != null ? vopTextState2.textState : null);
        // Attached before the code check, so a failure reply also carries the text state.
        vopResultModel.setVopTextState(textStateModel);
        if (Intrinsics.areEqual(textState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$6");
        return unit;
    }

    /**
     * Variant 17. Reads the required text state and nests a record status model holding the
     * required, successful and used text counts.
     */
    public static final Object handle7(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$7");
        VopEngineResult requiredTextState = VopEngineManager.INSTANCE.getRequiredTextState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        XBaseModel model = ModelFactory.create(VopResultModel.class, iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null);
        VoiceCloningBridgeMethod voiceCloningBridgeMethod = (VoiceCloningBridgeMethod) callable.first;
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(requiredTextState.vopCode);
        BridgeSdkContext iBridgeSdkContext2 = voiceCloningBridgeMethod.IBridgeSdkContext;
        // Created for the same container as the outer model; each count becomes null when
        // recordingStatus is null, and the model is attached either way.
        VopRecordStatusModel vopRecordStatusModel = (VopRecordStatusModel) ModelFactory.create(VopRecordStatusModel.class, iBridgeSdkContext2 != null ? iBridgeSdkContext2.getContainerID() : null);
        VopRecordingStatus recordingStatus = requiredTextState.recordingStatus;
        vopRecordStatusModel.setRequiredTextNum(recordingStatus != null ? recordingStatus.requiredTextNum : null);
        VopRecordingStatus recordingStatus2 = requiredTextState.recordingStatus;
        vopRecordStatusModel.setSuccessTextNum(recordingStatus2 != null ? recordingStatus2.successTextNum : null);
        VopRecordingStatus recordingStatus3 = requiredTextState.recordingStatus;
        vopRecordStatusModel.setUsedTextNum(recordingStatus3 != null ? recordingStatus3.usedTextNum : null);
        vopResultModel.setRecordStatus(vopRecordStatusModel);
        if (Intrinsics.areEqual(requiredTextState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$7");
        return unit;
    }

    /**
     * Variant 18. Reads the Bluetooth state and reports its code plus the connected flag.
     */
    public static final Object handle8(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$8");
        VopEngineResult bluetoothState = VopEngineManager.INSTANCE.getBluetoothState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(bluetoothState.vopCode);
        vopResultModel.setBlueToothConnected(bluetoothState.bluetoothConnected);
        if (Intrinsics.areEqual(bluetoothState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "client error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$8");
        return unit;
    }

    /**
     * Variant 19. Reads the audio state and reports only its code, with "client error" on failure.
     */
    public static final Object handle9(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$9");
        VopEngineResult audioState = VopEngineManager.INSTANCE.getAudioState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(audioState.vopCode);
        if (Intrinsics.areEqual(audioState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "client error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$9");
        return unit;
    }

    /**
     * Variant 1. Reads the quality state and reports its code plus the quality result.
     */
    public static final Object handle10(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$10");
        VopEngineResult qualityState = VopEngineManager.INSTANCE.getQualityState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(qualityState.vopCode);
        vopResultModel.setQualityResult(qualityState.qualityResult);
        if (Intrinsics.areEqual(qualityState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$10");
        return unit;
    }

    /**
     * Variant 2. Reads the recording progress but reports only its code; no progress value is
     * copied into the model.
     */
    public static final Object handle11(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$11");
        VopEngineResult recordingProgress = VopEngineManager.INSTANCE.getRecordingProgress();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(recordingProgress.vopCode);
        if (Intrinsics.areEqual(recordingProgress.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$11");
        return unit;
    }

    /**
     * Variant 3. Reads speaker info and nests a SpeakerInfoModel holding the speaker id, finished
     * time, update time and private flag.
     */
    public static final Object handle12(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$12");
        VopEngineResult speakerInfo = VopEngineManager.INSTANCE.getSpeakerInfo();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        XBaseModel model = ModelFactory.create(VopResultModel.class, iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null);
        VoiceCloningBridgeMethod voiceCloningBridgeMethod = (VoiceCloningBridgeMethod) callable.first;
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(speakerInfo.vopCode);
        BridgeSdkContext iBridgeSdkContext2 = voiceCloningBridgeMethod.IBridgeSdkContext;
        // Each of the four fields is read from speakerInfo separately and becomes null when
        // speakerInfo is absent; the nested model is attached either way.
        SpeakerInfoModel speakerInfoModel = (SpeakerInfoModel) ModelFactory.create(SpeakerInfoModel.class, iBridgeSdkContext2 != null ? iBridgeSdkContext2.getContainerID() : null);
        VopSpeakerInfo speakerInfo2 = speakerInfo.speakerInfo;
        speakerInfoModel.setSpeakerId(speakerInfo2 != null ? speakerInfo2.speakerId : null);
        VopSpeakerInfo speakerInfo3 = speakerInfo.speakerInfo;
        speakerInfoModel.setFinishedTime(speakerInfo3 != null ? speakerInfo3.finishedTime : null);
        VopSpeakerInfo speakerInfo4 = speakerInfo.speakerInfo;
        speakerInfoModel.setUpdateTime(speakerInfo4 != null ? speakerInfo4.updateTime : null);
        VopSpeakerInfo speakerInfo5 = speakerInfo.speakerInfo;
        speakerInfoModel.setPrivate(speakerInfo5 != null ? speakerInfo5.isPrivate : null);
        vopResultModel.setVopSpeakerInfo(speakerInfoModel);
        if (Intrinsics.areEqual(speakerInfo.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$12");
        return unit;
    }

    /**
     * Variant 4. Reads the play state and reports only its code.
     */
    public static final Object handle13(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$13");
        VopEngineResult playState = VopEngineManager.INSTANCE.getPlayState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(playState.vopCode);
        if (Intrinsics.areEqual(playState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$13");
        return unit;
    }

    /**
     * Variant 5. Reads the seek state and reports only its code.
     */
    public static final Object handle14(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$14");
        VopEngineResult seekState = VopEngineManager.INSTANCE.getSeekState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(seekState.vopCode);
        if (Intrinsics.areEqual(seekState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$14");
        return unit;
    }

    /**
     * Variant 6. Reads the init state and reports only its code.
     */
    public static final Object handle15(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$15");
        VopEngineResult initState = VopEngineManager.INSTANCE.getInitState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(initState.vopCode);
        if (Intrinsics.areEqual(initState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$15");
        return unit;
    }

    /**
     * Variant 7. Reads the effect state and reports only its code.
     */
    public static final Object handle16(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$16");
        VopEngineResult effectState = VopEngineManager.INSTANCE.getEffectState();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(effectState.vopCode);
        if (Intrinsics.areEqual(effectState.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$16");
        return unit;
    }

    /**
     * Variant 8. Unlike the state readers, this handler calls play() on the engine, so running it
     * acts on the engine rather than only reading from it.
     */
    public static final Object handle17(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$17");
        VopEngineResult playResult = VopEngineManager.INSTANCE.play();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(playResult.vopCode);
        if (Intrinsics.areEqual(playResult.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error: total duration is 0", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$17");
        return unit;
    }

    /**
     * Variant 9. Calls stop() on the engine and reports the code from that call, with "sdk error"
     * on failure.
     */
    public static final Object handle18(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$18");
        VopEngineResult stopResult = VopEngineManager.INSTANCE.stop();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(stopResult.vopCode);
        if (Intrinsics.areEqual(stopResult.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "sdk error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$18");
        return unit;
    }

    /**
     * Variant 10. Reads the play progress and reports its code and audio play progress value, with
     * "client error" on failure.
     */
    public static final Object handle19(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$19");
        VopEngineResult playProgress = VopEngineManager.INSTANCE.getPlayProgress();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(playProgress.vopCode);
        vopResultModel.setAudioPlayProgress(playProgress.audioPlayProgress);
        if (Intrinsics.areEqual(playProgress.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "client error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$19");
        return unit;
    }

    /**
     * Variant 11. Calls destroyEngine() on the engine singleton and reports the code from that
     * call, with "client error" on failure.
     */
    public static final Object handle20(VoiceCloningCallable callable) {
        TraceLogger.begin("VoiceCloningMethods@ce93.handle$20");
        VopEngineResult destroyResult = VopEngineManager.INSTANCE.destroyEngine();
        BridgeSdkContext iBridgeSdkContext = ((VoiceCloningBridgeMethod) callable.first).IBridgeSdkContext;
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        XBaseModel model = ModelFactory.create(VopResultModel.class, containerID);
        VopResultModel vopResultModel = (VopResultModel) model;
        vopResultModel.setVopCode(destroyResult.vopCode);
        if (Intrinsics.areEqual(destroyResult.vopCode, 0)) {
            BridgeCallbacks.onSuccess((CompletionBlock) callable.second, vopResultModel);
        } else {
            ((CompletionBlock) callable.second).onFailure(0, "client error", vopResultModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceCloningMethods@ce93.handle$20");
        return unit;
    }
}
