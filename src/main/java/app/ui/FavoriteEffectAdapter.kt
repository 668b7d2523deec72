package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Adapter for the favorite sticker category. Treats the separator title effects
 * as edge positions and registers two extra view types.
 */
class FavoriteEffectAdapter(
    controller: StickerController2,
    repository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    viewConfigure: StickerListViewConfigure,
    autoUseMatcher: AutoUseMatcher,
    clickHandler: ClickHandler10,
    stickerState: OptionalStickerState,
    categoryModel: EffectCategoryModel,
    spanCount: Int
) : BaseEffectAdapter3(controller, repository, dataSource, viewConfigure, autoUseMatcher, clickHandler, stickerState, categoryModel, spanCount) {

    override fun configureHolder(holder: BaseViewHolder13<Effect>) {
        super.configureHolder(holder)
        if (holder is EffectViewHolderBase) {
            holder.sameChecker = EffectSameChecker(this)
        }
    }

    override fun isEdgePosition(position: Int): Boolean {
        if (super.isEdgePosition(position)) return true
        // Title effects are also edge positions
        return EffectSourceHelper.isRecentTitle(getItemAt(position) as Effect) || EffectSourceHelper.isFavoriteTitle(getItemAt(position) as Effect)
    }

    override fun createTrailingHolder(group: ViewGroup): BaseViewHolder13<Effect> {
        return EffectItemViewHolder(12, group)
    }

    override fun registerCustomTypes(registry: ViewTypeRegistry) {
        registry.addHolderFactory(AwS583S0100000_21(this, 459), AFwS252S0000000_21.`get$arr$`(294))
        registry.addHolderFactory(AwS583S0100000_21(this, 460), AFwS252S0000000_21.`get$arr$`(295))
        super.registerCustomTypes(registry)
    }
}
