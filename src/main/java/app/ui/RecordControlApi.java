/*
 * Declares the recording-control contract shared by the recorder's components. State is exposed as
 * LiveEvent streams for signals such as start, stop, countdown, mode, flash and retry, and as
 * LiveDataSourceAdapter values for current flags such as recording, capturing, loading and front
 * camera. Commands start, stop, finish and reset recording, clear segments or cache, and set
 * paths, music, filters, durations and phases. Handlers and actions are registered and removed by
 * a Class key.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RecordControlApi extends ComponentMarker {

    void clearCache();

    void clearSegments();

    void finishRecord();

    /**
     * Streams typed LiveEvent<Unit> carry no data: Unit has a single instance, so observers learn
     * only that the event fired.
     */
    LiveEvent<Unit> getChangeEvent();

    LiveEvent<RecordEndRequest> getClickEvent();

    LiveEvent<CameraEventListener> getErrorEvent();

    EventChannel<String> getSegmentNames();

    LiveEvent<MaxDurationChangeEvent> getHintEvent();

    LiveEvent<MaxDurationChangeEvent> getCountdownEvent();

    String getCurrentPath();

    /**
     * getCallback and setCameraListener share the Function0<Boolean> type; invoking it from Java
     * goes through invoke() and returns a boxed Boolean, which needs a null check before unboxing.
     */
    Function0<Boolean> getCallback();

    String getFolderPath();

    LiveDataSourceAdapter<Boolean> getHasStickers();

    /**
     * A Function1<? super Integer, Unit> implemented from Java must return Unit.INSTANCE, and the
     * wildcard also accepts a function over Number or Object.
     */
    int calculateSegmentRange(String path, int start, int index, Function1<? super Integer, Unit> callback);

    long getMaxDuration();

    LiveEvent<RecordEndRequest> getModeEvent();

    LiveEvent<Unit> getRecordEndEvent();

    LiveEvent<EffectCallback13> getRecordConfigEvent();

    LiveEvent<CountdownConfig5> getRecordStateEvent();

    LiveEvent<Unit> getReadyEvent();

    /**
     * The phase is exposed twice as LiveDataSourceAdapter<MusicSelectionEvent>, here and through
     * getPhaseStateLive, and it is set through both setRecordPhase and setPhase.
     */
    LiveDataSourceAdapter<MusicSelectionEvent> getPhaseState();

    EventChannel<List<Pair<String, String>>> getPathList();

    LiveEvent<Unit> getProgressEvent();
    Observable4<RecordEvent> getProgressState();

    LiveEvent<Unit> getRecordStartEvent();

    LiveEvent<RecordEndRequest> getStateEvent();

    LiveEvent<Unit> getStopEvent();

    LiveEvent<RecordEndRequest> getZoomEvent();

    void resetState();

    void setCameraListener(Function0<Boolean> listener);

    void setRecordPhase(MusicSelectionEvent phase);

    void setDraftPath(String path);

    void setMuted(boolean bool);

    void setEffectEnabled(boolean bool);

    void setGreenScreen(boolean bool);

    void setMusicId(String musicId);

    void setPaused(boolean bool);

    void setRecordPhaseMode(CountdownConfig5 config);

    void setSourcePath(String path);

    void setHandsFree(boolean bool);

    void setStatusAlt(RecordEndRequest status);

    void setVisible(boolean bool);

    void setRecordConfig(EffectCallback13 recordConfig);

    void registerAction(Class<Object> key, RecordActionHandler callback);

    void setLayoutOption(MaxDurationChangeEvent option);

    /**
     * Takes three separate flags by position; RecordComponent2 makes a call of this shape with
     * true, false, true for drafts in the listed shoot modes.
     */
    void setRecordAllowed(boolean active, boolean recording, boolean imageMode);

    void setSoundEnabled(boolean bool);

    void setCameraOrientation(RecordEndRequest config);

    void setSomeProxy(StickerAction5 action);

    void setText(String text);

    void setLocked(boolean bool);

    void toggleMode();

    void unregisterHandler(Class<Object> key);

    LiveEvent<CameraStateEvent> getCameraStateEvent();

    LiveDataSourceAdapter<Boolean> isTimeCounting();

    LiveDataSourceAdapter<Long> getMaxDurationLive();

    LiveDataSourceAdapter<Boolean> isRecording();

    LiveDataSourceAdapter<Boolean> isCapturing();

    LiveEvent<Boolean> getPreviewEvent();

    LiveEvent<Boolean> getFlashEvent();

    boolean hasRecordedOnce();

    LiveEvent<Long> getDurationEvent();

    /**
     * The key is Class<Object>, and Java generics are invariant, so a caller holding
     * Class<SomeKey> must cast through the raw Class type, as RecordComponent2 does for
     * RecordSceneKey.
     */
    void registerHandler(Class<Object> key, RecordEventHandler handler);

    void start();

    void flush();

    void setFocusEnabled(boolean enabled);

    LiveEvent<Unit> getShowFocusEvent();

    void setSpeedEnabled(boolean enabled);

    LiveEvent<Unit> getShowCountdownEvent();

    void resetCamera();

    void setFilter(FilterModel filter, boolean proxy);

    LiveDataSourceAdapter<Boolean> isLoading();

    LiveDataSourceAdapter<Boolean> isFrontCamera();

    LiveDataSourceAdapter<Boolean> isEnabled();

    void setShowTips(boolean isStickerMode);

    LiveDataSourceAdapter<Boolean> isSupported();

    void release();

    void resetDuration();

    void setEnabledFlag(boolean enabled);

    /**
     * Takes a GoNextUiEvent; FullRecordHandler sends one named "record_full" through a method of
     * this name once the duration reaches its maximum.
     */
    void sendRecordEvent(GoNextUiEvent event);

    void setRecordPhaseFlag(CountdownConfig5 source, boolean proxy);

    /**
     * Seven positional arguments, including a Bitmap.CompressFormat and an Integer callback; the
     * two ints and the two booleans can be swapped without a compile error, so check the order at
     * call sites.
     */
    void startRecording(String id, int filterId, int segmentId, boolean title, Bitmap.CompressFormat format, Function1<? super Integer, Unit> callback, boolean mode);

    void stopRecord();

    void setPreviewFlag(boolean playing);

    void setDuration(long duration);

    CameraRecorder getTabHost();

    void setBoolPair(boolean first, boolean second);

    void setPhaseHelper(RecordOptions options);

    RecordOptions getRecordOptions();

    void setPhase(MusicSelectionEvent phase);

    LiveEvent<SwitchDurationDisableEvent> getRetryEvent();

    LiveEvent<Unit> getSuccessEvent();

    void submitEndRequest(RecordEndRequest request);

    void setStatus(CountdownConfig5 recordStatus, boolean drawBackground);

    LiveEvent<TimeSpeedModelExtension> getTimeSpeedEvent();

    Class<Object> getTargetType();

    Observable4<TabStateModel> getTabState();

    LiveDataSourceAdapter<Boolean> getPreviewBtnEnableState();

    LiveDataSourceAdapter<MusicSelectionEvent> getPhaseStateLive();

    LiveEvent<Unit> getRefreshEvent();

}
