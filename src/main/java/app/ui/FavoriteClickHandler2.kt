package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS234S0000000_11

class FavoriteClickHandler2 :
    ArityFunction(2),
    Function2<VideoFavoriteAssem, OneShot<Boolean>?, Unit> {
    override fun invoke(assem: VideoFavoriteAssem, value: OneShot<Boolean>?) {
        (value ?: return)
            .let { oneShot ->
                assem.logger().info("VideoFavoriteAssem handleClickEvent: ${oneShot.value}")
                if (oneShot.value) {
                    if (FeatureFlags71.newAnimationEnabled) {
                        AnimationHelper.animate(assem.contentView.findViewById<View>(R.id.h_d))
                    } else {
                        val v = assem.contentView.findViewById<FavoriteView>(R.id.h_d)
                        v.setAnimation("tt_feed_favorite_old_tux_lottie.json")
                        if (v.isSelected) {
                            v.playAddAnimation()
                        } else {
                            v.playCancelAnimation()
                        }
                    }
                }
                assem.favoriteViewModel().setState(AFwS234S0000000_11.`get$arr$`(812))
            }
    }
}
