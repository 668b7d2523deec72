/*
 * Chooses a measurement key for a feed item. In the "general_search" scene the search-ad handler
 * is tried first. Any other scene, or a null search result, falls back to the draw-ad handler.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MeasIdResolver(flags: Int) : MeasurementHandler<Any> {
    @JvmField
    val primaryResolver: MeasurementHandler<Aweme> = DrawAdMeasurementHandler()
    @JvmField
    val searchResolver: MeasurementHandler<Aweme> = SearchAdMeasurementHandler()

    // Return the primary (non-search) measurement key for any aweme object.
    @Suppress("UNCHECKED_CAST")
    override fun findMeasurementKey(aweme: Any): MeasurementKey? {
        return (primaryResolver as MeasurementHandler<Any>).findMeasurementKey(aweme)
    }

    override fun resolve(aweme: Any, scene: String?): MeasurementKey? {
        // The untyped override casts to Aweme, so any other argument type throws
        // ClassCastException.
        return resolve(aweme as Aweme, scene)
    }

    fun resolve(aweme: Aweme, scene: String?): MeasurementKey? {
        if (scene == "general_search") {
            val searchKey = searchResolver.findMeasurementKey(aweme)
            if (searchKey != null) return searchKey
        }
        return primaryResolver.findMeasurementKey(aweme)
    }
}
