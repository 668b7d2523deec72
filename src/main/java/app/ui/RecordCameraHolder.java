/*
 * Implements LiveCameraApi without driving any camera or recorder. Most accessors for observable
 * streams return one of this instance's own final LiveData, LiveDataSourceAdapter or MutableEvent
 * fields, and nothing in this class ever posts a value to them, so observers receive only what
 * other code pushes. Query methods answer with fixed values (false, -1, -1L, null, an empty string
 * or InteractionMode.NORMAL), and most setters and lifecycle callbacks ignore their arguments. A
 * group of methods throws OperationNotImplementedError. The only state a method writes is
 * speedValue, which setSpeedValue stores and getSpeedValue reads back.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recording.InteractionMode;
import recording.ProtocolNode;

public class RecordCameraHolder implements LiveCameraApi {
    /**
     * Never assigned inside this class, so getRecordContext returns null unless a caller writes
     * this public field directly.
     */
    public RecordContext2 recordContext;
    /**
     * Stays null until setSpeedValue runs, and getSpeedValue returns it as is. getSpeed does not
     * read this field and always returns NORMAL.
     */
    public InteractionMode speedValue;
    /**
     * One model is created per holder, and getCameraComponentModel hands out this same instance on
     * every call.
     */
    public final CameraComponentModel cameraComponentModel = new CameraComponentModel(0);
    /**
     * Starts at (0, 0) and is returned by reference from getPreviewSize, so any caller that writes
     * x or y changes the size every later caller sees.
     */
    public final Point previewSize = new Point(0, 0);
    /**
     * Each adapter is created once and is final, so observers attached through a getter on one
     * call are attached to the same source on every later call.
     */
    public final LiveDataSourceAdapter<Boolean> flashSupportedLiveData = new LiveDataSourceAdapter<>();
    public final LiveDataSourceAdapter<Boolean> recordingLiveData = new LiveDataSourceAdapter<>();
    public final LiveDataSourceAdapter<Boolean> focusLockState = new LiveDataSourceAdapter<>();
    public final LiveDataSourceAdapter<Long> recordDurationLiveData = new LiveDataSourceAdapter<>();
    public final LiveDataSourceAdapter<Boolean> audioEnabledLiveData = new LiveDataSourceAdapter<>();
    /**
     * Declared as LiveData but built as MutableLiveData. Code holding only the declared type
     * cannot call setValue without a cast, and this class never posts to these four fields.
     */
    public final LiveData<Float> zoomLiveData = new MutableLiveData<>();
    public final LiveData<CameraZoomInfo> cameraState = new MutableLiveData<>();
    public final LiveData<Boolean> faceDetected = new MutableLiveData<>();
    public final LiveData<StickerState2> stickerState = new MutableLiveData<>();
    /**
     * Each event field is typed as LiveEvent but instantiated as MutableEvent. The matching
     * getters return the same object on every call, so subscriptions made through a getter are
     * kept.
     */
    public final LiveEvent<Boolean> recordingStartEvent = new MutableEvent<>();
    public final LiveEvent<Unit> recordingStopEvent = new MutableEvent<>();
    public final LiveEvent<Unit> closeEvent = new MutableEvent<>();
    public final LiveEvent<Integer> errorCodeEvent = new MutableEvent<>();
    public final LiveEvent<VisibilityChangedEvent> effectEvent = new MutableEvent<>();
    public final LiveEvent<Boolean> focusEvent = new MutableEvent<>();
    public final LiveEvent<Boolean> mirrorEvent = new MutableEvent<>();
    public final LiveEvent<Boolean> stickerEvent = new MutableEvent<>();
    public final LiveEvent<Unit> shootEvent = new MutableEvent<>();
    public final LiveEvent<Long> maxDurationEvent = new MutableEvent<>();
    public final LiveEvent<Long> timeEvent = new MutableEvent<>();
    public final LiveEvent<Long> durationEvent = new MutableEvent<>();
    public final LiveEvent<Long> progressEvent = new MutableEvent<>();
    public final LiveEvent<Pair<Integer, Float>> zoomEvent = new MutableEvent<>();
    public final LiveEvent<Integer> cameraTypeEvent = new MutableEvent<>();
    public final LiveEvent<Integer> flashModeEvent = new MutableEvent<>();
    public final LiveEvent<Integer> beautyLevelEvent = new MutableEvent<>();
    public final LiveEvent<FilterInfo> filterEvent = new MutableEvent<>();
    public final LiveEvent<Boolean> torchEvent = new MutableEvent<>();
    public final LiveEvent<ProtocolNode> speedEvent = new MutableEvent<>();
    public final LiveEvent<TripleSubscriber<Integer, Integer, String>> toastEvent = new MutableEvent<>();
    public final LiveEvent<Unit> previewEvent = new MutableEvent<>();
    public final LiveEvent<Pair<Integer, Integer>> sizeEvent = new MutableEvent<>();
    public final LiveEvent<Unit> resumeEvent = new MutableEvent<>();
    /**
     * This is the field getZoomEventPair returns, not zoomEvent. Its Pair<Integer, Boolean> type
     * matches that getter, while zoomEvent carries Pair<Integer, Float>.
     */
    public final LiveEvent<Pair<Integer, Boolean>> cameraOpenEvent = new MutableEvent<>();
    public final LiveEvent<Unit> autoFocusEvent = new MutableEvent<>();
    public final LiveEvent<Unit> exposureEvent = new MutableEvent<>();
    public final LiveEvent<AnimVisibilityChange> surfaceEvent = new MutableEvent<>();
    public final LiveEvent<CameraInfo> cameraInfoEvent = new MutableEvent<>();

    @Override
    public boolean isAudioEnabled(boolean defaultAudioEnabled) {
        return false;
    }

    @Override
    public void setAudioEnabled(boolean enabled) {

    }

    @Override
    public void setDuration(int recordSegment) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public LiveEvent<Unit> getAutoFocusEvent() {
        return autoFocusEvent;
    }

    @Override
    public LiveEvent<Unit> getExposureLockEvent() {
        return new LiveEvent<>();
    }

    @Override
    public List<String> getFilterNames() {
        return null;
    }

    @Override
    public LiveEvent<Long> getProgressEvent() {
        return progressEvent;
    }

    @Override
    public Effect getCurrentEffect() {
        return null;
    }

    @Override
    public LiveEvent<TripleSubscriber<Integer, Integer, String>> getToastEvent() {
        return toastEvent;
    }

    @Override
    public void setMirror(boolean b) {

    }

    @Override
    public void onPermissionsResult(String[] permissions, int noPermission, String[] permissionsDsp,
                                    int noPermissionTip) {

    }

    @Override
    public LiveEvent<Boolean> getRecordingStartEvent() {
        return recordingStartEvent;
    }

    @Override
    public CameraSession getCameraSession() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Long> getMaxDurationEvent() {
        return maxDurationEvent;
    }

    @Override
    public LiveEvent<CameraInfo> getCameraInfoEvent() {
        return cameraInfoEvent;
    }

    @Override
    public LiveEvent<Boolean> getStickerEvent() {
        return stickerEvent;
    }

    @Override
    public void setFilter2(FilterInfo event) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void applyCertificate(Cert certificate, String outputPath) {

    }

    @Override
    public void setHdrEnabled(boolean hdrEnabled) {

    }

    @Override
    public LiveEvent<Unit> getResumeEvent() {
        return resumeEvent;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public RecordConfig2 getRecordConfig() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Unit> getShootEvent() {
        return shootEvent;
    }

    @Override
    public LiveEvent<Pair<Integer, Boolean>> getZoomEventPair() {
        return cameraOpenEvent;
    }

    @Override
    public void setFocusPoint(float x, float y) {

    }

    @Override
    public void requestPermissions(String[] permissions, int noPermissionsTip) {

    }

    @Override
    public CameraConfig getCameraConfig() {
        return null;
    }

    @Override
    public void configureCamera(boolean front, Cert certificate, boolean reuseSurfaceView, boolean recordWithOrigin) {

    }

    @Override
    public int getCameraId() {
        return -1;
    }

    @Override
    public void setPreviewSurface(Surface surface) {

    }

    @Override
    public void setEnable(boolean enable) {

    }

    @Override
    public CameraMediaSession getAudioTrack() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void applyCameraConfig(boolean b, Cert cert, boolean b1) {

    }

    @Override
    public void setCameraCertificate(boolean beauty, Cert certificate) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public String getCurrentFilterName() {
        return "";
    }

    @Override
    public void requestStoragePermissions(String[] permissions, int noPermissionsTip) {

    }

    @Override
    public void setLensLocked(boolean hdrEnabled) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void startFocus() {

    }

    @Override
    public RecorderHolder2 getRecordSession() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveDataSourceAdapter<Double> getDoubleLiveData() {
        return new LiveDataSourceAdapter<>();
    }

    @Override
    public CommandSender2 getCameraCapabilities() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public CameraComponentModel getCameraComponentModel() {
        return cameraComponentModel;
    }

    @Override
    public void setRotation(int rotationDegree) {

    }

    @Override
    public LiveEvent<Unit> getExposureEvent() {
        return exposureEvent;
    }

    @Override
    public int startRecording(ProtocolNode recordSpeed, Cert cert, String filename,
                               boolean enableVideo) {
        return -1;
    }

    @Override
    public CameraHandle getFaceData(int[] supportedSizes) {
        return null;
    }

    @Override
    public void setRecordListener(RecordListener2 listener) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void stopFocus() {

    }

    @Override
    public void setCertificate(Cert certificate, boolean preRecord) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public int startRecordingDefault(ProtocolNode recordSpeed, Cert cert, String path) {
        return startRecording(recordSpeed, cert, path, false);
    }

    @Override
    public int startCapture(boolean front, Cert certificate, String outputPath) {
        return -1;
    }

    @Override
    public boolean isSupported(boolean front, boolean singleFrame) {
        return false;
    }

    @Override
    public void setZoom(float zoom) {

    }

    @Override
    public void setRecordSpeed(ProtocolNode speed) {

    }

    @Override
    public LiveData<CameraZoomInfo> getCameraStateLiveData() {
        return cameraState;
    }

    @Override
    public LiveDataSourceAdapter<Boolean> getFocusLockState() {
        return focusLockState;
    }

    @Override
    public void setCertificateEnabled(Cert certificate, boolean enabled) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void setFaceDetection(boolean b) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void setOrientation(int prev) {

    }

    @Override
    public void setStickerEnabled(boolean changeFaceDetectResult) {

    }

    @Override
    public CameraController5 getCameraFrame() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public UUID getTrackId(int[] trackPriorities) {
        return null;
    }

    @Override
    public AudioRecordModule getAudioRecordModule() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveData<Float> getZoomLiveData() {
        return zoomLiveData;
    }

    @Override
    public long getLongValue() {
        return -1L;
    }

    @Override
    public Point getPreviewSize() {
        return previewSize;
    }

    @Override
    public boolean setVideoMode(boolean b) {
        return false;
    }

    @Override
    public RecordInfo getRecordInfo() {
        return null;
    }

    @Override
    public LiveEvent<Unit> getPreviewEvent() {
        return previewEvent;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public View getPreviewView2() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void configureSurface(boolean reuseSurfaceView, StyleConfig3 styleConfig, Cert certificate) {

    }

    @Override
    public void startPreview(boolean reuseSurfaceView, Cert certificate) {

    }

    @Override
    public void setEffectListener(VisibilityEvent visibilityEvent) {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void finishRecord() {

    }

    @Override
    public void setExposureLock(boolean isExposureLocked) {

    }

    @Override
    public void release() {

    }

    @Override
    public int measureText(String text, float v, float v1) {
        return -1;
    }

    @Override
    public void setShowGrid(boolean show) {

    }

    @Override
    public SavePhotoStickerInfo getSavedStickerInfo() {
        return null;
    }

    @Override
    public void setTorch(boolean on) {

    }

    @Override
    public boolean isFrontCamera() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public VEDisplaySettings getDisplaySettings() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveDataSourceAdapter<Long> getRecordDurationLiveData() {
        return recordDurationLiveData;
    }

    @Override
    public boolean isCapturing() {
        return false;
    }

    @Override
    public boolean isTorchOn() {
        return false;
    }

    @Override
    public void setBeautyLevel(int i) {

    }

    @Override
    public void detectDirtyLens(Function2<? super Float, ? super Integer, Unit> callback) {

    }

    @Override
    public int getCameraMode() {
        return -1;
    }

    @Override
    public void setAutoExposure(boolean autoExposure) {

    }

    @Override
    public void setPreviewListener(CertCallback callback) {

    }

    @Override
    public void resetState() {

    }

    @Override
    public boolean isPreviewing() {
        return false;
    }

    @Override
    public void setExposureValue(float value) {

    }

    @Override
    public void mute(boolean muted) {

    }

    @Override
    public int getCameraType() {
        return -1;
    }

    @Override
    public EffectController getEffectController() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("EffectController requires real implementation")));
    }

    @Override
    public int getFlashMode() {
        return -1;
    }

    @Override
    public int getNextFlashMode() {
        return -1;
    }

    @Override
    public View getPreviewView() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public RecordContext2 getRecordContext() {
        return recordContext;
    }

    @Override
    public InteractionMode getSpeed() {
        return InteractionMode.NORMAL;
    }

    @Override
    public boolean isBeautyEnabled() {
        return false;
    }

    @Override
    public LiveEvent<Integer> getBeautyLevelEvent() {
        return beautyLevelEvent;
    }

    @Override
    public LiveDataSourceAdapter<Boolean> getFlashSupportedLiveData() {
        return flashSupportedLiveData;
    }

    @Override
    public int getZoomIndex(float zoom) {
        return -1;
    }

    @Override
    public LiveData<Boolean> getFaceDetectedLiveData() {
        return faceDetected;
    }

    @Override
    public LiveEvent<AnimVisibilityChange> getSurfaceEvent() {
        return surfaceEvent;
    }

    @Override
    public boolean isReuseSurfaceView() {
        return false;
    }

    @Override
    public boolean isPreviewReady() {
        return false;
    }

    @Override
    public LiveEvent<Boolean> getFocusEvent() {
        return focusEvent;
    }

    @Override
    public LiveData<StickerState2> getStickerStateLiveData() {
        return stickerState;
    }

    @Override
    public LiveEvent<VisibilityChangedEvent> getEffectEvent() {
        return effectEvent;
    }

    @Override
    public LiveEvent<Integer> getCameraTypeEvent() {
        return cameraTypeEvent;
    }

    @Override
    public void setCameraEnabled(boolean disableDelay, Cert cert) {

    }

    @Override
    public boolean isSizeSupported(VESize size) {
        return false;
    }

    @Override
    public boolean isLensLocked() {
        return false;
    }

    @Override
    public boolean isSpeedEnabled() {
        return false;
    }

    @Override
    public LiveEvent<Pair<Integer, Float>> getZoomEvent() {
        return zoomEvent;
    }

    @Override
    public void setFocusArea(float x, float y) {

    }

    @Override
    public LiveEvent<Unit> getCloseEvent() {
        return closeEvent;
    }

    @Override
    public void setCameraCert(boolean disableDelay, Cert cert) {

    }

    @Override
    public void onCameraReady() {

    }

    @Override
    public void setFaceRects(boolean on, Rect[] faceBounds) {

    }

    @Override
    public void setPreviewScale(float scale, float width) {

    }

    @Override
    public void setCameraFacing(int cameraFacing) {

    }

    @Override
    public void openCamera(Cert cert) {

    }

    @Override
    public void openCamera(Cert cert, boolean front) {

    }

    @Override
    public void setFilterPath(String s) {

    }

    @Override
    public void setEnabledFlag(boolean splitMode) {

    }

    @Override
    public LiveEvent<Pair<Integer, Integer>> getSizeEvent() {
        return sizeEvent;
    }

    @Override
    public void setEventListener(boolean unregister, MutableEvent<CameraEventListener> cameraEventListener) {

    }

    @Override
    public LiveEvent<Unit> getRecordingStopEvent() {
        return recordingStopEvent;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public LiveEvent<Long> getDurationEvent() {
        return durationEvent;
    }

    @Override
    public int applyDisplaySettings(VEDisplaySettings settings) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public LiveEvent<Integer> getFlashModeEvent() {
        return flashModeEvent;
    }

    @Override
    public boolean isPointInFocus(float x, float y) {
        return false;
    }

    @Override
    public void closeCamera(Cert cert, boolean front) {

    }

    @Override
    public LiveEvent<Boolean> getMirrorEvent() {
        return mirrorEvent;
    }

    @Override
    public LiveEvent<FilterInfo> getFilterEvent() {
        return filterEvent;
    }

    @Override
    public void animateZoom(Pair<String, Float> zoomInfo, Pair<String, Float> animationType, float from) {

    }

    @Override
    public void setFilterIndex(int index, int targetIndex, boolean isForward, boolean isAuto,
                               FilterChangeOptions options, boolean animate) {

    }

    @Override
    public int measureTextWidth(String text, float v, float v1) {
        return -1;
    }

    @Override
    public LiveEvent<Long> getTimeEvent() {
        return timeEvent;
    }

    @Override
    public LiveEvent<ProtocolNode> getSpeedEvent() {
        return speedEvent;
    }

    @Override
    public void setSpeedMode(InteractionMode speedMode) {

    }

    @Override
    public LiveEvent<Integer> getErrorCodeEvent() {
        return errorCodeEvent;
    }

    @Override
    public boolean scaleCamera(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void setBodyBeautyLevel(int value) {

    }

    @Override
    public void setExposureSeekBarProgress(float value) {

    }

    @Override
    public void setFilter(String filterPath) {

    }

    @Override
    public void setFilter(String filterPath, float fromTime) {

    }

    @Override
    public boolean isPreviewStarted() {
        return false;
    }

    @Override
    public void setSpeedValue(InteractionMode speedMode) {
        speedValue = speedMode;
    }

    @Override
    public LiveDataSourceAdapter<Boolean> getAudioEnabledLiveData() {
        return audioEnabledLiveData;
    }

    @Override
    public void setSticker(boolean cancelled) {

    }

    @Override
    public void transitionPreview(PreviewTransition hide, PreviewTransition parent,
                                  float interpolator) {

    }

    @Override
    public void setFilterList(List<String> filterList) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public int getFilterIndex(String path, float f) {
        return -1;
    }

    @Override
    public boolean isCameraReady() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public long getLongDefault() {
        return -1L;
    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setOnlyPreview(boolean onlyPreview) {

    }

    @Override
    public void setAutoFocus(boolean autoFocus) {

    }

    @Override
    public InteractionMode getSpeedValue() {
        return speedValue;
    }

    @Override
    public CameraInfoHolder getCameraInfo() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void clearEffects() {

    }

    @Override
    public CameraListener getCameraParams() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void resumePreview() {

    }

    @Override
    public void setCameraListener(ActionCallback53 actionCallback) {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void onPause() {

    }

    @Override
    public ShakeState getFaceInfo() {
        throw new OperationNotImplementedError(StringBuilderPool.release(StringBuilderPool.obtain().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public void setLabel(int length, String filterMinLevel) {

    }

    @Override
    public RecordState getRecordState() {
        return null;
    }

    @Override
    public void setEffect(String first, String second, boolean enabled) {

    }

    @Override
    public LiveDataSourceAdapter<Boolean> getRecordingLiveData() {
        return recordingLiveData;
    }

    @Override
    public void setRecording(boolean isRecording) {

    }

    @Override
    public void setFilterParams(String path, Map<Integer, Float> params) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public LiveEvent<Boolean> getTorchEvent() {
        return torchEvent;
    }

    @Override
    public void onStop() {

    }
}
