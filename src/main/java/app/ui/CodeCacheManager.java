/*
 * Resolves, prefetches and reads compiled JavaScript code cache entries through one shared
 * PrefetchService, which the static block registers in PrefetchRegistry4 under
 * "js_code_cache_service". resolveCacheKey and prefetchResource both go through resolveResource,
 * which builds a CodeCacheKey from either a CDN interceptor or a Gecko model, enqueues it on the
 * service and returns the key's cacheKey. consume runs a one-off task against the same service and
 * hands back the cached ByteBuffer. Unresolvable resources, and finished results reported by
 * CodeCachePolicy, are sent as "standard_code_cache_result" events by reportCacheResult.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class CodeCacheManager {

    public static final CodeCacheManager INSTANCE = new CodeCacheManager();

    public static final ResourceResolver resolver = new ResourceResolver();
    public static final JsCodeCachePreloader preloader = new JsCodeCachePreloader();
    /**
     * Every method here shares this one service, which is built with CodeCachePolicy.
     */
    public static final PrefetchService<CodeCacheKey, CodeCacheEntry> cache = new PrefetchService<>("js_code_cache_service", true, Long.MAX_VALUE, CacheMode2.KEEP_ALIVE, new CodeCachePolicy());
    public static LocalFile localFile;

    static {
        BackgroundExecutor2.schedule(ExecutorConfig.INIT_TASK);
        PrefetchRegistry4.INSTANCE.getClass();
        // The name is lowercased with Locale.ROOT because schedulePrefetch lowercases the DSL
        // service name before its lookup, so a differently cased key would never be found.
        PrefetchRegistry4.services.put("js_code_cache_service".toLowerCase(Locale.ROOT), cache);
    }

    public final String resolveCacheKey(String resId, GeckoRequest request, ResourceInfo4 resourceInfo) {
        // Lookup-only path with no resource url and no template bundle, so the key is enqueued
        // only if a task for it is already tracked or its cache file exists; returns the cache key
        // or null.
        return resolveResource(null, resId, request, false, true, resourceInfo, null);
    }

    public final void prefetchResource(String cacheKey, String oid, GeckoRequest id, ResourceInfo4 loadId, TemplateBundle bundle) {
        // Prefetch path with the opposite pair of flags; a non-null bundle skips the existence
        // check, so the key is enqueued whenever a unique id is found. The returned key is
        // discarded.
        resolveResource(cacheKey, oid, id, true, false, loadId, bundle);
    }

    public static ByteBuffer consume(String cacheKey, String resourceUrl, String name, String path) {
        ValueBox box = new ValueBox();
        // The box is handed to the callback and its element is read after execute; null comes back
        // when no task was created, the box stayed empty or the entry has no buffer.
        FetchTask3 task = cache.createTask(new CodeCacheKey(resourceUrl, name, false, true, null, path, cacheKey, null, null), "consume", null, null, new CacheCallback4(box));
        if (task != null) {
            task.execute();
        }
        CodeCacheEntry entry = (CodeCacheEntry) box.element;
        if (entry != null) {
            return entry.buffer;
        }
        return null;
    }

    /**
     * Optional keys are added only for non-null arguments, while status, source, cache_identifier
     * and reuse_status are always put.
     */
    public static void reportCacheResult(int counter, String group, String content, String name, String path, boolean value, String bizTag, String scene, String param, ParamBundle bid, String cacheStrategy, String reuse, Boolean v3) {
        try {
            JSONObject details = new JSONObject();
            if (name != null) {
                details.put("oid", name);
            }
            details.put("is_prefetch", value);
            if (bizTag != null) {
                details.put("source_url", bizTag);
            }
            if (group != null) {
                details.put("message", group);
            }
            details.put("reuse_status", param);
            details.put("cache_identifier", content);
            details.put("status", counter);
            details.put("source", path);
            if (cacheStrategy != null) {
                details.put("optimized_source", cacheStrategy);
            }
            if (v3 != null) {
                details.put("load_to_memory", v3.booleanValue());
            }
            if (reuse != null) {
                details.put("res_url", reuse);
            }
            if (bid != null) {
                Map map = ParamConverter2.convert(bid, null);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each value of the converted bundle map must be a Number and is added as a
                    // long; these puts come last, so a bundle key that matches a fixed field
                    // overwrites it.
                    details.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
                }
            }
            NativeInfoBuilder builder = new NativeInfoBuilder("standard_code_cache_result");
            builder.data = details;
            builder.metadata = new JSONObject();
            builder.scope = EventScope.Tea;
            AppLogHolder.report(scene, builder.build());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Bit 0x20 drops the prefetch flag, bit 0x800 drops the resource url.
    public static void reportCacheResult$default(CodeCacheManager manager, String counter, String group, String content, String name, boolean path, String value, int bizTag) {
        if ((bizTag & 32) != 0) {
            path = false;
        }
        String v3 = (bizTag & 2048) != 0 ? null : value;
        manager.getClass();
        // Example with the mask 6080 used by resolveResource: neither bit 0x20 nor 0x800 is set,
        // so is_prefetch stays true and res_url gets the bundle name. The message goes to
        // "message", the bundle name also to "cache_identifier", the resource url to "oid" and the
        // source id to "source", with status 0.
        CodeCacheManager.reportCacheResult(0, counter, group, content, name, path, null, null, null, null, null, v3, null);
    }

    /**
     * Needs a ResourceInfo4 with a unique id plus either an interceptor or a Gecko model on the
     * request; otherwise it reports "cannot get unique id" and returns null. The interceptor
     * branch wins when both are present.
     */
    public final String resolveResource(String resUrl, String source, GeckoRequest request, boolean cacheKey, boolean version, ResourceInfo4 name, TemplateBundle scene) {
        if (name == null) {
            String resId = request.urlBundle.bundleName;
            reportCacheResult$default(this, "cannot get unique id", resId, resUrl, source, true, resId, 6080);
            return null;
        }
        String resourceUniqueId = name.getResourceUniqueId();
        if (resourceUniqueId == null) {
            String resId2 = request.urlBundle.bundleName;
            reportCacheResult$default(this, "cannot get unique id", resId2, resUrl, source, true, resId2, 6080);
            return null;
        }
        if (request.interceptor != null) {
            CodeCacheKey key = new CodeCacheKey("cdn", resourceUniqueId, cacheKey, version, resUrl, request.groupId, null, scene, request.urlBundle.bundleName);
            File file = key.cacheDir;
            // Without a template bundle the key is enqueued only when the service already tracks a
            // task for this identity or the cache file is on disk; otherwise nothing is queued and
            // null is returned.
            if (scene == null) {
                PrefetchService service = cache;
                RequestIdentity identity = service.hooks.toIdentity(key, false);
                if (identity == null || !service.tasks.containsKey(new CacheKeyWrapper(false, null, identity, service))) {
                    if (!file.exists()) {
                        return null;
                    }
                }
            }
            PrefetchService<CodeCacheKey, CodeCacheEntry> service = cache;
            service.enqueue(key, source, service.currentTime(), null);
            return key.cacheKey;
        }
        GeckoInfo4 model = request.geckoModel;
        if (model != null) {
            String channel = model.accessKey;
            // accessKey must have at least four characters or substring throws. Example: accessKey
            // "abcd1234", channel "main", path "js/app" and unique id "u1" give "abcd#main" and
            // "js#app#u1".
            String accessKey = channel.substring(0, 4);
            String channel2 = model.channel;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append(accessKey);
            builder.append('#');
            builder.append(channel2);
            String concat = StringBuilderUtils.toText(builder);
            String path = StringsKt.replace(model.path, '/', '#', false);
            StringBuilder builder2 = StringBuilderUtils.newBuilder();
            builder2.append(path);
            builder2.append('#');
            builder2.append(resourceUniqueId);
            String name2 = StringBuilderUtils.toText(builder2);
            CodeCacheKey key = new CodeCacheKey(concat, name2, cacheKey, version, resUrl, request.groupId, null, scene, request.urlBundle.bundleName);
            File file = key.cacheDir;
            // From here on this mirrors the interceptor branch, and only the key parts differ, so
            // a change to one branch usually belongs in both.
            if (scene == null) {
                PrefetchService service = cache;
                RequestIdentity identity = service.hooks.toIdentity(key, false);
                if (identity == null || !service.tasks.containsKey(new CacheKeyWrapper(false, null, identity, service))) {
                    if (!file.exists()) {
                        return null;
                    }
                }
            }
            PrefetchService<CodeCacheKey, CodeCacheEntry> service = cache;
            service.enqueue(key, source, service.currentTime(), null);
            return key.cacheKey;
        }
        String bizTag = request.urlBundle.bundleName;
        reportCacheResult$default(this, "cannot get unique id", bizTag, resUrl, source, true, bizTag, 6080);
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
