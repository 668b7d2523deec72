/*
 * Builds a MessageQuery key from corpId, params, steps and result, then passes it with receiveId
 * to msgByUserBuffer.fetch, inside a trace section.
 */
package app.ui

suspend fun DefaultIMUseCaseCenter.messagesByUserCoroutine(
        receiveId: Int,
        corpId: Int,
        params: Map<String, Any>,
        steps: MessageQueryOption,
        result: Boolean
    ) {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.getMessagesByUser\$1")
        val queryKey = MessageQuery(corpId, params, steps, result)
        msgByUserBuffer.fetch(receiveId, queryKey)
        TraceLogger.end("DefaultIMUseCaseCenter@568c.getMessagesByUser\$1")
    }
