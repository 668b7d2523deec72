/*
 * Keeps an in-memory registry of genius models, one per geniusId, either built by createGenius
 * from a type tag or passed in through addGeniusModel. Both write paths first remove any entry
 * with the same geniusId and then append, so each id appears at most once and the newest model
 * sits at the end of the list. findGeniusModel looks a model up by id and returns the result of
 * withLocation(null, null) on it rather than the stored object.
 */
package app.ui

class AnimationDataCenter {
    private val geniusViews = ArrayList<GeniusModel>()

    /**
     * geniusId also carries each type's content: initial text for TEXT, url for IMAGE, avatar for
     * AVATAR, text for LABEL and lottieUrl for LOTTIE, while BOARD uses it only as the id.
     * layoutType is not passed for IMAGE or BOARD. Any other type throws IllegalArgumentException
     * before the registry changes.
     */
    fun createGenius(
        geniusId: String,
        type: GeniusType,
        location: GeniusLocation,
        switchable: Switchable,
        layoutType: LayoutType
    ): GeniusModel {
        val model = when (type) {
            GeniusType.TEXT -> {
                TextGeniusModel(
                    switchable = switchable,
                    location = location,
                    layoutType = layoutType,
                    initialText = geniusId,
                )
            }

            GeniusType.IMAGE -> {
                ImageGeniusModel(
                    location = location,
                    url = geniusId,
                    switchable = switchable
                )
            }

            GeniusType.AVATAR -> {
                AvatarGeniusModel(
                    switchable = switchable,
                    location = location,
                    layoutType = layoutType,
                    avatar = geniusId,
                )
            }

            GeniusType.LABEL -> {
                LabelGeniusModel(
                    switchable = switchable,
                    location = location,
                    layoutType = layoutType,
                    text = geniusId
                )
            }

            GeniusType.LOTTIE -> {
                LottieGeniusModel(
                    switchable = switchable,
                    location = location,
                    layoutType = layoutType,
                    lottieUrl = geniusId,
                )
            }

            GeniusType.BOARD -> {
                BoardGeniusModelNew(
                    switchable = switchable,
                    location = location,
                )
            }

            else -> {
                throw IllegalArgumentException("invalid genius type: $type")
            }
        }
        // No constructor above takes the id, so it is set here; lookups by id in this class depend
        // on it.
        model.setGeniusId(geniusId)
        // Replaces rather than duplicates: creating "a" twice leaves a single entry, which is the
        // second model.
        geniusViews.removeAll { it.geniusId == geniusId }
        geniusViews.add(model)
        return model
    }

    fun findGeniusModel(geniusId: String): GeniusModel? {
        val find = geniusViews.find { it.geniusId == geniusId }
        // Returns null when no id matches.
        return find?.withLocation(null,null)
    }

    fun addGeniusModel(geniusModel: GeniusModel) {
        // Same replace-then-append rule as createGenius, so an existing id keeps one entry, now at
        // the end.
        geniusViews.removeAll { it.geniusId == geniusModel.geniusId }
        LogUtils.log("AnimationDataCenter",
            "updateGeniusModel contains:$Unit geniusModel:$geniusModel")
        geniusViews.add(geniusModel)
    }
}
