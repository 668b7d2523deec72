/*
 * Trigger for a carousel image stay. It matches only models of the carousel-stay type whose stay
 * duration equals this trigger's duration exactly; the model's stay type then decides whether the
 * first image, the last image or any image qualifies.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel

// 轮播图滞停前置条件
class CarouselImageStayAppearType(
    private val showOnFirstImage: Boolean,//控制首张轮播透现组件显隐
    private val showOnLastImage: Boolean,//控制末张轮播透现组件显隐
    private val stayDuration: Long
) : AppearType() {

    override fun getType(): String = AnoleComponentType.CAROUSEL_IMAGE_STAY.getType()

    override fun shouldAppear(model: AnoleComponentAppearModel): Boolean {
        if (!super.shouldAppear(model)) return false
        // EACH matches whatever the two flags say, and unknown stay types never match.
        return model.carouselImageStayDuration == stayDuration &&
                when (model.carouselImageStayType) {
                    CarouselStayType.FIRST.value -> showOnFirstImage
                    CarouselStayType.LAST.value -> showOnLastImage
                    CarouselStayType.EACH.value -> true
                    else -> false
                }
    }
}
