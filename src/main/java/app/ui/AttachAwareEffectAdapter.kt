package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Category adapter that reports each attached view holder to a callback.
 */
class AttachAwareEffectAdapter(
    controller: StickerController2,
    repository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    viewConfigure: StickerListViewConfigure,
    autoUseMatcher: AutoUseMatcher,
    clickHandler: ClickHandler10,
    private val viewAttachedCallback: (BaseViewHolder13<Effect>) -> Unit
) : CategoryStickerAdapter(controller, repository, dataSource, viewConfigure, autoUseMatcher, clickHandler, OptionalStickerState(), null, Int.MAX_VALUE) {

    override fun registerTypes(registry: ViewTypeRegistry) {
        super.registerTypes(registry)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder13<Effect>) {
        super.onViewAttachedToWindow(holder)
        viewAttachedCallback.invoke(holder)
    }

    override fun registerCustomTypes(registry: ViewTypeRegistry) {
        val holderFactory = AwS583S0100000_21(this, 458)
        registry.addHolderFactory(AFwS230S0000000_8.`get$arr$`(411), holderFactory)
    }
}
