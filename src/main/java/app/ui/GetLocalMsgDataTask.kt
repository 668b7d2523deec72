/*
 * Serves a bridge request for locally held message data. It resolves the message from the server
 * and client ids, then reads the requested keys from the message's local ext and from an in-memory
 * store keyed by the message uuid. Exactly one of onFailure or onSuccess is called, and the trace
 * section opened at the start is closed on both return paths.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * Looks up a message by server and client id and returns its stored local-ext values and
 * in-memory values for the requested keys.
 */
suspend fun handleGetLocalMsgData(
    param: GetLocalMsgParam,
    callback: CompletionBlock<GetLocalMsgResult>,
    json: String
) {
    TraceLogger.begin("GetLocalMsgDataMethodIDL@85e4.handle\$2")
    val clientMsgId = param.clientMsgId
    // A missing or unparsable server id becomes null and is then passed to the lookup as -1L.
    val serverMsgId = runCatching { CastLongProtector.parseLong(param.serverMsgId) }.getOrNull()
    val msg = MsgLookup.findMessage(serverMsgId ?: -1L, clientMsgId)

    // 没找到消息
    if (msg == null) {
        val errorMsg = "msg doesn't exist in db"
        val result = ResultModelFactory.create(GetLocalMsgResult::class.java, json)
        callback.onFailure(0, errorMsg, result)
        TraceLogger.end("GetLocalMsgDataMethodIDL@85e4.handle\$2")
        return
    }

    // 从数据库获取自定义扩展字段返回给h5
    val clientDBData = linkedMapOf<String, Any?>()
    // Keys are read under the fe_local_data_ prefix, and an absent value comes back as an empty
    // string. A null key list leaves the map empty, and the linked map keeps the request order.
    param.clientDBKeys?.forEach {
        val localExt = msg.localExt["fe_local_data_$it"]
        clientDBData[it] = if (localExt == null) "" else localExt
    }

    // 从内存获取自定义存储数据，然后返回给h5
    val imMsgId = msg.uuid
    val clientRAMKeys = param.clientRAMKeys
    val clientRAMData = linkedMapOf<String, Any?>()
    val ramData: Map<String, Any?> = if (clientRAMKeys == null) {
        emptyMap()
    } else {
        // If no store exists for the current key, an empty one is created and registered.
        // Requested keys that have no stored value are left out rather than defaulted, unlike the
        // DB map.
        val store = ConcurrentRamCache.stores.getOrPut(ConcurrentRamCache.currentKey()) { RamDataStore() }
        store.dataByMsgUuid[imMsgId]?.filterKeys { it in clientRAMKeys } ?: emptyMap()
    }
    clientRAMData.putAll(ramData)
    val fillResult: (GetLocalMsgResult) -> Unit = {
        it.clientDBData = clientDBData
        it.clientRAMData = clientRAMData
    }
    val result = ResultModelFactory.create(GetLocalMsgResult::class.java, json)
    fillResult(result)
    callback.onSuccess(result, "")
    TraceLogger.end("GetLocalMsgDataMethodIDL@85e4.handle\$2")
}
