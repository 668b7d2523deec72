package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Carousel item with an Effect model
 * @param item the original carousel item model
 * @param effect the Effect that's linked to that item
 */
internal data class CarouselItemEffect(
    val item: HasId,
    val effect: Effect?
) {
    /**
     * Prints the label ItemToEffect instead of the class name a data class would use.
     */
    override fun toString(): String {
        return "ItemToEffect(item=$item, effect=$effect)"
    }
}
