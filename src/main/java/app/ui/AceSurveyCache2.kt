/*
 * Reports how many times a survey key has been shown, and whether it has been shown, by reading
 * two caches of capacity 100.
 */
package app.ui

class AceSurveyCache2 {

    val titleCache = LruCache10<String, AceSurveyRecord>(100)
    val shownCache = LruCache10<String, AceSurveyShownRecord>(100)

    fun getShownCount(aweme: String?): Int {
        aweme ?: return 0
        return shownCache[aweme]?.count ?: 0
    }

    fun isShown(aweme: String?): Boolean {
        aweme ?: return false
        return shownCache[aweme]?.shown ?: false
    }

    companion object {

        /**
         * One shared instance, built on first access under a lock. A null key or a missing record
         * reads as 0 or false.
         */
        val instance: AceSurveyCache2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AceSurveyCache2()
        }
    }
}
