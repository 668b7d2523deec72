/*
 * Confirms through the anchor board service that a widget board is ready. It then prefetches the
 * model's list, sets the cached board version to 1, notifies the display-state manager with the
 * selected template and refreshes the page loader. None of this runs if the board is not ready.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel

internal suspend fun createBoardWithoutTemplateCoroutine(
    context: Context,
    model: RecBoardTemplatesPageViewModel,
    state: RecBoardTemplatesPageState
) {
    TraceSection.begin("RecBoardTemplatesPageViewModel@50cc.createBoardWithoutTemplate$1\$1\$1")

    val service = ServiceLocator12.get(IEffectService::class.java)
    val boardService = service.getEffectBoardService("anchor", "")
    if (boardService == null) {
        TraceSection.end("RecBoardTemplatesPageViewModel@50cc.createBoardWithoutTemplate$1\$1\$1")
        return
    }

    val ready = boardService.ensureBoardReady(
        context,
        BoardType2.WIDGET
    )

    if (ready) {
        val list = model.listGetAll()
        // A null list skips only the prefetch. The version update, notification and refresh still
        // run.
        if (list != null) {
            model.prefetchAbility.prefetch(
                model.hasPendingRefresh,
                state.pageListState,
                list
            )
        }

        BoardDataManager.cachedVersion = 1

        val effectService = ServiceLocator12.get(IEffectService::class.java)
        if (effectService != null) {
            val manager = effectService.getBoardsDisplayStateManager()
            manager?.notifyBoardChange(1, model.selectedTemplate, false)
        }

        // The refresh runs last, after the cached version has been set.
        model.pageLoader.refresh()
    }

    TraceSection.end("RecBoardTemplatesPageViewModel@50cc.createBoardWithoutTemplate$1\$1\$1")
}
