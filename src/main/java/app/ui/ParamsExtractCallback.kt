/*
 * Listener that serves an owning ParamsExtractor, sharing its context, its cache of a memory map
 * plus storage, and its sessionCleared flag. fillCommonParams resolves the ids in an event's
 * "__applog_cp_ids" marker, first from memory, then from storage, copying in missing keys and
 * caching storage hits. clearHistorySession purges the current session's entries once, and both
 * clearCommonParams overloads parse or pass the event to the owner for stripping and report any
 * error through the context monitor.
 */
package app.ui

import android.text.TextUtils
import org.json.JSONObject

class ParamsExtractCallback(owner: ParamsExtractor) : ParamsExtractBase() {

    val owner: ParamsExtractor = owner

    /**
     * The flag is set only after every step, whose errors are logged, not thrown; an empty session
     * id returns without setting it, so a later call tries again.
     */
    override fun clearHistorySession() {
        if (owner.sessionCleared) return
        val currentSession = owner.context.sessionId
        if (TextUtils.isEmpty(currentSession)) return
        val cacheWrapper = owner.cache.store()
        // If listing fails the list is empty, so no memory entries are evicted, but the storage
        // delete is still attempted.
        val historyIds: List<String> = try {
            cacheWrapper.storage.listIdsBySession(currentSession)
        } catch (throwable: Exception) {
            LoggerImpl.global().error(
                CommonParamsStore.TAG, "listIdsBySession failed for session="
                        + currentSession, throwable
            )
            listOf()
        }
        var deleted = 0
        try {
            deleted = cacheWrapper.storage.deleteBySession(currentSession)
        } catch (throwable: Exception) {
            LoggerImpl.global().error(CommonParamsStore.TAG, "deleteBySession failed", throwable)
        }
        // Evicting the same ids from memory means a later fill looks them up in storage instead of
        // reusing the in-memory copy.
        try {
            for (id in historyIds) {
                cacheWrapper.memory.map.remove(id)
            }
        } catch (throwable: Exception) {
            LoggerImpl.global().error(
                CommonParamsStore.TAG, "cache remove ids by session failed",
                throwable
            )
        }
        LoggerImpl.global().info(
            CommonParamsStore.TAG,
            "clearHistorySessionData currentSession=" + currentSession + ", historyIdsSize: " + historyIds.size + ", deleted=" + deleted
        )
        owner.sessionCleared = true
    }


    /**
     * Returns the event untouched when disabled or when the marker is absent; otherwise it mutates
     * and returns the same object, filling only keys it lacks and always dropping the marker. An
     * empty id list counts as success.
     */
    override fun fillCommonParams(eventDbStore: EventDbStore, event: JSONObject): JSONObject? {
        if (!owner.context.isEnabled) {
            return event
        }
        if (!event.has("__applog_cp_ids")) {
            return event
        }
        val cacheWrapper = owner.cache.store()
        val cpIds = CommonParamsKeys.collect(event)
        var success: Boolean
        if (cpIds.isEmpty()) {
            try {
                event.remove("__applog_cp_ids")
            } catch (ignore: Exception) {
            }
            success = true
        } else {
            val fromCache = ArrayList<JSONObject>(cpIds.size)
            val missIds = ArrayList<String>(cpIds.size)
            for (cpId in cpIds) {
                val record = cacheWrapper.memory.map[cpId]
                if (record != null) {
                    fromCache.add(record.params)
                } else {
                    missIds.add(cpId)
                }
            }
            // Only memory misses go to storage; a storage error yields an empty map, so those ids
            // count as unresolved.
            val fromDb = if (missIds.isNotEmpty()) {
                try {
                    cacheWrapper.storage.getByIds(missIds)
                } catch (throwable: Exception) {
                    LoggerImpl.global().error(
                        CommonParamsStore.TAG,
                        "fillCommonParams getByIds failed",
                        throwable
                    )
                    emptyMap<String, JSONObject>()
                }
            } else {
                emptyMap<String, JSONObject>()
            }
            // Storage hits are cached in memory with an empty second field and the current time,
            // so the next lookup for them hits memory.
            if (fromDb.isNotEmpty()) {
                for ((cpId, paramsJson) in fromDb) {
                    cacheWrapper.memory.map[cpId] = ParamsExtractRecord(
                        cpId,
                        "",
                        paramsJson,
                        System.currentTimeMillis()
                    )
                }
            }
            // Existing event keys win and memory records are applied before storage ones: event
            // {a:1} with record {a:2, b:3} becomes {a:1, b:3}.
            for (record in fromCache) {
                val iterator = sequence {
                    val keys = record.keys()
                    while (keys.hasNext()) {
                        yield(keys.next())
                    }
                }.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (key == "__applog_cp_ids") {
                        continue
                    }
                    if (!event.has(key)) {
                        try {
                            event.put(key, record.opt(key))
                        } catch (exception: Exception) {
                            LoggerImpl.global().error(
                                CommonParamsStore.TAG, "fillCommonParams put failed for key="
                                        + key, exception
                            )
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
                    if (key == "__applog_cp_ids") {
                        continue
                    }
                    if (!event.has(key)) {
                        try {
                            event.put(key, paramsJson.opt(key))
                        } catch (exception: Exception) {
                            LoggerImpl.global().error(
                                CommonParamsStore.TAG, "fillCommonParams put failed for key="
                                        + key, exception
                            )
                        }
                    }
                }
            }
            try {
                event.remove("__applog_cp_ids")
            } catch (ignore: Exception) {
            }
            // Success only if every id resolved: ids x, y, z with x in memory and only y from
            // storage give 2 of 3, so a failure is reported, though the event is still returned.
            success = (fromCache.size + fromDb.size) == cpIds.size
        }
        LoggerImpl.global()
            .debug("ParamsExtract fillCommonParams event:" + eventDbStore.toString() + " success: " + success)
        if (!success) {
            owner.context.monitor().reportException(
                "params_extract_fill_failed",
                Throwable(eventDbStore.failMessage), true
            )
        }
        return event
    }


    /**
     * Parses post, lets the owner strip it and reserializes; a parse or strip error is reported
     * and the original post is returned, as it is when disabled.
     */
    override fun clearCommonParams(eventDbStore: EventDbStore, post: String): String {
        if (eventDbStore.enabled && owner.context.isEnabled) {
            try {
                val customParams = JSONObject(post)
                owner.clearCommonParams(customParams)
                val result = customParams.toString()
                LoggerImpl.global().debug(
                    "ParamsExtract clearCommonParams(String) event:"
                            + eventDbStore.toString()
                )
                return result
            } catch (throwable: Throwable) {
                owner.context.monitor().reportException(
                    "params_extract_clear_exception",
                    throwable, true
                )
            }
        }
        return post
    }

    /**
     * Strips the object in place; it is returned even if stripping threw midway, and a null event
     * always yields null.
     */
    override fun clearCommonParams(eventDbStore: EventDbStore, event: JSONObject?): JSONObject? {
        if (eventDbStore.enabled && owner.context.isEnabled) {
            if (event == null) {
                return null
            }
            try {
                owner.clearCommonParams(event)
                LoggerImpl.global().debug(
                    "ParamsExtract clearCommonParams(JSONObject) event:" + eventDbStore.toString()
                )
            } catch (throwable: Throwable) {
                owner.context.monitor().reportException(
                    "params_extract_clear_exception",
                    throwable, true
                )
            }
        }
        return event
    }


}
