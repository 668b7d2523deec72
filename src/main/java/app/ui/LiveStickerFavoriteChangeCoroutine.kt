/*
 * Sends a favorite state carrying the effect and its new flag into the view model's channel. The
 * trace ends only after the send returns.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

internal suspend fun LiveStickerFavoriteChangeCoroutine(view: LiveStickerDialogView, effect: LiveEffect, favorite: Boolean) {
    TraceLogger.begin("LiveStickerDialogView@9284.bindFavoriteView\$1\$change$1\$1")
    view.viewModel.eventChannel.send(FavoriteEffectState(effect, favorite))
    TraceLogger.end("LiveStickerDialogView@9284.bindFavoriteView\$1\$change$1\$1")
}
