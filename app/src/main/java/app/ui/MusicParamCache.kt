/*
 * Holds mutable music placement settings (trim and sequence points, BGM delay, looping, loudness
 * figures, path, duet flag) with value semantics. Two caches are equal only when every field
 * matches, and hashCode folds the same fields in the same order, so equal caches always hash
 * alike.
 */
package app.ui

class MusicParamCache {
    var trimIn = 0
    var trimOut = 0
    var seqIn = 0
    var seqOut = 0
    var bgmDelay = 0
    var isCycle = false
    var bgmLoudness = 0.0
    var path = ""
    var isDuet = false
    var peakLoudness = 0.0
    var avgLoudness = 0.0
    /**
     * Fixed at -1 with no way to set it, so it never tells two caches apart in equals or hashCode.
     */
    val trackIndex: Int = -1;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicParamCache) return false

        if (trackIndex != other.trackIndex) return false
        if (trimIn != other.trimIn) return false
        if (trimOut != other.trimOut) return false
        if (seqIn != other.seqIn) return false
        if (seqOut != other.seqOut) return false
        if (bgmDelay != other.bgmDelay) return false
        if (isCycle != other.isCycle) return false
        // Using compareTo rather than == treats NaN as equal to NaN and 0.0 as different from
        // -0.0, which matches Double.hashCode.
        if (bgmLoudness.compareTo(other.bgmLoudness) != 0) return false
        if (path != other.path) return false
        if (isDuet != other.isDuet) return false
        if (peakLoudness.compareTo(other.peakLoudness) != 0) return false
        return avgLoudness.compareTo(other.avgLoudness) == 0
    }

    override fun hashCode(): Int {
        // The hashed fields other than trackIndex are vars, so changing one after the cache is
        // stored as a HashMap key or HashSet element makes it unfindable there.
        var result = trackIndex
        result = 31 * result + trimIn
        result = 31 * result + trimOut
        result = 31 * result + seqIn
        result = 31 * result + seqOut
        result = 31 * result + bgmDelay
        result = 31 * result + isCycle.hashCode()
        result = 31 * result + bgmLoudness.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + isDuet.hashCode()
        result = 31 * result + peakLoudness.hashCode()
        result = 31 * result + avgLoudness.hashCode()
        return result
    }

    override fun toString(): String {
        return "VEMusicParamCache(trackIndex=$trackIndex, trimIn=$trimIn, trimOut=$trimOut, seqIn=$seqIn" +
            ", seqOut=$seqOut, bgmDelay=$bgmDelay, isCycle=$isCycle, BGMLoudness=$bgmLoudness, path=" +
            "$path, isDuet=$isDuet, peakLoudness=$peakLoudness, avgLoudness=$avgLoudness)"
    }
}
