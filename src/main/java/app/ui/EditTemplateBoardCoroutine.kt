/*
 * Once the anchor board service confirms a widget board is ready, the function prefetches the
 * model's list and applies the item's template id through the display-state manager. It then sets
 * the cached board version to 1 and refreshes the page loader. A missing service or an unready
 * board skips all of this, and the trace is closed on every path.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel

internal suspend fun editTemplateBoardCoroutine(
    context: Context,
    model: RecBoardTemplatesPageViewModel,
    item: RecommendTemplateItem,
    state: RecBoardTemplatesPageState
) {
    TraceSection.begin("RecBoardTemplatesPageViewModel@50cc.editingWithTemplateBoard$1\$1\$1\$1")

    val service = ServiceLocator12.get(IEffectService::class.java)
    val boardService = service.getEffectBoardService("anchor", "")
    if (boardService == null) {
        TraceSection.end("RecBoardTemplatesPageViewModel@50cc.editingWithTemplateBoard$1\$1\$1\$1")
        return
    }

    val ready = boardService.ensureBoardReady(
        context,
        BoardType2.WIDGET
    )

    if (ready) {
        val list = model.listGetAll()
        if (list != null) {
            model.prefetchAbility.prefetch(
                model.hasPendingRefresh,
                state.pageListState,
                list
            )
        }

        val effectService = ServiceLocator12.get(IEffectService::class.java)
        // A missing effect service or manager skips only the template application. The version
        // update and the refresh below still run.
        if (effectService != null) {
            val manager = effectService.getBoardsDisplayStateManager()
            manager?.applyBoardChange(item.templateId, 1, null)
        }

        BoardDataManager.cachedVersion = 1
        model.pageLoader.refresh()
    }

    TraceSection.end("RecBoardTemplatesPageViewModel@50cc.editingWithTemplateBoard$1\$1\$1\$1")
}
