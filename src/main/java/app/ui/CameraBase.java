/*
 * Shared base for camera implementations: it holds the current camera settings, callbacks, surface
 * provider, exposure ranges and first-frame bookkeeping. It implements the interface's simple
 * getters and empty hooks, and leaves opening, capture, preview size, zoom and state computation
 * to subclasses. Frame listeners read the state through consumeFrameRequest, which asks the
 * subclass's updateState to recompute it only after setDeviceRotation has raised a flag.
 * First-frame timing needs resetFrameFlags to stamp previewStartTime before frames reach
 * onFrameCaptured. Surface release is coordinated through releaseLock, and algorithm calls go
 * through an algorithm interface that is created on first use.
 */
package app.ui;

import synthetic.CameraRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Range;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameRateRange;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmInterface;
import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class CameraBase implements CameraInstance {
    public boolean opened;
    public CameraSettings cameraInfo;
    public boolean previewing;
    public ProviderHolder provider;
    public int facing;
    public int sensorRotation;
    public float zoom;
    public int retryCount;
    public BaseFrameCallback frameCallback;
    public SurfaceListener surfaceListener;
    public RenderCallback renderCallback;
    public CameraCallback cameraCallback;
    public SessionCallback sessionCallback;
    public int displayRotation;
    /**
     * Returned by consumeFrameRequest; it stays -1 unless a subclass assigns it, typically from
     * updateState.
     */
    public int state = -1;
    public int deviceRotation = -1;
    /**
     * Raised by setDeviceRotation and cleared atomically by consumeFrameRequest, so several
     * rotation changes between two frames cause a single updateState call.
     */
    public final AtomicBoolean frameRequested = new AtomicBoolean(false);
    /**
     * Keyed by "cameraType_facing", as built in fillFeatures; a key mapped to null makes
     * fillFeatures return null for that camera.
     */
    public final Map<String, Bundle> featureBundles = new HashMap<>();
    public Cert cert = null;
    public final JSONObject features = new JSONObject();
    public boolean flashEnabled = false;
    public TECameraAlgorithmInterface algorithmInterface = null;
    public long timestamp = 0;
    public int errorCount = 0;
    public long lastTimestamp = 0;
    /**
     * Written by lockTimestampValue, which also hands back the timestamp current at the moment of
     * locking.
     */
    public boolean lockTimestamp = false;
    public int frameCount = 0;
    /**
     * Volatile so readers outside releaseLock see the latest value; writes here happen under
     * releaseLock.
     */
    public volatile boolean needReleaseSurface = false;
    public final Object releaseLock = new Object();
    /**
     * Together with the front and back flags below, these make each first-frame report fire once
     * per preview; resetFrameFlags clears all three.
     */
    public boolean firstFrameCaptured = false;
    public boolean frontFirstFrameCaptured = false;
    public boolean backFirstFrameCaptured = false;
    /**
     * Start point for first-frame cost; set by resetFrameFlags, so it stays 0 if that method was
     * never called.
     */
    public long previewStartTime = 0;
    public final ExposureRanges exposureState = new ExposureRanges();
    /**
     * Copied from the settings in applyCameraInfo and read by getCaptureResult; null until then.
     */
    public HashMap<CertType, Cert> captureResultMap = null;
    public boolean firstFrameFlag = false;
    public final Object callbackLock = new Object();
    public boolean enabled = true;
    public boolean updateFlag = false;
    /**
     * (-1, -1) marks a range that has not been chosen.
     */
    public Range<Integer> frameRateRange = new Range<>(-1, -1);
    public int previewSizeIndex = 0;
    public volatile boolean surfaceTexturePaused = false;
    public final CameraRunnable algorithmRunnable;
    public final Context context;
    public final CameraObserver captureController;
    public final Handler handler;
    public final CameraConfig settings;

    /**
     * cameraInfo stays null here, so getters that dereference it, such as getPreviewSize,
     * getCameraECInfo and onFrameCaptured, throw NullPointerException if called before a subclass
     * assigns it.
     */
    public CameraBase(Context context2, CameraObserver captureController2, Handler handler2, DefaultCameraConfig settings2) {
        // allocated but never stored
        new HashMap<>();
        algorithmRunnable = new CameraRunnable(this, 45);
        RangeListener rangeListener = new RangeListener(this);
        context = context2;
        captureController = captureController2;
        handler = handler2;
        settings = settings2;
        // The listener is attached only to the base range, whose maxValue getBaseMaxValue reports.
        exposureState.base.listener = rangeListener;
    }

    @Override
    public abstract void applyMode(int i);

    @Override
    public final void setCameraBufferCount(int i) {
    }

    @Override
    public final ExposureCompensationInfo getCameraECInfo() {
        return this.cameraInfo.ecInfo;
    }

    @Override
    public final void onFrameDropped() {
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public abstract void setPreviewCallback(PreviewCallback previewCallback);

    @Override
    public final CameraSettings getCameraInfo() {
        return this.cameraInfo;
    }

    @Override
    public List<TEFrameSizei> getSupportedPreviewSizes() {
        // Base behaviour is an error log and null; subclasses that know their sizes override this.
        TELogger.e("TECameraBase", "getSupportedPreviewSizes error");
        return null;
    }

    @Override
    public int[] getPreviewSize() {
        // Result layout is [width, height] taken from the current preview size.
        int[] iArr = new int[2];
        TEFrameSizei tEFrameSizei = this.cameraInfo.previewSize;
        iArr[0] = tEFrameSizei.width;
        iArr[1] = tEFrameSizei.height;
        return iArr;
    }

    @Override
    public void onPreviewSizeChanged(int i, int i2) {
    }

    @Override
    public List<TEFrameSizei> getSupportedPictureSizes() {
        TELogger.e("TECameraBase", "getSupportedPictureSizes error");
        return null;
    }

    @Override
    public final void onFrameCaptured(int i) {
        // facing 7 is the multi camera case
        if (this.cameraInfo.facing != 7) {
            // Only single-camera sessions count frames.
            this.frameCount++;
        }
        // Single camera: the first call reports its cost and later calls return at once. The
        // multi-camera case falls through to per-lens handling below.
        if (this.cameraInfo.facing != 7) {
            if (!this.firstFrameCaptured) {
                this.firstFrameCaptured = true;
                // Example: previewStartTime 1000 ms and first frame at 1350 ms give a cost of 350,
                // narrowed to int for the controller.
                long cost = System.currentTimeMillis() - this.previewStartTime;
                if (this.captureController != null) {
                    this.captureController.onInfo(3, (int) cost, "Camera first frame captured");
                }
                TELogger.i("TECameraBase", "Camera first frame captured，single camera, start preview cost time = " + cost);
                CameraMonitor.report(cost, "te_record_camera_preview_first_frame_cost");
                return;
            } else if (this.cameraInfo.facing != 7) {
                return;
            }
        }
        // Multi camera: i selects the lens, 0 for the front flag and 1 for the back flag, and any
        // other value is ignored; each lens reports its first frame once.
        if (i == 0) {
            if (!this.frontFirstFrameCaptured) {
                this.frontFirstFrameCaptured = true;
            } else {
                return;
            }
        } else if (i != 1) {
            return;
        } else {
            if (!this.backFirstFrameCaptured) {
                this.backFirstFrameCaptured = true;
            } else {
                return;
            }
        }
        long cost = System.currentTimeMillis() - this.previewStartTime;
        if (this.captureController != null) {
            // The controller receives 0 as its integer argument here, while the log and the
            // monitor receive the measured cost.
            this.captureController.onInfo(3, 0, "Camera first frame captured, multi camera, facing: " + i);
        }
        TELogger.i("TECameraBase", "Camera first frame captured，multi camera, facing = " + i + ", start preview cost time = " + cost);
        CameraMonitor.report(cost, "te_record_camera_preview_first_frame_cost");
    }

    @Override
    public final void setCameraCallback(CameraCallback callback) {
        this.cameraCallback = callback;
    }

    @Override
    public int pauseSurfaceTexture() {
        // Base class only records the flag and returns -1; subclasses may override with a real
        // result.
        surfaceTexturePaused = true;
        return -1;
    }

    @Override
    public int resumePreviewFlag() {
        surfaceTexturePaused = false;
        return -1;
    }

    @Override
    public final long lockTimestampValue(boolean z) {
        // The timestamp is read before the lock flag changes, so the caller gets the value at the
        // moment of locking or unlocking.
        long currentTimestamp = this.timestamp;
        this.lockTimestamp = z;
        return currentTimestamp;
    }

    @Override
    public final void setSurfaceProvider(ProviderHolder provider2) {
        // Only the first assignment takes effect; later calls are ignored while a provider is
        // held.
        if (this.provider == null) {
            this.provider = provider2;
        }
    }

    @Override
    public int applyCameraInfo(CameraSettings cameraSettings, Cert cert2) {
        // Copies only the retry count and the cert map; cameraInfo itself is not assigned here.
        this.retryCount = cameraSettings.retryCount;
        System.currentTimeMillis();
        this.captureResultMap = cameraSettings.certMap;
        return 0;
    }

    @Override
    public final void setDeviceRotation(int i) {
        this.deviceRotation = i;
        // Marks the cached state stale so the next consumeFrameRequest recomputes it.
        this.frameRequested.set(true);
    }

    @Override
    public void updateSurface() {
        TELogger.i("TECameraBase", "updateSurface");
        ProviderHolder holder = this.provider;
        // Both the holder and its surface provider must exist, otherwise the request is logged and
        // dropped.
        if (holder == null || holder.getSurfaceProvider() == null) {
            TELogger.e("TECameraBase", "can not update provider");
            return;
        }
        // REMOVE_SURFACE_TEXTURE is the only option acted on; every other option only logs a
        // warning.
        switch (this.provider.getSurfaceProvider().getUpdateOption()) {
            case REMOVE_SURFACE_TEXTURE:
                this.provider.getSurfaceProvider().removeSurfaceTexture();
                return;
            default:
                TELogger.w("TECameraBase", "not support!");
                return;
        }
    }

    @Override
    public final void clearSurfaceListener() {
        this.surfaceListener = null;
    }

    @Override
    public final int consumeFrameRequest() {
        // getAndSet reads and clears in one step, so two frame threads cannot both trigger
        // updateState for the same request.
        if (this.frameRequested.getAndSet(false)) {
            updateState();
        }
        return this.state;
    }

    @Override
    public final int getCurrentState(int i) {
        // The argument is ignored; every caller gets the same cached state.
        return consumeFrameRequest();
    }

    @Override
    public final void setCameraListener(CameraListener cameraListener) {
        renderCallback = cameraListener;
    }

    @Override
    public final void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }

    @Override
    public final void clearLensCallback() {
        TECameraAlgorithmInterface tECameraAlgorithmInterface = this.algorithmInterface;
        if (tECameraAlgorithmInterface != null) {
            tECameraAlgorithmInterface.setLensCallback(null);
        }
    }

    @Override
    public final void releaseSurfaceTextureNoop() {
    }

    @Override
    public final void setNeedRelease(boolean z) {
        synchronized (releaseLock) {
            TELogger.i("TECameraBase", "needRelease is " + z);
            needReleaseSurface = z;
        }
    }

    @Override
    public final void releaseSurfaceTexture() {
        TELogger.i("TECameraBase", "releaseSurfaceTexture");
        synchronized (releaseLock) {
            // Checking and clearing under the lock means concurrent calls release at most once per
            // setNeedRelease(true). The provider must be set by then, or the call throws.
            if (this.needReleaseSurface) {
                TELogger.d("TECameraBase", "need releaseSurfaceTexture");
                this.needReleaseSurface = false;
                this.provider.textureHolder.releaseSurfaceTexture();
            }
        }
    }

    @Override
    public final void setSessionCallback(SessionCallback callback) {
        sessionCallback = callback;
    }

    @Override
    public final void onCameraError() {
    }

    @Override
    public final void addAlgorithm(TECameraAlgorithmParam TECameraAlgorithmParam) {
        // Created and initialised once, on the first add; later adds reuse it.
        if (this.algorithmInterface == null) {
            TECameraAlgorithmInterface tECameraAlgorithmInterface = new TECameraAlgorithmInterface(this);
            this.algorithmInterface = tECameraAlgorithmInterface;
            tECameraAlgorithmInterface.init();
        }
        this.algorithmInterface.addCameraAlgorithm(TECameraAlgorithmParam);
    }

    @Override
    public final void removeAlgorithm(int i) {
        TECameraAlgorithmInterface tECameraAlgorithmInterface = this.algorithmInterface;
        if (tECameraAlgorithmInterface != null) {
            tECameraAlgorithmInterface.removeCameraAlgorithm(i);
        }
    }

    @Override
    public final void updateAlgorithm(TECameraAlgorithmParam TECameraAlgorithmParam) {
        TECameraAlgorithmInterface tECameraAlgorithmInterface = this.algorithmInterface;
        if (tECameraAlgorithmInterface != null) {
            tECameraAlgorithmInterface.updateCameraAlgorithmParam(TECameraAlgorithmParam);
        }
    }

    @Override
    public final TECameraFrame processAlgorithmFrame(TECameraFrame TECameraFrame) {
        TECameraAlgorithmInterface tECameraAlgorithmInterface = this.algorithmInterface;
        if (tECameraAlgorithmInterface != null) {
            // Frames yield null until an algorithm has been added.
            return tECameraAlgorithmInterface.processAlgorithm(TECameraFrame);
        }
        return null;
    }

    @Override
    public int getFlashMode() {
        return -1;
    }

    @Override
    public final void decrementRetryCount() {
        // Decrements only while positive, so the count never goes below zero.
        int count = this.retryCount;
        if (count > 0) {
            count--;
            this.retryCount = count;
        }
    }

    @Override
    public final int getRetryCount() {
        return this.retryCount;
    }

    public abstract int getCameraType();

    public abstract int updateState();

    public abstract int getCameraApi();

    public abstract int getCameraId();

    @Override
    public final float getExposureCompensation(boolean z) {
        // true selects the secondary exposure range, false the primary.
        return (z ? this.exposureState.secondary : this.exposureState.primary).getStep();
    }

    @Override
    public final float getExposureValue(boolean z) {
        return (z ? this.exposureState.secondary : this.exposureState.primary).value;
    }

    @Override
    public void onZoomChanged(int i) {
    }

    @Override
    public final float getBaseMaxValue() {
        return this.exposureState.base.maxValue;
    }

    @Override
    public final float getMaxExposureValue(boolean z) {
        return (z ? this.exposureState.secondary : this.exposureState.primary).maxValue;
    }

    @Override
    public long[] getTimestampRange() {
        return new long[]{-1, -1};
    }

    @Override
    public final Bundle getFeatureBundle(String str) {
        return this.featureBundles.get(str);
    }

    @Override
    public abstract void setZoomWithCallback(float f, ZoomCallback callback);

    @Override
    public abstract void queryZoomInfo(ZoomCallback callback, boolean z);

    public final void checkIfNeedCbCameraInfo(int i, String str) {
        TELogger.d("TECameraBase", "checkIfNeedCbCameraInfo type=" + i + ", msg=" + str);
        // Unlike onFrameCaptured, this does not check captureController for null.
        captureController.onInfo(i, 0, str);
    }

    @Override
    public void captureBurst() {
        // The message includes the subclass's camera type.
        throw new UnsupportedOperationException("unsupport capture burst, camera type:" + getCameraType());
    }

    public Bundle fillFeatures() {
        // Example: cameraType 2 and facing 1 give the key "2_1".
        String str = this.cameraInfo.cameraType + "_" + this.cameraInfo.facing;
        TELogger.d("TECameraBase", "fillFeatures key = " + str);
        Bundle bundle;
        if (this.featureBundles.containsKey(str)) {
            bundle = this.featureBundles.get(str);
            // An explicit null entry for the key disables features for that camera.
            if (bundle == null) {
                return null;
            }
        } else {
            bundle = new Bundle();
            this.featureBundles.put(str, bundle);
        }
        // An existing bundle is reused and its "facing" value overwritten.
        bundle.putInt("facing", this.cameraInfo.facing);
        return bundle;
    }

    @Override
    public void onBundleUpdated(Bundle bundle) {
    }

    @Override
    public JSONObject getFeatureJson() {
        return null;
    }

    @Override
    public void onCameraReady() {
    }

    @Override
    public void onSurfaceReady() {
    }

    @Override
    public void onTorchChanged(boolean z) {
    }

    @Override
    public boolean isTextureCamera() {
        return this instanceof TextureCamera;
    }

    @Override
    public void manipulatePreview() {
    }

    @Override
    public void setFlash(boolean z) {
    }

    @Override
    public void setRecording(boolean z) {
    }

    @Override
    public float[] getFocusDistances() {
        return new float[]{-1.0f, -1.0f};
    }

    @Override
    public int[] getFocusAreas() {
        return null;
    }

    @Override
    public int[] getSupportedZoomRatios() {
        return null;
    }

    @Override
    public final int getPreviewSizeIndex() {
        return this.previewSizeIndex;
    }

    @Override
    public final int getCameraRotation() {
        // Reads value from the exposure compensation info and falls back to 0 when there is none.
        ExposureCompensationInfo ecInfo = this.cameraInfo.ecInfo;
        if (ecInfo != null) {
            return ecInfo.value;
        }
        return 0;
    }

    @Override
    public float getMaxZoom() {
        return -1.0f;
    }

    @Override
    public int getCaptureCount() {
        return -1;
    }

    @Override
    public boolean isSupportedExposureCompensation() {
        ExposureCompensationInfo ecInfo = this.cameraInfo.ecInfo;
        if (ecInfo == null || !ecInfo.isSupported()) {
            return false;
        }
        return true;
    }

    @Override
    public final float getZoom() {
        return this.zoom;
    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public final int getFacing() {
        return this.facing;
    }

    @Override
    public final ProviderHolder getProvider() {
        return this.provider;
    }

    @Override
    public void onTimestamp(long j) {
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public final Cert getCaptureResult(CertType certType) {
        HashMap<CertType, Cert> map = this.captureResultMap;
        // Returns null when the map is missing, empty or lacks the key.
        if (map == null || map.isEmpty() || !this.captureResultMap.containsKey(certType)) {
            return null;
        }
        return this.captureResultMap.get(certType);
    }

    @Override
    public void onExposureChanged(float f) {
    }

    @Override
    public void setExposure(float f) {
    }

    @Override
    public int closeCamera(Cert cert2) {
        System.currentTimeMillis();
        // Closing resets the preview size index so the next session starts from index 0.
        previewSizeIndex = 0;
        TELogger.d("TECameraBase", "close...");
        return 0;
    }

    @Override
    public void onCertChanged(Cert cert2) {
    }

    @Override
    public void resetFrameFlags() {
        this.firstFrameCaptured = false;
        this.frontFirstFrameCaptured = false;
        this.backFirstFrameCaptured = false;
        // Must run when preview starts so the first-frame cost in onFrameCaptured measures from
        // that moment.
        this.previewStartTime = System.currentTimeMillis();
        this.firstFrameFlag = false;
    }

    @Override
    public abstract void setPreviewSize(int i, int i2);

    @Override
    public abstract void startCapture();

    @Override
    public void destroy() {
        // Releases the algorithm interface, then the provider's texture holder; the fields keep
        // their references afterwards.
        TECameraAlgorithmInterface tECameraAlgorithmInterface = this.algorithmInterface;
        if (tECameraAlgorithmInterface != null) {
            tECameraAlgorithmInterface.destroy();
        }
        ProviderHolder holder = this.provider;
        if (holder != null) {
            holder.textureHolder.release();
            TELogger.i("TECameraBase", "release provider");
        }
    }

    @Override
    public void setFrameRateRange(TEFrameRateRange tEFrameRateRange) {
    }

    @Override
    public int[] getFpsRange() {
        return new int[]{-1, -1};
    }

    @Override
    public void setSceneMode(int i) {
        TELogger.i("TECameraBase", "scene mode: " + i);
    }

    @Override
    public abstract void stopCapture();
}
