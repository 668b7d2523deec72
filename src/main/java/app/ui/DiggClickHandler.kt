package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS234S0000000_11

class DiggClickHandler : ArityFunction(2), Function2<VideoDiggAssem, OneShot<Boolean>?, Unit> {
    override fun invoke(
        assem: VideoDiggAssem,
        trigger: OneShot<Boolean>?,
    ) {
        trigger?.run {
            if (value) {
                AnimationHelper.animate(
                    assem.contentView.findViewById<View>(R.id.fhh),
                )
            } else if (FeatureFlags71.newAnimationEnabled) {
                AnimationHelper.animate(
                    assem.contentView.findViewById<View>(R.id.fhh),
                )
            } else {
                if (DeviceLevelUtil2.isHighEnd()) {
                    assem.contentView.findViewById<DiggButtonView>(R.id.fhh).apply {
                        val FrameLayout = assem.contentView.findViewById<View>(R.id.fhn)
                        if (!assem.tryLikeWithEffect((assem.boundItem?.data as VideoItemParams).aweme, FrameLayout, this, (assem.boundItem?.data as VideoItemParams).mEventType, true)) {
                            playLikeAnimation((assem.boundItem?.data as VideoItemParams).aweme)
                        }
                    }
                } else {
                    assem.contentView.findViewById<DiggButtonView>(R.id.fhh).playDefaultAnimation()
                }
            }
            assem.getDiggVM3().setState(AFwS234S0000000_11.`get$arr$`(784))
        }
    }
}
