package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Fetches the effect icons (effectIconTask) and sticker icons (stickerIconTask) of [items]
 * concurrently on the IO dispatcher, merges them with the panel's current items on the IO
 * dispatcher, and posts the result to [panel] if the scope is still active.
 */
suspend fun CoroutineScope.refreshItemEffectIcon(
    panel: FreeLayerPanelComponent,
    items: List<LayerItem>
) {
    TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1")
    // 第一步：在IO上异步获取动效列表图标和特效动效图标
    val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.ioDispatcher

    // 第二步：在IO上异步获取动效列表图标
    val deferredMax1: Deferred<Any?> = async(ioDispatcher) {
        effectIconTask(panel, items)
    }

    // 第三步：在IO上异步获取特效动效图标
    val deferredMax2: Deferred<Any?> = async(ioDispatcher) {
        // Both tasks start before either is awaited, so the effect and sticker fetches run at the
        // same time.
        stickerIconTask(panel, items)
    }

    // 第四步：获取动效列表图标
    val effectList: List<LayerItem> = deferredMax1.await() as List<LayerItem>

    // 第五步：获取特效动效图标
    val stickerList: List<LayerItem> = deferredMax2.await() as List<LayerItem>

    // 第六步：在IO上处理图标更新
    val base = (panel.panelState as FreeLayerPanelState).items
    // The panel's items are read only after both fetches finish, so the merge starts from the list
    // current then.
    val baseRef = base
    val action = withContext(ioDispatcher) {
        itemEffectIconUpdateJob(baseRef, stickerList, effectList)
    }

    // 第七步：协程仍处于活动状态时更新面板
    if (coroutineContext.isActive) {
        // Nothing is posted if the scope was cancelled meanwhile, so a stale update never reaches
        // the panel.
        panel.postUpdate(ActionLambdaBundle(action, 378));
    }
    TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon\$1")
}
