/*
 * JsbEvent pairing show and hide models with slot ids; the Set drops duplicate ids.
 */
package app.ui

data class BusinessComponentAppearSlots(
        val componentAppearModel: AnoleBusinessAppearModel,
        val slotIdList: Set<String>
) : JsbEvent() {
    override fun toString(): String =
            "BusinessComponentAppear(componentAppearModel=$componentAppearModel, slotIdList=$slotIdList)"
}
