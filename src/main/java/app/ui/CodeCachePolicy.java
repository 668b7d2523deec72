/*
 * Supplies the hooks for the JavaScript code cache service: each key serves as its own identity,
 * CodeCacheTask does the work, and each finished entry becomes a reportCacheResult event. A task
 * is held back while its operation still has pending work.
 */
package app.ui;

import com.google.gson.k;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

public final class CodeCachePolicy implements CodeCacheHooks {
    @Override
    public final boolean canRun(FetchTask3 task) {
        ChainBase operation = task.requestOperation;
        if (operation instanceof CodeCacheTask) {
            AtomicInteger pending = ((CodeCacheTask) operation).pendingCount;
            if (pending != null && pending.get() != 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final RequestIdentity toIdentity(Object key, boolean strict) {
        // The key itself is the identity; any other key type throws ClassCastException.
        return (CodeCacheKey) key;
    }
    @Override
    public final boolean isSameKey(RequestIdentity a, RequestIdentity b) {
        // Returns true for any pair, so two identities compared through this hook always count as
        // equal.
        return true;
    }
    @Override
    public final CachePolicy5 adjustOptions(Object key, RequestIdentity identity, CachePolicy5 options) {
        return options;
    }
    @Override
    public final void onRelease(RequestIdentity identity, FetchTask3 task) {}
    @Override
    public final ChainBase createTask(RequestIdentity identity, FetchTask3 task, ChainBase previous, Function2 callback) {
        CodeCacheKey key = (CodeCacheKey) identity;
        return new CodeCacheTask(key, task, callback);
    }
    @Override
    public final Object parseInput(k input, ParamBundle params, Map extras) {
        // For a service using these hooks, this null makes schedulePrefetch log "cannot parse
        // Input" and return without creating a task.
        return null;
    }
    @Override
    public final void reportResult(CacheResult6 result, ParamBundle params, FetchTask3 task) {
        CodeCacheEntry entry = (CodeCacheEntry) result;
        CodeCacheManager manager = CodeCacheManager.INSTANCE;
        ByteBuffer buffer = entry.buffer;
        boolean isPrefetch = false;
        // status is 1 when the entry carries a buffer and 0 otherwise.
        int status = buffer == null ? 0 : 1;
        String message = entry.message;
        CodeCacheKey key = entry.key;
        String cacheKey = key.cacheKey;
        String resourceId = key.resourceId;
        String reuseStatus = null;
        String sourceId;
        if (task == null || (sourceId = task.sourceId) == null) {
            sourceId = "";
        }
        if (task != null && task.policy.enabled) {
            isPrefetch = true;
        }
        String url = key.url;
        String bizTag = key.bizTag;
        String taskName;
        if (task != null) {
            Integer num = task.failureStatus;
            if (num != null) {
                // failureStatus values -2, -1, 0 and 1 map to failure_retry, timeout, hit_request
                // and hit_cache; any other value or null leaves reuse_status null.
                switch (num.intValue()) {
                    case -2:
                        reuseStatus = "failure_retry";
                        break;
                    case -1:
                        reuseStatus = "timeout";
                        break;
                    case 0:
                        reuseStatus = "hit_request";
                        break;
                    case 1:
                        reuseStatus = "hit_cache";
                        break;
                    default:
                        break;
                }
            }
            taskName = task.name;
        } else {
            taskName = null;
        }
        CodeCacheKey entryKey = entry.key;
        String version = entryKey.version;
        Boolean loadToMemory = entryKey.loadToMemory;
        manager.getClass();
        // Argument order matters: url becomes source_url, bizTag becomes the logging scene,
        // taskName goes to optimized_source and the key's version to res_url.
        CodeCacheManager.reportCacheResult(status, message, cacheKey, resourceId, sourceId, isPrefetch, url, bizTag, reuseStatus, params, taskName, version, loadToMemory);
    }
}
