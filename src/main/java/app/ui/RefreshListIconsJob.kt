package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Copies the icons of the fetched effects in [effectsHolder] to the layer items with the same
 * resource id in [itemsByResourceId]. A [LayerType2.FILTER] item whose resource id is shared by
 * several effects only takes the icon of the effect whose name equals its filter name. Each
 * updated icon is also passed to [iconProvider] when there is one.
 */
fun refreshListIconsFromEffectPlatform(
    effectsHolder: ValueBox<List<Effect?>>,
    itemsByResourceId: Map<String, List<LayerItem>>,
    iconProvider: EffectIconProvider?
) {
    TraceLogger.begin("ItemIconFetcher@53e.refreshListIconsFromEffectPlatform\$4")
    // 第一步：遍历当前所有特效动效
    for (targetEffect in effectsHolder.element) {
        // Null effects and effects with an empty resource id are skipped, because no item can be
        // matched by them.
        if (targetEffect != null && targetEffect.resourceId.length != 0) {
            // 第二步：获取和当前特效资源一致的所有item
            val matchingItems = itemsByResourceId[targetEffect.resourceId]
            if (matchingItems != null) {
                // 第三步：将effect的图标url设置为配对到的item的图标
                for (matchingItem in matchingItems) {
                    // A non-filter item whose resource id is shared by several effects takes the
                    // icon of the last one in list order.
                    if (matchingItem.type == LayerType2.FILTER) {
                        // 第四步：类型是LayerType2.FILTER的item需要额外判断
                        if (effectsHolder.element.isNotEmpty()) {
                            // 第五步：统计资源id相同的effect数量
                            val resIdList = effectsHolder.element
                            // The count includes targetEffect itself. For example, two effects
                            // with resource id r give 2, so FILTER items keyed r need a name
                            // match.
                            val sameCount = resIdList.count {
                                it?.resourceId == targetEffect.resourceId
                            }
                            if (sameCount > 1) {
                                // 第六步：有相同资源id时，只处理滤镜名称与targetEffect.name一致的item
                                val segmentFilter = NLESegmentFilter.LJ(
                                    matchingItem.slot.LJIJJLI()
                                )
                                val filterName = segmentFilter?.LJI()?.LJ()
                                // A null filter name skips the item unless the effect name is also
                                // null.
                                if (filterName != targetEffect.name) continue
                            }
                        }
                    }
                    // 第七步：将effect的图标url设置为item的图标
                    var iconUrl = ListUtils17.firstUrl(targetEffect.icon_url.getUrlList())
                    // An effect without icon URLs sets the icon to an empty string, so the
                    // previous icon is overwritten rather than kept.
                    if (iconUrl == null) {
                        iconUrl = ""
                    }
                    matchingItem.icon = iconUrl

                    // 第八步：通知图标更新
                    val modelAdapter = iconProvider
                    // The provider receives the same value that was stored on the item.
                    if (modelAdapter != null) {
                        val slotId = matchingItem.slot.uuid
                        val actualIcon = matchingItem.icon
                        modelAdapter.updateIcon(
                            slotId,
                            if (actualIcon == null) "" else actualIcon
                        )
                    }
                }
            }
        }
    }
    TraceLogger.end("ItemIconFetcher@53e.refreshListIconsFromEffectPlatform\$4")
}
