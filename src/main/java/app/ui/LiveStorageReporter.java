/*
 * Measures the ttlive subdirectory under four app directories: external cache, external files,
 * internal files and internal cache. It records each one's size, and the size of each of its
 * direct children, then sends all sizes with a total as a monitor event. run wraps the report in
 * agent before and after hooks and an exception filter. resolveFilesDir follows the same
 * FilesDirCache cache-then-reflection logic used elsewhere for the internal files directory.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

public final class LiveStorageReporter implements Runnable {
    /**
     * The class has no instance fields, so one shared instance can be posted as a Runnable any
     * number of times.
     */
    public static final LiveStorageReporter instance = new LiveStorageReporter();

    /**
     * Declares Throwable. When the Context's getFilesDir throws and reflection finds no
     * Application, the caller gets a new Throwable joining the first error with debug info. That
     * case is swallowed in reportStorageInfo.
     */
    public static File resolveFilesDir(Context context) throws Throwable {
        File internalDir = FilesDirCache.filesDir;
        if (internalDir != null && FilesDirCache.cacheEnabled) {
            return internalDir;
        }

        Context applicationContext = null;
        try {
            FilesDirCache.filesDir = context.getFilesDir();
        } catch (Throwable e) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                initialApplicationField.setAccessible(true);
                Object application = initialApplicationField.get(activityThread);
                if (application instanceof Application) {
                    applicationContext = ((Application) application).getApplicationContext();
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("Application context obtained through ActivityThread: ").append(applicationContext)));
                } else {
                    System.out.println("Error: mInitialApplication is not an instance of Application");
                }
            } catch (Exception e1) {
                System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e1.getMessage())));
            }

            if (applicationContext != null) {
                FilesDirCache.filesDir = applicationContext.getFilesDir();
                DebugContextInit.init(applicationContext);
            } else {
                throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(e.getMessage()).append(":")
                        .append(DebugContextInit.getDebugInfo()).append(" applicationContext is null")));
            }
        }

        // This reads the cache, which both branches above have just written.
        File result = FilesDirCache.filesDir;
        return result;
    }

    // Measures the live SDK's cache and files directories and reports the sizes.
    public static void reportStorageInfo() {
        // Data flows through four stages: base directory pairs, filtered pairs, pairs with full
        // ttlive paths, and a key-to-size map that becomes the event metrics.
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            ArrayList firstArrayList = new ArrayList();
            // A Throwable while collecting paths, including one from resolveFilesDir, is swallowed
            // before addAll runs. The list then stays empty and only livetotal = 0 is reported.
            try {
                // Each pair is (base directory path or null, report key). The order fixed here
                // becomes the order of keys in the report.
                Pair[] pairs = new Pair[4];
                Context context = AppThreadUtils.getAppContext();
                File file;
                String externalCachePath;
                // A null context or a null directory leaves this slot's path null rather than
                // skipping the slot.
                if (context != null && (file = ViewUtils5.getExternalCacheDir(context)) != null) {
                    externalCachePath = file.getAbsolutePath();
                } else {
                    externalCachePath = null;
                }
                pairs[0] = new Pair<>(externalCachePath, "external/cache/ttlive");
                Context context1 = AppThreadUtils.getAppContext();
                File file2;
                String externalFilesPath;
                if (context1 != null && (file2 = ViewUtils5.getExternalFilesDir(context1, null)) != null) {
                    externalFilesPath = file2.getAbsolutePath();
                } else {
                    externalFilesPath = null;
                }
                pairs[1] = new Pair<>(externalFilesPath, "external/files/ttlive");
                Context context2 = AppThreadUtils.getAppContext();
                File fileDir;
                String internalFilesPath;
                if (context2 != null && (fileDir = resolveFilesDir(context2)) != null) {
                    internalFilesPath = fileDir.getAbsolutePath();
                } else {
                    internalFilesPath = null;
                }
                pairs[2] = new Pair<>(internalFilesPath, "internal/files/ttlive");
                Context context3 = AppThreadUtils.getAppContext();
                String internalCachePath = null;
                if (context3 != null) {
                    File file4 = ViewUtils5.getCacheDir(context3);
                    if (file4 != null) {
                        internalCachePath = file4.getAbsolutePath();
                    }
                }
                pairs[3] = new Pair<>(internalCachePath, "internal/cache/ttlive");
                firstArrayList.addAll(ListUtils16.listOf(pairs));
            } catch (Throwable ignored) {
            }

            ArrayList arrayList = new ArrayList();
            for (Object item : firstArrayList) {
                // Only pairs whose base path passes LiveUtilsKt.hasText go on to be measured.
                if (LiveUtilsKt.hasText((CharSequence) ((Pair) item).getFirst())) {
                    arrayList.add(item);
                }
            }
            // The size argument is only a capacity hint for the list.
            ArrayList fullPathPairs = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
            for (Object item : arrayList) {
                Pair pair2 = (Pair) item;
                // For example, base /x/cache becomes /x/cache/ttlive, because File.separator is
                // "/" on Android. The report key in the pair is unchanged.
                String path_ = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) pair2.getFirst()).append(File.separator).append("ttlive"));
                Object path__ = pair2.getSecond();
                fullPathPairs.add(new Pair(path_, path__));
            }
            long l = 0L;
            // A missing path adds nothing and gets no key. A plain file is recorded under its key
            // with its measured size. A directory gets one entry per direct child, keyed as
            // key/childName, plus its own key holding the sum of those children.
            for (Object item : fullPathPairs) {
                Pair pair3 = (Pair) item;
                String fullPath = (String) pair3.getFirst();
                String name = (String) pair3.getSecond();
                LocalFile file5 = new LocalFile(fullPath);
                if (file5.exists()) {
                    if (file5.isFile()) {
                        long measureSize = CachePathUtil.measureSize(file5);
                        l += measureSize;
                        linkedHashMap.put(name, measureSize);
                    } else {
                        // For example, internal/files/ttlive holding a (100) and b (50) records
                        // internal/files/ttlive/a=100, internal/files/ttlive/b=50 and
                        // internal/files/ttlive=150, and adds 150 to the total.
                        File[] fileArray = file5.listFiles();
                        long l2 = 0L;
                        // listFiles returns null for an unreadable directory. The directory is
                        // then recorded with size 0.
                        if (fileArray != null) {
                            long l3 = 0L;
                            for (File file : fileArray) {
                                String file_ = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(name).append(File.separator).append(file.getName()));
                                long l4 = CachePathUtil.measureSize(file);
                                l3 += l4;
                                linkedHashMap.put(file_, l4);
                            }
                            l2 = l3;
                        }
                        l += l2;
                        linkedHashMap.put(name, l2);
                    }
                }
            }
            // Because it is added last to the LinkedHashMap, livetotal follows all per-directory
            // keys in iteration order.
            linkedHashMap.put("livetotal", l);
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            JSONObject jSONObject3 = new JSONObject();
            // Every recorded size becomes a long metric in the third JSON object. The first two
            // objects are sent empty.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                long longValue = ((Number) entry.getValue()).longValue();
                String key = (String) entry.getKey();
                jSONObject3.put(key, longValue);
            }
            ErrorReporter18.monitorEvent("ttlive_livesdk_storage_monitor_slardar", jSONObject, jSONObject2, jSONObject3);
        } catch (Throwable thrown) {
            // A failure after path collection, such as from measuring or from JSONObject.put, is
            // rethrown unchecked to run.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        // The same tag string is passed to both hooks. The after hook is not in a finally block,
        // so it is skipped when the throwable is rethrown.
        LiveStorageReporterAgent.aopBeforeRun("BroadcastMonitorHelper@85f.reportLiveStorageInfoWithSlardar$1");
        try {
            LiveStorageReporter.reportStorageInfo();
        } catch (Throwable throwable) {
            // When ExceptionFilter.handle returns true, the error is dropped and the after hook
            // still runs. When it returns false, the error propagates.
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        LiveStorageReporterAgent.aopAfterRun("BroadcastMonitorHelper@85f.reportLiveStorageInfoWithSlardar$1");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original object as it is. The RuntimeException return type
        // only supports a throw at the call site.
        throw (T) thrown;
    }
}
