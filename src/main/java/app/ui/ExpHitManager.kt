/*
 * Tracks which experiment paths each user has hit. It looks first in an in-memory map, then in
 * ExpHitKeva, and finally asks the server through SocialGameApiHolder. hasExpHit drives this
 * order. A server reply is merged into the memory map synchronously by saveExpHitMap and into Keva
 * in the background by saveUserExpHitMap, and the answer is then read back from the memory map.
 * Nothing in this object removes a path from a cached set.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 实验命中管理类
 */
object ExpHitManager {

    // 内存缓存, 单例生命周期
    private val expHitCache = mutableMapOf<String, MutableSet<String>>()
    /**
     * Each user's server entry is a JSON object from path to boolean, and only true values count
     * as hits.
     */
    private val mapType: Type = object : TypeToken<Map<String, Boolean>>() {}.type
    private val gsonHolder = GsonHolder3

    /**
     * 获取某个人的实验命中列表
     */
    fun getExpHitSet(version: Int, uid: String?): Set<String>? {
        try {
            if (uid == null) return null
            // Memory wins over Keva and is not checked against the version, and only a non-null
            // Keva result is cached.
            return expHitCache[uid] ?: ExpHitKeva.getExpHitSet(version, uid)?.also {
                expHitCache[uid] = it
            }
        } catch (e: Exception) {
            e.logException()
        }
        return null
    }

    /**
     * 保存命中列表信息
     */
    private fun saveExpHitMap(map: Map<String, String?>?) {
        if (map == null) return
        try {
            for ((uid, expListStr) in map) {
                // The entry is created before the null and parse checks, so every uid in the reply
                // gets a cached set, possibly empty, which then hides any Keva copy.
                val expSet = expHitCache.getOrPut(uid) { mutableSetOf() }
                if (expListStr == null) continue
                val hitBooleanMap = try {
                    gsonHolder.fromJson<Map<String, Boolean>>(expListStr, mapType)
                } catch (e: Exception) {
                    e.logException()
                    null
                } ?: continue
                // For example {"a":true,"b":false} adds only "a" to the existing set.
                for ((path, hitBoolean) in hitBooleanMap) {
                    if (path != null && hitBoolean == true) {
                        expSet.add(path)
                    }
                }
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * 判断某些人中命中实验
     */
    suspend fun hasExpHit(uids: List<String>, path: List<String>, version: Int): Boolean {
        for (uid in uids) {
            val expHitSet = getExpHitSet(version, uid)
            for (k in path) {
                if (expHitSet?.contains(k) == true) {
                    return true
                }
            }
        }
        // Only reached when no local set holds any requested path, and it returns true if any user
        // has a non-empty filtered result.
        val middleMap = fetchExpHitMap(uids, path, version)
        for (uid in uids) {
            if (middleMap?.get(uid)?.isNotEmpty() == true) {
                return true
            }
        }
        return false
    }

    private suspend fun fetchExpHitMap(
        uids: List<String>,
        paths: List<String>,
        version: Int
    ): Map<String, Set<String>?>? {
        try {
            val uidString = gsonHolder.toJson(uids) ?: return null
            // The uids are sent as a JSON array and the paths in the list's toString form, such as
            // [x, y].
            val hitMapResponse = SocialGameApiHolder.api.value?.checkExpHit(uidString, paths.toString())
                ?: return null
            val hitMap = hitMapResponse.apply {
                // An exception from checkValid is caught below and yields null.
                checkValid()
            }.hitInfo
            saveExpHitMap(hitMap)
            hitMap?.saveUserExpHitMap(version)
            // The result is read back from the memory map just filled, keeping only the requested
            // paths per uid.
            return uids.associateWith { uid ->
                getExpHitSet(version, uid)?.filter {
                    it in paths
                }?.toSet()
            }
        } catch (e: Exception) {
            e.logException()
            return null
        }
    }

    private  fun Map<String, String?>.saveUserExpHitMap(currentVersion: Int) {
        // This runs without being awaited. Each uid's stored list is joined with the server's true
        // paths and written back with the current version, and the read may first clear a list
        // saved for an older version.
        CoroutineScope(Dispatchers.IO).launch {
            this@saveUserExpHitMap.forEach { (uid, hitListString) ->
                // Step1. 读取本地和网络数据合集
                val localAndServerExpHitSet = mutableSetOf<String>()
                ExpHitKeva.getExpHitSet(currentVersion, uid)?.forEach {
                    localAndServerExpHitSet.add(it)
                }
                if (hitListString != null) {
                    val serverExpHitMap = try {
                        gsonHolder.fromJson<Map<String, Boolean>>(hitListString, mapType)
                    } catch (e: Exception) {
                        e.logException()
                        null
                    }
                    serverExpHitMap?.forEach { (path, hitBoolean) ->
                        if (path != null && hitBoolean == true) {
                            localAndServerExpHitSet.add(path)
                        }
                    }
                }
                // Step2. 更新数据
                val transcodeString = StringUtils8.encodeString(localAndServerExpHitSet.toString())
                ExpHitKeva.kevaHolder.value.storeString(ExpHitKeva.expHitListKey(uid), transcodeString)
                ExpHitKeva.kevaHolder.value.storeInt("exp_version_$uid", currentVersion)
            }
        }
    }
}
