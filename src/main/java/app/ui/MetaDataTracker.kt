package app.ui

object MetaDataTracker {

    /**
     * Volatile makes a new or cleared instance visible to other threads.
     */
    @Volatile
    private var metaData: MetaData? = null

    /**
     * Does nothing unless tracking is active.
     */
    fun updateApiState(apiState: Int) {
        metaData?.let {
            it.apiState = apiState
        }
    }

    // a call while tracking is active stops tracking instead of starting it
    fun toggleTracking(filler: MetaDataFiller, diggType: Int, type: String) {
        metaData?.run {
            metaData = null
            return
        }

        metaData = MetaData()
        metaData?.let {
            filler.fill(it, diggType, type)
        }
    }
}
