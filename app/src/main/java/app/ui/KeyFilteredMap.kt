/*
 * Decides whether two string maps agree once each side's ignored keys, held in filterKeys and
 * excludedKeys, are skipped. matchesFilter picks a strict two-way comparison or a looser subset
 * test through matchesSubset. excludedKeys starts null, may be assigned later, and is read when
 * each comparison starts.
 */
package app.ui

class KeyFilteredMap(
        var values: LinkedHashMap<String, String>,
        val filterKeys: Set<String>?
) {
    var excludedKeys: HashSet<String>? = null

    /**
     * Tests only the two ignore sets, never values; returns false when both are null.
     */
    fun containsKey(key: String): Boolean {
        if (filterKeys != null && filterKeys.contains(key)) return true
        if (excludedKeys != null && excludedKeys!!.contains(key)) return true
        return false
    }

    // With involveDefaults, keys ignored by either side are skipped and all other entries must match both ways;
    // without it, it is enough that one side is a subset of the other.
    fun matchesFilter(other: KeyFilteredMap?, involveDefaults: Boolean): Boolean {
        if (other === this) return true
        // With defaults involved, a null other matches only if every key in values is ignored, so
        // empty values match.
        if (other == null) {
            if (!involveDefaults) return true
            val it = values.entries.iterator()
            while (it.hasNext()) {
                if (!containsKey(it.next().key)) return false
            }
            return true
        }

        val thisFilters = filterKeys
        val thisExcluded = excludedKeys
        val otherFilters = other.filterKeys
        val otherExcluded = other.excludedKeys

        if (!involveDefaults) {
            return matchesSubset(this, other) || matchesSubset(other, this)
        }

        // A key ignored by either side is skipped, and a key missing from other reads as null and
        // fails. For example, this {a=1,b=2} ignoring b matches {a=1,b=3}.
        val it1 = values.entries.iterator()
        while (it1.hasNext()) {
            val (key, value) = it1.next()
            if (containsInAnyOf(thisFilters, thisExcluded, key)) continue
            if (containsInAny(otherFilters, otherExcluded, key)) continue
            if (other.values[key] != value) return false
        }

        // This reverse pass catches keys only other has: other {c=5}, with nothing ignored, fails
        // because this.values[c] is null.
        val it2 = other.values.entries.iterator()
        while (it2.hasNext()) {
            val (key, value) = it2.next()
            if (containsInAny(otherFilters, otherExcluded, key)) continue
            if (containsInAnyOf(thisFilters, thisExcluded, key)) continue
            if (this.values[key] != value) return false
        }

        return true
    }

    companion object {
        const val DEFAULT_FLAG = 0

        fun containsInAny(set1: Set<String>?, set2: HashSet<String>?, key: String): Boolean {
            if (set1 != null && set1.contains(key)) return true
            if (set2 != null && set2.contains(key)) return true
            return false
        }

        fun containsInAnyOf(set1: Set<String>?, set2: HashSet<String>?, key: String): Boolean {
            if (set1 != null && set1.contains(key)) return true
            if (set2 != null && set2.contains(key)) return true
            return false
        }

        // Every entry of superset that it does not ignore must be present, not ignored and equal in subset.
        fun matchesSubset(superset: KeyFilteredMap, subset: KeyFilteredMap): Boolean {
            val superFilters = superset.filterKeys
            val superExcluded = superset.excludedKeys
            val subFilters = subset.filterKeys
            val subExcluded = subset.excludedKeys

            val it = superset.values.entries.iterator()
            while (it.hasNext()) {
                val (key, value) = it.next()
                if (superFilters != null && superFilters.contains(key)) continue
                if (superExcluded != null && superExcluded.contains(key)) continue
                // A key ignored only by subset fails even when the values agree. Superset
                // {a=1,b=2} against subset {a=1} fails at b, while the reversed call succeeds.
                if (subFilters != null && subFilters.contains(key)) return false
                if (subExcluded != null && subExcluded.contains(key)) return false
                if (subset.values[key] != value) return false
            }

            return true
        }
    }
}
