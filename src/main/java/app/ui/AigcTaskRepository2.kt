/*
 * Wraps the AIGC task network API so that callers get plain results instead of IOExceptions. Each
 * method sends one request to AIGCTaskNetApi.baseUrl. If an IOException is thrown, the method
 * catches and logs it and returns a fallback: null, a zero quota pair or false. Exceptions of any
 * other type propagate to the caller.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetApi
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateAIGCTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateAIGCTaskResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.GetAIGCQuotaBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.GetAIGCTaskDetailBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.StyleConfig
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskAction
import com.ss.android.ugc.aweme.aigc.asynctask.net.UpdateAIGCTaskStatusBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.UpdateAIGCTaskStatusResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.AVApi
import java.io.IOException

internal class AigcTaskRepository2 {
    companion object {
        @JvmField
        val avApiValue: String = ServiceManager.get().getService(AVApi::class.java).getApiValue()
    }

    private val netApi = LazyFactory2.lazyOf(AIGCTaskNetApiProvider())

    suspend fun createAIGCTask(task: CreateAIGCTaskBody): CreateAIGCTaskResponse? {
        return try {
            netApi.value.createAIGCTask(AIGCTaskNetApi.baseUrl, task)
        } catch (e: IOException) {
            AigcLogger.log("createAIGCTask: $e")
            null
        }
    }

    /**
     * Returns the remaining and total quota, with 0 on a side whose response data is missing. For
     * example, an empty effectId with styleId "12" sends ecBizType 31, ecBizScene "12" and a
     * parsed style id. A non-empty effectId switches ecBizType to 18 and becomes the scene.
     */
    suspend fun getAIGCQuota(useScene: String, styleId: String, effectId: String): Pair<Int, Int> {
        return try {
            val body = GetAIGCQuotaBody(
                algoRaw = AlgoRaw("", "", ""),
                biz = 3,
                configNew = StyleConfig(styleId = if (styleId.isNotEmpty()) {
                    CastLongProtector.parseLong(styleId)
                } else {
                    0
                }, 0),
                ecBizType = if (effectId.isEmpty()) {
                    31
                } else {
                    18
                },
                ecBizScene = effectId.ifEmpty { styleId },
                useScene = useScene
            )

            val response = netApi.value.getAIGCQuota(AIGCTaskNetApi.baseUrl, body)
            (response?.data?.userRemainCount ?: 0) to (response?.data?.totalCount ?: 0)
        } catch (e: IOException) {
            AigcLogger.log("getAIGCQuota: $e")
            0 to 0
        }
    }

    /**
     * All ids go in one detail request, and null signals a network failure.
     */
    suspend fun getAIGCTaskDetail(taskIds: List<String>): UpdateAIGCTaskStatusResponse? {
        return try {
            netApi.value.getAIGCTaskDetail(AIGCTaskNetApi.baseUrl, GetAIGCTaskDetailBody(taskIds))
        } catch (e: IOException) {
            AigcLogger.log("getAIGCTaskDetail: $e")
            null
        }
    }

    /**
     * Sends one update call that marks every id with action 1. A true result means no IOException
     * was thrown, not that the server accepted the update.
     */
    suspend fun cancelTasks(taskIds: List<String>): Boolean {
        return try {
            netApi.value.updateAIGCTaskStatus(
                AIGCTaskNetApi.baseUrl,
                UpdateAIGCTaskStatusBody(taskIds.map { TaskAction(taskId = it, action = 1) })
            )
            true
        } catch (e: IOException) {
            AigcLogger.log("cancelAGICTask: $e")
            false
        }
    }
}
