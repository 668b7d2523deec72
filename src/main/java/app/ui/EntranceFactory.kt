/*
 * Maps a filter item to its settings cell. Only a PrivacyLabelItem whose id is one of two fixed
 * entrance ids gets a cell; every other item resolves to null.
 */
package app.ui

internal object EntranceFactory : SingleComponentResolver {
    override fun resolveComponent(
        buildContext: BuildContext2,
        filterItem: BaseFilterItem,
    ): ComponentSection? {
        return when {
            // Checking the type first smart-casts filterItem, so the id branches below use it as a
            // PrivacyLabelItem.
            filterItem !is PrivacyLabelItem -> {
                null
            }
            filterItem.id == "location_service_entrance" -> {
                LocationServicesCell(buildContext, filterItem)
            }
            filterItem.id == "unlogin_location_service_entrance" -> {
                PrivacyLocationCell(buildContext, filterItem)
            }
            else -> {
                null
            }
        }
    }

}
