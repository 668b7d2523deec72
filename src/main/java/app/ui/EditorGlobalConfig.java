/*
 * Process-wide mutable editor settings kept in static fields. NleEditorCreator writes them while
 * creating an editor and in initGlobalConfig, and other code reads them directly or through
 * isInitialized.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.asve.editor.NLEDropFrameParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorGlobalConfig {
    public static boolean previewEnabled;
    public static boolean useGlobalEffect;
    public static boolean enableVEOperationEvent;
    public static boolean timeCostEnabled;
    public static boolean threadCheckEnabled;
    public static double threadSamplingProb;
    public static boolean exportEnabled;
    public static boolean dropFrameEnabled;
    public static boolean lowEndDevice;
    public static boolean swingLockSeekEnabled;
    /**
     * initGlobalConfig sets this to true, and it does so before nleSupported and the three NLE API
     * settings are assigned.
     */
    public static boolean initialized;
    /**
     * create assigns this only when the model check is enabled and never clears it, so a listener
     * set by an earlier call stays in place.
     */
    public static Function1<? super NLEModel, Unit> modelCheckListener;
    public static boolean editorCreated;
    public static boolean nleSupported;
    /**
     * create replaces this map on each call, so code that still holds the old map no longer sees
     * the current options.
     */
    public static Map<String, Object> extraConfig = new HashMap<>();
    /**
     * Built once when the class loads; the reference is final, but the object is shared by every
     * reader.
     */
    public static final NLEDropFrameParams dropFrameParams = new NLEDropFrameParams(false, 33333L, 2);

    public static boolean isInitialized() {
        return initialized;
    }
}
