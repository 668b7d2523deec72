/*
 * Placeholder list item identified only by its index. Equality, diff identity and content checks
 * all compare that index, and no payload is produced.
 */
package app.ui

class PoiMapDetailSkeletonItem(val index: Int) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiMapDetailSkeletonItem) return false
        
        if (index != other.index) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // The Int index is its own hash, so index 3 hashes to 3.
        return index
    }
    
    override fun toString(): String {
        return "PoiMapDetailSkeletonItem(index=$index)"
    }
    
    override fun getChangePayload(other: DiffItem2): Any? = null
    
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }
    
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
