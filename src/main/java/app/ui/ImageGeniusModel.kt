/*
 * A genius model for a static image, with a mutable location and id and a fixed config.
 */
package app.ui

internal data class ImageGeniusModel(
    private var location: GeniusLocation,
    private var geniusId: String,
    private val geniusConfig: Switchable2,
) : GeniusModel {

    override fun getGeniusConfig() = geniusConfig

    override val playMode: LayoutType = LayoutType.NORMAL

    override val viewType: GeniusType = GeniusType.IMAGE

    override fun getGeniusId() = geniusId

    /**
     * Builds a new model with the same id; a null argument falls back to copy() of this model's
     * current location or config.
     */
    override fun withLocation(
        location: GeniusLocation?,
        geniusConfig: Switchable2?,
    ): GeniusModel = ImageGeniusModel(
        location = location ?: this.location.copy(),
        geniusId = geniusId,
        geniusConfig = geniusConfig ?: getGeniusConfig().copy(),
    )

    override fun setGeniusId(geniusId: String) {
        this.geniusId = geniusId
    }

    override fun getLocation(): GeniusLocation {
        return location
    }

    override fun bindLocation(location: GeniusLocation) {
        this.location = location
    }
}
