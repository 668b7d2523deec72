/*
 * Static holders for the KV AI flow. KvAiStateListener fills scene, sampleRate and throttler, then
 * sets initialized.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

public final class JsInjectionRunner {
    public static PSPScene scene;
    public static KvAiTaskQueue throttler;
    public static boolean initialized;

    public static final ConcurrentHashMap<String, JSONArray> jsonCache;
    public static int sampleRate;
    public final static ExecutorService executor;

    static {
        PSPScene currentScene = scene;
        jsonCache = new ConcurrentHashMap<>();
        // Starts at 100 and is replaced by the configured rate (default 10) once the scene
        // registers successfully.
        sampleRate = 100;
        executor = ExecutorFactory.newSingleThreadExecutor();
    }
}
