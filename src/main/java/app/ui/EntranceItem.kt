/*
 * Extra carousel entry whose bind does nothing; layoutRes picks d28 only when the effect entrance
 * is fixed and upload is not reversed, and d27 otherwise.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class EntranceItem(override val clickListener: (Int) -> Unit) : CarouselItem3 {
    override fun bind() {
    }

    override fun layoutRes(): Int {
        return if (SlideSlipConfigs.getSlideSlipConfig().fixedEffectEntrance && !SlideSlipConfigs.getSlideSlipConfig().reverseEffectUpload) {
            R.layout.d28
        } else {
            R.layout.d27
        }
    }
}
