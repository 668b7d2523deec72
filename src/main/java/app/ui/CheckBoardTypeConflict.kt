/*
 * Emits one code on the IO dispatcher. If the anchor board service holds a board of another type
 * and a context is given, a main-thread dialog asks the user. Otherwise it reports no conflict.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * 是否有冲突面板存在
 *
 * 发送 1: 无冲突, 2: 用户确认, 3: 用户取消
 */
private suspend fun checkBoardTypeConflict(context: Context?, type: BoardType) = flow {
    val effectService = ServiceLocator.findService(IEffectService::class.java)
    effectService?.run {
        getEffectBoardService("anchor", "")?.run {
            // Only the first board whose type differs is used. With no such board, no service or a
            // null context, control falls through to the final emit.
            getBoards()?.find { it.config.type != type }?.apply {
                context?.let {
                    val result = when (type) {
                        // The dialog is switched to Main because flowOn runs the rest of the flow
                        // on IO.
                        BoardType.QUEUE -> withContext(Dispatchers.Main) {
                            confirmDialog(
                                context = it,
                                titleRes = R.string.x1e,
                                tipRes = R.string.x1b,
                                confirmRes = R.string.x1d,
                                cancelRes = R.string.x1c
                            )
                        }

                        BoardType.WIDGET -> withContext(Dispatchers.Main) {
                            confirmDialog(
                                context = it,
                                titleRes = R.string.ulh,
                                tipRes = R.string.ule,
                                confirmRes = R.string.ulj,
                                cancelRes = R.string.uli
                            )
                        }
                    }

                    when (result) {
                        is ConflictResult.Confirm -> emit(2)
                        is ConflictResult.Cancel -> emit(3)
                    }

                    // Ends the flow here so the no-conflict code is not emitted after the user's
                    // answer.
                    return@flow
                }
            }
        }
    }

    emit(1)
}.flowOn(Dispatchers.IO)
