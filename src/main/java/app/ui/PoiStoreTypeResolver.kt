/*
 * Maps a store-type code to a PoiTypeLevel and falls back to INDEPENDENT for null or unknown
 * codes.
 */
package app.ui

object PoiStoreTypeResolver {
    fun resolveStoreType(storeType: String?, claimed: Boolean): PoiTypeLevel = when (storeType) {
        PoiTypeLevel.REGIONAL.typeCode -> PoiTypeLevel.REGIONAL
        // The unclaimed code becomes CLAIMED_STORE when claimed is true.
        PoiTypeLevel.UN_CLAIMED_STORE.typeCode -> if (claimed) {
            PoiTypeLevel.CLAIMED_STORE
        } else {
            PoiTypeLevel.UN_CLAIMED_STORE
        }

        PoiTypeLevel.INDEPENDENT.typeCode -> PoiTypeLevel.INDEPENDENT
        else -> PoiTypeLevel.INDEPENDENT
    }
}
