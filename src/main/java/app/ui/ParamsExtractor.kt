/*
 * Owns a counter, a handler on the given looper and a CommonParamsStoreProvider, and registers a
 * ParamsExtractCallback on the context's listener list when built. postEvent hands back an id at
 * once and queues the event with that id and the current session. clearCommonParams strips the
 * keys supplied by referenced stored records and rewrites the "__applog_cp_ids" marker to hold
 * only the ids it could resolve.
 */
package app.ui

import app.lambda.PostEventRunnable
import android.os.Looper
import android.text.TextUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class ParamsExtractor(context: AppLogContext, looper: Looper, eventPrefix: String) : ParamsExtractApi {

    val context: AppLogContext = context
    val cache: CommonParamsStoreProvider = CommonParamsStoreProvider(this)
    var sessionCleared = false
    val handler: BPEAHandler = BPEAHandler(looper)
    val prefix = eventPrefix
    val counter = AtomicInteger(0)

    /**
     * The cast requires the registry's list to be a CopyOnWriteArrayList; any other type throws
     * ClassCastException during construction.
     */
    init {
        (context.listenerRegistry().listeners as CopyOnWriteArrayList<ParamsExtractBase>).add(ParamsExtractCallback(this))
    }

    /**
     * Returns null when disabled or without a session; otherwise the id is prefix, underscore and
     * counter, so prefix "ev" gives "ev_0", then "ev_1", unique per instance across threads.
     */
    override fun postEvent(event: JSONObject?): String? {
        if (!context.isEnabled) {
            return null
        }
        val sessionId = context.sessionId
        if (TextUtils.isEmpty(sessionId)) {
            return null
        }
        val builder = StringBuilder().append(prefix)
            .append("_")
            .append(counter.getAndIncrement())
        val result = builder.toString()
        postRunnable(this.handler, PostEventRunnable(this, sessionId, result, event, 1))
        return result
    }

    /**
     * Removes every key a resolved record defines, even when the event's value differs from the
     * record's. {__applog_cp_ids:[x, y], a:1, b:2} with x = {a:...} and y unresolved becomes {b:2,
     * __applog_cp_ids:[x]}.
     */
    fun clearCommonParams(customParams: JSONObject?) {
        customParams ?: return
        val cacheWrapper = cache.store()
        val cpIds = CommonParamsKeys.collect(customParams)
        // Without ids the object is left as is, marker included.
        if (cpIds.isEmpty()) return
        val fromCache = ArrayList<JSONObject>(cpIds.size)
        val missIds = ArrayList<String>(cpIds.size)
        val usedIdsArray = JSONArray()
        if (cpIds.isNotEmpty()) {
            for (cpId in cpIds) {
                val record = cacheWrapper.memory.map[cpId]
                if (record != null) {
                    fromCache.add(record.params)
                    usedIdsArray.put(cpId)
                } else {
                    missIds.add(cpId)
                }
            }
        }
        // A storage error is logged and the missed ids then drop out of the rewritten marker.
        val fromDb = if (missIds.isNotEmpty()) {
            try {
                cacheWrapper.storage.getByIds(missIds)
            } catch (throwable: Exception) {
                LoggerImpl.global().error(
                    CommonParamsStore.TAG,
                    "clearCommonParams getByIds failed",
                    throwable
                )
                emptyMap<String, JSONObject>()
            }
        } else {
            emptyMap<String, JSONObject>()
        }
        if (fromDb.isNotEmpty()) {
            for ((cpId, paramsJson) in fromDb) {
                cacheWrapper.memory.map[cpId] = ParamsExtractRecord(
                    cpId,
                    "",
                    paramsJson,
                    System.currentTimeMillis()
                )
                usedIdsArray.put(cpId)
            }
        }
        for (record in fromCache) {
            val iterator = sequence {
                val keys = record.keys()
                while (keys.hasNext()) {
                    yield(keys.next())
                }
            }.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (key != "__applog_cp_ids") {
                    try {
                        customParams.remove(key)
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
        for (paramsJson in fromDb.values) {
            val iterator = sequence {
                val keys = paramsJson.keys()
                while (keys.hasNext()) {
                    yield(keys.next())
                }
            }.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (key != "__applog_cp_ids") {
                    try {
                        customParams.remove(key)
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
        // The marker now lists memory hits first, then storage hits; it is removed when none
        // resolved.
        try {
            if (usedIdsArray.length() == 0) {
                customParams.remove("__applog_cp_ids")
                return
            }
            customParams.put("__applog_cp_ids", usedIdsArray)
        } catch (ignore: Exception) {
        }
    }

}
