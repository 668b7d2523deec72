/*
 * Collects the helper's favorite-sticker update flow into an ActionBarFlowCollector bound to the
 * view model.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.stickerfav.AddStickerToFavViewModel
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

suspend fun favUpdateFlowCoroutine(model: AddStickerToFavViewModel) {
    TraceLogger.begin(
        "AddStickerToFavViewModel@9ec0.addToFavorites\$1\$1\$onSuccess\$1"
    )
    // Collecting the update flow never returns normally.
    (IStickerStoreHelper.Companion.stickerStoreHelper.favouriteStickerUpdateFlow
        ?: run {
            // With no flow available, the trace has to be closed here before the early return,
            // because this is the only path that calls end.
            TraceLogger.end(
                "AddStickerToFavViewModel@9ec0.addToFavorites\$1\$1\$onSuccess\$1"
            )
            return@favUpdateFlowCoroutine
        })
        .collect(ActionBarFlowCollector(model, 93))
}
