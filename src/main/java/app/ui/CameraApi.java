/*
 * Declares the camera and recording contract that UI components program against. It mixes three
 * kinds of member: setters and commands that drive preview, capture, flash, zoom, focus, exposure
 * and effects; boolean and value queries on the current camera state; and getters that hand out
 * LiveEvent, LiveData or LiveDataSourceAdapter streams for observers. The interface enforces no
 * order of calls; it only fixes the signatures an implementation must provide.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.record.AudioRecordModule;
import com.ss.android.ugc.aweme.sticker.SavePhotoStickerInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VESize;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import record.InteractionMode;
import record.ProtocolNode;

public interface CameraApi extends ApiComponent {
    /**
     * Interface fields are implicitly public static final, so Companion is one shared
     * CameraConstants.INSTANCE reference reachable as CameraApi.Companion.
     */
    CameraConstants Companion = CameraConstants.INSTANCE;

    boolean setMirrorEnabled(boolean b);

    void setStabilization(boolean paramBoolean);

    void setZoomLevel(int paramInt);

    boolean isTorchOn();

    boolean isSmoothEnabled();

    /**
     * Streams typed LiveEvent<Unit> carry no payload; observers only learn that the event fired.
     */
    LiveEvent<Unit> getCaptureEvent();

    LiveEvent<Unit> getSwitchEvent();

    List<String> getFilterNames();

    LiveEvent<Long> getRecordTimeEvent();

    Effect getCurrentEffect();

    /**
     * The size event payload is two Integer values plus a String, bundled in a TripleSubscriber.
     */
    LiveEvent<TripleSubscriber<Integer, Integer, String>> getSizeEvent();

    void setAutoRecord(boolean paramBoolean);

    void setCustomParams(String[] key, int category, String[] params, int group);

    LiveEvent<Long> getDurationEvent();

    LiveEvent<AnimVisibilityChange> getSurfaceEvent();

    LiveEvent<Boolean> getFlashEvent();

    void setMicrophoneState(SetMicrophoneStateEvent state);

    void setHdrEnabled(boolean enabled);

    LiveEvent<Unit> getFocusEvent();

    boolean isFrontCamera();

    CameraSession getCameraSession();

    LiveEvent<Unit> getStartEvent();

    /**
     * Preview state arrives as an Integer paired with a Boolean.
     */
    LiveEvent<Pair<Integer, Boolean>> getPreviewStateEvent();

    void setFocusPoint(float f1, float f2);

    void setStickers(String[] paramArrayOfString, int paramInt);

    CameraListener getCameraListener();

    int getCameraId();

    void setPreviewSurface(Surface surface);

    void setAudioEnabled(boolean paramBoolean);

    String getSessionId();

    void setEffectPaths(String[] paramArrayOfString, int part);

    void stopPreview();

    /**
     * Zoom is exposed twice with different element types: Double through this adapter and Float
     * through getZoomLiveData.
     */
    LiveDataSourceAdapter<Double> getZoomRatio();

    ShakeState getFaceInfo();

    CameraComponentModel getComponentModel();

    void setFocusMode(int mode);

    LiveEvent<Unit> getResumeEvent();

    /**
     * openCamera takes the same ProtocolNode, Cert and name as checkCamera plus one extra boolean,
     * and both report their result as an int.
     */
    int openCamera(ProtocolNode node, Cert cert, String name, boolean redInformation);

    void postVisibility(VisibilityEvent paramVisibilityEvent);

    void stopRecord();

    int checkCamera(ProtocolNode node, Cert cert, String name);

    boolean applyFlags(boolean flag, boolean done);

    void setBrightness(float paramFloat);

    void setProtocolNode(ProtocolNode node);

    /**
     * The LiveData getters follow androidx semantics, so a new observer receives the latest value
     * already set.
     */
    LiveData<CameraZoomInfo> getCameraStateLiveData();

    LiveDataSourceAdapter<Boolean> getTorchLiveData();

    void setTorch(boolean paramBoolean);

    void setSceneMode(int paramInt);

    void setPaused(boolean paramBoolean);

    RecordConfig getRecordConfig();

    AudioRecordModule getAudioRecordModule();

    LiveData<Float> getZoomLiveData();

    long getRecordDuration();

    Point getPreviewSize();

    /**
     * Like setMirrorEnabled, this setter returns a boolean instead of void.
     */
    boolean setNoiseSuppression(boolean suppressionManager);

    RecordInfo getRecordInfo();

    LiveEvent<Unit> getErrorEvent();

    boolean isStabilized();

    View getPreviewContainer();

    void applySurfaceConfig(boolean isSurfaceReady, StyleConfig styleConfig, Cert cert);

    void addCameraListener(ActionCallback callback);

    void switchCamera();

    void resetZoom();

    void setAutoExposure(boolean inFront);

    void start();

    /**
     * applyFilter, applyEffect and applyStyle all return int; the first two take a string and two
     * floats, applyStyle a path and one intensity.
     */
    int applyFilter(String name, float value, float f2);

    void setShowFocus(boolean paramBoolean);

    SavePhotoStickerInfo getSavePhotoInfo();

    void setEnableEffects(boolean paramBoolean);

    boolean isPreviewing();

    boolean isFlashAvailable();

    VEDisplaySettings getDisplaySettings();

    LiveDataSourceAdapter<Long> getTimeLiveData();

    boolean isSupportZoom();

    boolean isFocusing();

    void setBeautyType(int type);

    /**
     * The Function2 wildcards let callers pass a lambda whose parameters accept Float and Integer
     * or any supertype such as Number; the lambda must return Unit.
     */
    void detectDirtyLens(Function2<? super Float, ? super Integer, Unit> callback);

    int getCameraFacing();

    @StrategyMarker
    void setSurfaceVisible(boolean visible);

    void addRecordListener(RecordListener listener);

    boolean isSurfaceReady();

    void setExposure(float adjustment);

    void setZoomEnabled(boolean paramBoolean);

    int getCameraType();

    EffectController getEffectController();

    int getFlashMode();

    int getNextFlashMode();

    View getPreviewView();

    RecorderConfig getRecordContext();

    InteractionMode getSpeed();

    boolean isCapturing();

    LiveEvent<Integer> getBitrateEvent();

    LiveDataSourceAdapter<Boolean> getMuteLiveData();

    int convertZoom(float paramFloat);

    LiveData<Boolean> getReadyLiveData();

    LiveEvent<VisibilityChangedEvent> getVisibilityChangedEvent();

    boolean isReuseSurfaceView();

    boolean isOpened();

    LiveEvent<Boolean> getOpenEvent();

    LiveData<StickerState> getStickerStateLiveData();

    LiveEvent<CameraInfo> getCameraInfoEvent();

    LiveEvent<Integer> getStateEvent();

    boolean isSizeSupported(VESize size);

    boolean isFocusSupported();

    boolean isMuted();

    LiveEvent<Pair<Integer, Float>> getExposureEvent();

    void setZoomCenter(float paramFloat1, float paramFloat2);

    LiveEvent<Unit> getCloseEvent();

    /**
     * Face rectangles come as an array of android.graphics.Rect with a leading boolean flag.
     */
    void setFaceRects(boolean touchArea, Rect[] rects);

    void setFocusArea(float f1, float f2);

    void setFlashLevel(int level);

    void setEffectId(String effectId);

    LiveEvent<Pair<Integer, Integer>> getPreviewSizeEvent();

    void addEventListener(boolean ignoreSelection, MutableEvent<CameraEventListener> channels);

    LiveEvent<Unit> getFinishEvent();

    boolean isStopped();

    LiveEvent<Long> getProgressEvent();

    int applyDisplaySettings(VEDisplaySettings settings);

    LiveEvent<Integer> getFlashStateEvent();

    boolean isPointInside(float f1, float f2);

    void requestCertificate(Cert certificate, boolean hasFocus);

    LiveEvent<Boolean> getRecordEvent();

    LiveEvent<SetMicrophoneStateEvent> getFilterEvent();

    /**
     * Composer parameters come as two String-to-Float pairs followed by a separate float.
     */
    void setComposerParams(Pair<String, Float> first, Pair<String, Float> breakpoints,
            float second);

    int applyEffect(String path, float value, float f2);

    LiveEvent<Long> getLengthEvent();

    LiveEvent<ProtocolNode> getProtocolEvent();

    void setSpeed(InteractionMode speed);

    LiveEvent<Integer> getZoomEvent();

    boolean scaleCamera(ScaleGestureDetector detector);

    void setBodyBeautyLevel(int level);

    void setExposureSeekBarProgress(float progress);

    /**
     * Two setFilter overloads: one with only a path, one that also passes an intensity.
     */
    void setFilter(String path);

    void setFilter(String path, float intensity);

    void applySpeedMode(InteractionMode mode);

    LiveDataSourceAdapter<Boolean> getPauseLiveData();

    void setSwitchEnabled(boolean paramBoolean);

    /**
     * The transition is described by a previous and a current PreviewTransition plus one float
     * value.
     */
    void setTransition(PreviewTransition previous, PreviewTransition current, float value);

    int applyStyle(String path, float intensity);

    boolean isEnabled();

    long getStartTime();

    void reset();

    void setVerticalMirror(boolean enabled);

    void setFlipEnabled(boolean flip);

    InteractionMode getInteractionMode();

    RecorderHolder getRecordSession();

    /**
     * Pausing appears in several forms: pauseRecording as a command, setPaused as a flag setter
     * and getPauseLiveData as an observable Boolean.
     */
    void pauseRecording();

    CameraController getCameraFrame();

    void closeCamera();

    void destroy();

    CameraDevice getCameraDevice();

    void setEffectLevel(int level, String path);

    CameraInfoHolder getCameraInfoHolder();

    void setEffectFile(String path, String name, boolean flip);

    LiveDataSourceAdapter<Boolean> getFaceLiveData();

    void setAutoFocusLock(boolean enabled);

    /**
     * setParams takes a text value and a Map from Integer keys to Float values.
     */
    void setParams(String text, Map<Integer, Float> params);

    void switchFlash();

    LiveEvent<Boolean> getStopEvent();

    void hideFaces();
}
