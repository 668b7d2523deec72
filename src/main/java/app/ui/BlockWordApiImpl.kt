/*
 * Keeps block words in memory and answers the block-word API from that list: both add calls append
 * BlockWord entries with ids from a running counter, delete drops entries by id, get hands back
 * the list, and recommend returns a default ResponseData. Every method returns its response
 * already wrapped by Observable4.just.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.blockword.BlockWordApi
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordAddResponse
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordGetExtra
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordGetResponse
import com.bytedance.android.live.network.response.BaseResponse
import webcast.api.room.RecommendSensitiveWordResp

class BlockWordApiImpl : BlockWordApi {

    private val blockWords = mutableListOf<BlockWord>()
    /**
     * Pre-incremented on each add, so ids start at 1 and rise by one per word; deleting never
     * lowers it or reuses an id.
     */
    private var idCounter = 0

    override fun addBlockWord(secUid: String?, roomId: Long, wordList: String?, similarEnabled: Int): Observable4<ExtraBaseResponse<BlockWordAddResponse>> {
        try {
            // wordList is read as a JSON array of strings: from a counter of 0, ["a","b"] adds ids
            // 1 and 2. A null result adds nothing, and any exception from parsing or the cast is
            // caught, keeping the words added before it.
            val words = OutreachGsonHolder.gson.fromJson(wordList, List::class.java)
            if (words != null) {
                for (word in words as List<String>) {
                    blockWords.add(BlockWord(++idCounter, word, 0, ""))
                }
            }
        } catch (e: Exception) {}
        val response = ExtraBaseResponse<BlockWordAddResponse>()
        // The returned id is the counter's current value, which is the id of the last word added,
        // or the earlier value if nothing was added.
        response.data = BlockWordAddResponse(idCounter, null)
        return Observable4.just(response)
    }

    override fun addBlockWord(content: String?, secUid: String?, roomId: Long, type: Int, bypassSimilar: Boolean): Observable4<ExtraBaseResponse<BlockWordAddResponse>> {
        blockWords.add(BlockWord(++idCounter, content, 0, ""))
        val response = ExtraBaseResponse<BlockWordAddResponse>()
        response.data = BlockWordAddResponse(idCounter, null)
        return Observable4.just(response)
    }

    override fun deleteBlockWord(wordId: Int, secUid: String?, roomId: Long, uniqId: String?): Observable4<ExtraBaseResponse<Any>> {
        blockWords.removeMatchingRaw { it.id == wordId }
        return Observable4.just(ExtraBaseResponse())
    }

    override fun getBlockWord(secUid: String?, roomId: Long): Observable4<BaseResponse<BlockWordGetResponse, BlockWordGetExtra>> {
        val response = BaseResponse<BlockWordGetResponse, BlockWordGetExtra>()
        response.data = BlockWordGetResponse(blockWords)
        response.extra = BlockWordGetExtra()
        return Observable4.just(response)
    }

    override fun recommendBlockWord(secUid: String?, roomId: Long, offset: Int, count: Long): Observable4<ExtraBaseResponse<RecommendSensitiveWordResp.ResponseData>> {
        val response = ExtraBaseResponse<RecommendSensitiveWordResp.ResponseData>()
        // offset and count are not used.
        response.data = RecommendSensitiveWordResp.ResponseData()
        return Observable4.just(response)
    }
}
