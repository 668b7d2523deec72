package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.favorite.IMFavoriteBridgeApi

import kotlin.jvm.internal.AFwS190S0000000_14

object FavoriteBridgeHolder {
    @JvmField
    val bridge = LazyFactory2.createLazy<IMFavoriteBridgeApi>(AFwS190S0000000_14.`get$arr$`(139))
}
