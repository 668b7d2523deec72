package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

class AnchorOnlyFeature : EventBuilder11() {
    companion object {
        @JvmField
        val INSTANCE_FACTORY: DeferredValue2<AnchorOnlyFeature> =
            LazyFactory2.create(AFwS189S0000000_13.`get$arr$`(291))
    }
    override fun isAnchorOnly(): Boolean {
        return LiveInteractServices.getMultiHostService().isAnchor()
    }
}
