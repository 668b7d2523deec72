/*
 * Index-only placeholder item. Because it is its own type, it never matches a
 * PoiMapDetailSkeletonItem with the same index.
 */
package app.ui

class PoiMapDetailTransportSkeletonItem(val index: Int) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiMapDetailTransportSkeletonItem) return false
        
        if (index != other.index) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return index
    }
    
    override fun toString(): String {
        return "PoiMapDetailTransportSkeletonItem(index=$index)"
    }
    
    override fun getChangePayload(other: DiffItem2): Any? = null
    
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }
    
    /**
     * areItemTheSame already requires equal indexes, so any two items judged the same item always
     * have the same content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
