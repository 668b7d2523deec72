package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel
import kotlin.jvm.internal.AFwS205S0000000_26

class MultiGuestEffectManager(val viewModel: AbsMultiGuestEffectViewModel? = null) {
    val sdkLazy = LazyFactory.createLazy(AFwS205S0000000_26.`get$arr$`(35))
    fun getSdk(): EffectSdk = sdkLazy.value as EffectSdk
    val effectCache = ResourceHolder5()
    val callback = MultiGuestEffectCallback(this)
    val effectListener = EffectCategoryLoader(this)
    val panelListener = EffectDispatcher2(this)

    companion object {
        @JvmField
        val effectStateKey = LazyFactory.createLazy(AFwS205S0000000_26.`get$arr$`(34))
    }
}
