/*
 * Sends the dialog's effect, paired with the negation of favoriteLoaded, as a FavoriteEvent
 * through the view model repository inside a trace section; viewModel must be non-null before run.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.effecthouse.EffectInfoActionsDialog

/**
 * 向视图模型发送切换收藏状态的事件。
 */
class FavoriteEffectGroupInit(
    private val live: EffectInfoActionsDialog
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        live.viewModel!!.repository.send(FavoriteEvent(live.effect, !live.favoriteLoaded))
        MethodTracer.end(TAG)
    }


    private companion object {
        private const val TAG = "EffectInfoActionsDialog@f40c.initFavoriteEffectGroup\$1\$1\$1"
    }
}
