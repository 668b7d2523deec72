package app.ui

/**
 * Fetches the effect icons of [items] through [FreeLayerPanelComponent.getSlotHelper]'s
 * [DraftFetcher.fetchListIcons], passing the icon provider of the player component when
 * there is one, and returns the fetch result.
 */
suspend fun effectIconTask(
    panel: FreeLayerPanelComponent,
    items: List<LayerItem>
): Any {
    TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon$1\$effectIconTask$1")
    // 第一步：获取图层数据辅助对象
    val slotHelper = panel.getSlotHelper()

    // 第二步：获取播放器组件
    val playerComponent = panel.playerComponent

    // 第三步：获取可选的图标提供者
    val metadata = playerComponent?.getCutoutResource()?.getMetadata()
    // A missing player does not stop this fetch; the metadata is then null and the icons are
    // fetched without it.
    val fetchListIconsResult: List<LayerItem> = slotHelper.fetchListIcons(items, metadata)
    TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon$1\$effectIconTask$1")
    return fetchListIconsResult
}
