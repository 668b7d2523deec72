/*
 * Turns a slider progress into per-item intensities for a composer beauty effect and pushes them
 * into the injected BeautyComposerSource. The instance methods read feature and data providers
 * through serviceLocator. applyBeautyItems loops over an effect's sub-items and hands each one to
 * applyBeautyItem. That method maps the value, sets the intensity, appends a "unzipPath:tag:value"
 * info record, and then either applies the effect or removes its node. The static updateProgress
 * works on a presenter passed in: it stores the progress, checks availability, fills that
 * presenter's valueMap and notifies its beautyListener, without calling setBeautyIntensity itself.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo

/**
 * 美颜合成器展示层 Presenter
 *
 * 将美颜子项的强度写入合成器，并记录对应的合成信息。
 */
class BeautyComposerPresenter(
    val panelConfig: BeautyPanelConfig2,
    val serviceLocator: ServiceLocator5,
    val beauty: BeautyComposerSource,
    var beautyListener: BeautyPanelListener?,
    var callback: BeautyPanelCallback?
) {
    /**
     * Keyed "unzipPath:tag" and written only by updateProgress in this class; a repeated key keeps
     * just the latest mapped intensity.
     */
    val valueMap: HashMap<String, Float> = HashMap()

    /**
     * 是否美颜合成器开启（无提供者时为 false）
     */
    fun isComposerEnabled(): Boolean {
        val provider = serviceLocator.getService(BeautyFeatureProvider::class.java)
        return provider?.isEnabled() ?: false
    }

    /**
     * 获取当前美颜项：提供者处于激活状态时取默认项，否则取当前项
     */
    fun resolveComposer(): ComposerBeauty? {
        val om: BeautyDataProvider? = serviceLocator.getService(BeautyDataProvider::class.java)
        val om1: BeautyDataProvider? =
            serviceLocator.getService(BeautyDataProvider::class.java)
        // The active check uses the second lookup and the composer comes from the first; with no
        // provider both are null, so the result is null either way.
        return if (om1?.isActive() ?: false) om?.getDefaultComposer()
        else om?.getCurrentComposer()
    }

    /**
     * 美颜是否可用（无提供者时为 true）
     */
    fun isOnlineBeautyAvailable(): Boolean {
        val provider = serviceLocator.getService(BeautyFeatureProvider::class.java)
        return provider?.isOnlineAvailable() ?: true
    }

    /**
     * 应用 ComposerBeauty 列表项（遍历其子项并应用到合成器）
     */
    fun applyBeautyItems(
        progress: Int,
        categoryMeta: BeautyCategoryMeta,
        map: HashMap<*, *>,
        beauty: ComposerBeauty
    ) {
        // A null item list is treated as empty, so nothing is applied or recorded.
        for (item in beauty.beautifyExtra.items ?: emptyList<ComposerBeautyExtraBeautify.ItemsBean>()) {
            // The same composer is passed as both the info source and the target whose intensity
            // and node are changed.
            applyBeautyItem(beauty, item, categoryMeta, progress, beauty)
        }
    }

    /**
     * 将单个子项的强度应用到合成器，并记录合成信息
     */
    fun applyBeautyItem(
        composerBeauty: ComposerBeauty,
        item: ComposerBeautyExtraBeautify.ItemsBean,
        categoryMeta: BeautyCategoryMeta,
        progress: Int,
        target: ComposerBeauty
    ) {
        categoryMeta.maxPercent
        // Only the item's direction, max, min and the progress vary here; every other mapper input
        // is a fixed literal.
        val calculated = BeautifyValueMapper.map(
            BeautifyItemState(
                item.doubleDirection, item.max,
                item.min, 0.0f,
                progress, 0.0f, 1868
            )
        )
        // The intensity is written before the active check, so it is set even when the node is
        // removed below.
        beauty.setBeautyIntensity(target, item.tag, calculated)
        val infoList = beauty.getComposerInfoList()
        // The stored value is the mapped intensity divided by 100, so a mapped 50 is recorded as
        // "unzipPath:tag:0.5"; a null effect extra becomes an empty string.
        infoList.add(
            BeautyComposerInfo(
                "${composerBeauty.effect.unzipPath}:${item.tag}:${calculated / 100.0f}",
                composerBeauty.effect.extra ?: "", composerBeauty.effect.effectId
            )
        )
        // Active effects are applied and the node updated; otherwise the node is removed and the
        // composer refreshed, and in both cases the info record is already added.
        if (BeautyAvailability.isActive(composerBeauty)) {
            beauty.applyBeauty(target)
            beauty.updateComposerNode()
        } else {
            beauty.removeComposerNode(target)
            beauty.refreshComposer()
        }
        // parentId is compared with the literal text "null", so only categories with categoryExtra
        // present and any other parentId get a per-category record.
        if (target.categoryExtra != null && target.categoryExtra.parentId != "null") {
            val composerInfos = beauty.getCategoryInfoMap()[target.categoryExtra.categoryId]
            // No list is created for a missing categoryId, so the record is only added where the
            // source already holds an entry.
            if (composerInfos != null) {
                composerInfos.add(
                    BeautyComposerInfo(
                        "${composerBeauty.effect.unzipPath}:${item.tag}:${calculated / 100.0f}",
                        composerBeauty.effect.extra ?: "", composerBeauty.effect.effectId
                    )
                )
            }
        }
    }

    companion object {
        /**
         * 从 ComposerBeauty 中提取美颜标签列表
         */
        @JvmStatic
        fun extractTags(beauty: ComposerBeauty): List<String> {
            val items = beauty.beautifyExtra.items
            // Tags keep the item order; a null item list yields an empty list.
            return items?.map { it.tag } ?: ArrayList()
        }

        /**
         * 按进度更新 ComposerBeauty 各子项的强度，记录到 valueMap 并通知监听器
         */
        @JvmStatic
        fun updateProgress(
            effectValue: Int,
            composer: BeautyComposerPresenter,
            itemProgress: Int,
            beauty: ComposerBeauty
        ) {
            // The progress is stored on the effect before the checks, so it changes even when the
            // update is rejected and logged.
            beauty.progressValue = effectValue
            val beautyAvailable = composer.beauty.getComposerNode().isAvailable(beauty, false)
            val canUpdateComposerNode = BeautyAvailability.canUpdateNode(beauty)
            if (beautyAvailable && canUpdateComposerNode) {
                for (item in beauty.beautifyExtra.items ?: emptyList<ComposerBeautyExtraBeautify.ItemsBean>()) {
                    val intensity = BeautifyValueMapper.map(
                        BeautifyItemState(
                            item.doubleDirection,
                            item.max,
                            item.min,
                            0.0f,
                            effectValue,
                            0.0f,
                            1868
                        )
                    )
                    // The key uses the same "unzipPath:tag" layout as the info strings, minus the
                    // value.
                    composer.valueMap[StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(beauty.effect.unzipPath)
                        .append(':')
                        .append(item.tag))] = intensity

                    // The listener gets the same divided-by-100 scale as the info records; with no
                    // listener only valueMap changes.
                    composer.beautyListener?.onParamChanged(
                        beauty.effect.unzipPath,
                        item.tag, intensity / 100f
                    )
                }
            } else {
                // On failure no intensity or listener change happens; the log carries both check
                // results and the effect's ids and name.
                BeautyLogger.error(
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("update composer error, beautyAvailable:")
                        .append(beautyAvailable).append(",canUpdateComposerNode:")
                        .append(canUpdateComposerNode).append(",effectId:").append(beauty.effect.effectId)
                        .append(",name:").append(beauty.effect.name).append(",id:").append(beauty.effect.id))
                )
            }
        }
    }
}
