/*
 * Holds three lookup tables keyed by the same integers 0 to 4, so one index picks a bridge
 * implementation class name, the method name used with it and the script-side object name
 * together. All three maps are built once, in the static initializer, when the class loads.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BridgeClassNames {

    /**
     * Fully qualified class names: index 0 is a Lynx module and indexes 1 to 4 are web bridge
     * implementations.
     */
    public static final Map<Integer, String> moduleClassNames;

    /**
     * Method name for each index, aligned with moduleClassNames; indexes 3 and 4 share one name.
     */
    public static final Map<Integer, String> methodNames;

    /**
     * Script object path for each index, aligned with the other two maps; index 0 is a dotted
     * path.
     */
    public static final Map<Integer, String> objectNames;

    static {
        Object initial = BridgeClassNames.moduleClassNames;
        moduleClassNames = MapUtilsKt.mapOfPairs(
                new Pair<Integer, String>(0, "com.bytedance.sdk.xbridge.protocol.impl.lynx.LynxBridgeDelegateModule"),
                new Pair<Integer, String>(1, "com.bytedance.sdk.xbridge.protocol.impl.web.IESJSBridgeSupport"),
                new Pair<Integer, String>(2, "com.bytedance.sdk.xbridge.protocol.impl.web.JSB2Impl"),
                new Pair<Integer, String>(3, "com.bytedance.sdk.xbridge.protocol.impl.web.JSB3Impl"),
                new Pair<Integer, String>(4, "com.bytedance.sdk.xbridge.protocol.impl.web.JSB4Impl")
        );

        methodNames = MapUtilsKt.mapOfPairs(
                new Pair<Integer, String>(0, "call"),
                new Pair<Integer, String>(1, ""),
                new Pair<Integer, String>(2, "invokeMethod"),
                new Pair<Integer, String>(3, "_invokeMethod"),
                new Pair<Integer, String>(4, "_invokeMethod")
        );

        objectNames = MapUtilsKt.mapOfPairs(
                new Pair<Integer, String>(0, "NativeModules.bridge"),
                new Pair<Integer, String>(1, ""),
                new Pair<Integer, String>(2, "ToutiaoJSBridge"),
                new Pair<Integer, String>(3, "JS2NativeBridge"),
                new Pair<Integer, String>(4, "BDXBridge")
        );
    }
}
