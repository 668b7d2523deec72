/*
 * Stateless placeholder cache entry whose text form reads as a SparkCache with every field empty.
 */
package app.ui

class EmptySparkCache {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances are equal, and the hash depends only on the class, so all instances
        // hash alike.
        if (other !is EmptySparkCache) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String =
        "SparkCache(name=null, sparkView=null, preloadStatus=null, prerender=false)"
}
