package app.ui

/**
 * Pairs a primary avatar ResultMarker with a CubeList of strings, and toString uses a longer
 * prefixed label.
 */
data class AssetOptionsState(
    val primaryAvatar: ResultMarker,
    val cameosList: CubeList<String>,
) {
    override fun toString(): String {
        return "AITheaterProfileAssetOptionsState(primaryAvatar=$primaryAvatar, cameosList=$cameosList)"
    }
}
