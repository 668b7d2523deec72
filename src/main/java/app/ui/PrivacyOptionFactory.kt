/*
 * Maps a LocationSheetArgs item whose id is one of the two pause-interaction ids to the matching
 * interaction option section. Every other item type or id yields null.
 */
package app.ui

internal object PrivacyOptionFactory : SingleComponentResolver {

    override fun resolveComponent(
        pageParams: BuildContext2,
        item: BaseFilterItem,
    ): ComponentSection? {
        if (item is LocationSheetArgs) {
            when (item.id) {
                "pause_interaction_from_options" -> {
                    return PrivacyEveryoneInteractionOption2(pageParams, item)
                }
                "pause_interaction_for_options" -> {
                    return PrivacyEveryoneInteractionOption(pageParams, item)
                }
            }
        }
        return null
    }
}
