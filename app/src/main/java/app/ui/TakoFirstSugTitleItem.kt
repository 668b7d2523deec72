/*
 * Title row item whose equality, hash and diff checks depend only on time. Any two instances
 * therefore count as the same, unchanged item and all hash to 0.
 */
package app.ui

// flags is accepted but not used; time is always null
class TakoFirstSugTitleItem(flags: Int) : DiffItem2 {
    val time : String? = null

    /**
     * Convenience no-argument constructor that delegates with flags 0.
     */
    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoFirstSugTitleItem) return false
        
        if (time != other.time) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return time?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return "TakoFirstSugTitleItem(time=$time)"
    }
    
    override fun getChangePayload(other: DiffItem2): Any? = null
    
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }
    
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
