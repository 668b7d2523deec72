/*
 * Singleton bridge to a native ITMScan scan service kept in shared static fields. cancelTask,
 * queryAssetLocation and queryScanResult forward to the scanner, copying asset lists into a
 * StringVector, and throw IllegalStateException while scanner is unset. recognize wraps the
 * caller's callback in RecognizeFinishCallback, retains every delegate in CallbackRegistry5 so
 * each stays reachable while native code may call it, and starts CVRecognize under lock.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ilasdk.jni.AssetVector;
import com.bytedance.ilasdk.jni.BaseConfig;
import com.bytedance.ilasdk.jni.ExtraFrameDelegate;
import com.bytedance.ilasdk.jni.ITMScan;
import com.bytedance.ilasdk.jni.LoggerDelegate;
import com.bytedance.ilasdk.jni.StringAssetLocationMap;
import com.bytedance.ilasdk.jni.StringScanResultVectorMap;
import com.bytedance.ilasdk.jni.StringVector;

import java.util.List;

public final class ILAScanManager implements ScanSdkBridge {
    public static final ILAScanManager instance = new ILAScanManager();

    public static final String[] libraryNames = new String[]{"ILAMaterialSDK"};
    public static LoggerDelegate logger;
    public static BaseConfig baseConfig;
    public static ModelManager2 provider;
    public static ITMScan scanner;
    public static ImageAssetDecoder listener;
    public static Context context;
    public static String dataPath;
    /**
     * Serializes recognize calls, so retaining the delegates and starting a scan happen as one
     * step per caller.
     */
    public static final Object lock = new Object();

    @Override
    public final int cancelTask(String task) {
        // Reads the static field once into a local, so the null check and the call use the same
        // reference.
        ITMScan scanService = scanner;
        if (scanService != null) {
            return scanService.CancelTask(task);
        }
        "Required value was null.".toString();
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final StringAssetLocationMap queryAssetLocation(List<String> assets) {
        ITMScan scanService = scanner;
        if (scanService != null) {
            StringVector assetVec = new StringVector();
            // Asset names are copied into a StringVector, the type QueryAssetLocation takes.
            assetVec.addAll(assets);
            return scanService.QueryAssetLocation(assetVec);
        }
        "Required value was null.".toString();
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final StringScanResultVectorMap queryScanResult(List<String> assets) {
        ITMScan scanService = scanner;
        if (scanService != null) {
            StringVector assetVec = new StringVector();
            assetVec.addAll(assets);
            return scanService.QueryScanResult(assetVec);
        }
        "Required value was null.".toString();
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final String recognize(AssetVector vec, ModelTypeScanConfig config, NoOpScanProgress progress, ScanBatchCallback callback) {
        synchronized (lock) {
            ExtraFrameDelegate extraFrameDelegate = config.getExtra_frame_();
            // finishCallback forwards the finish result to callback and then removes all four
            // objects retained below.
            RecognizeFinishCallback finishCallback = new RecognizeFinishCallback(callback, extraFrameDelegate, progress);
            CallbackRegistry5 callbackRegistry5 = CallbackRegistry5.instance;
            Object[] objectContainer = new Object[]{extraFrameDelegate, progress, callback, finishCallback};
            // Retaining before CVRecognize keeps the delegates reachable from Java for as long as
            // native code may invoke them, until finishCallback releases them.
            callbackRegistry5.retain(objectContainer);
            ITMScan scanService = scanner;
            if (scanService == null) {
                "Required value was null.".toString();
                throw new IllegalStateException("Required value was null.");
            }
            // finishCallback, not callback, goes to the scanner so the cleanup runs on finish; the
            // returned String comes straight from CVRecognize.
            return scanService.CVRecognize(vec, config, progress, finishCallback);
        }
    }
}
