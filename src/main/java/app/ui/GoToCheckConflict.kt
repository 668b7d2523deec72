/*
 * Turns a conflict code into a flow of one Boolean on IO. Code 1 continues. Code 2 sends a queue
 * action request for the existing queue board and calls adHoc before continuing. Code 3 or any
 * other value emits false, and code 3 also logs and reports error -3101.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import webcast.api.sub.SubQueueActionRequest

/**
 * 根据冲突检测结果决定是否继续
 */
private suspend fun PCSBoardEffectManager.goToCheckConflict(conflictType: Int) = flow {
    when (conflictType) {
        // 无冲突
        1 -> emit(true)

        // 用户确认
        2 -> {
            val effectService = ServiceLocator.findService(IEffectService::class.java)
            val queueBoardId = effectService?.getEffectBoardService(
                "anchor",
                ""
            )?.getBoards()?.firstOrNull { it.config.type == BoardType.QUEUE }?.boardId
            // With no queue board the id is null, and toString yields the text "null".
            val queueId = queueBoardId.toString()
            val channelId = dataChannel.getChannelId()
            ApiClient.get().create(PcsApi::class.java).doSubQueueAction(
                SubQueueActionRequest().apply {
                    this@apply.queueId = queueId
                    this@apply.roomId = channelId.toString()
                    this@apply.action = 2
                }
            ).execute(null, "/sub/queue/action")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

            ServiceLocator.findService(IEffectService::class.java).getEffectBoardService(
                "anchor",
                ""
            )?.adHoc()

            emit(true)
        }

        // 用户取消
        3 -> {
            // False is emitted before the error is traced and before the listener, if set, is
            // told.
            emit(false)
            val nbConflictException = EffectException(
                -3101,
                "Co existed with other Board type and user canceled"
            )
            EffectTraceManager.logError(ErrorState.Error(nbConflictException))

            listener?.onAdapterError(
                -3101,
                "Co existed with other Board type and user canceled"
            )
        }

        else -> emit(false)
    }
}.flowOn(Dispatchers.IO)
