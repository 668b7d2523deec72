/*
 * Holds a possibly null JSON string as a diff list item. Identity and content checks both use
 * equals, so two items match only when their strings are equal, and two nulls count as equal.
 */
package app.ui

class CashierItem(val jsonString: String?) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashierItem) return false
        
        if (jsonString != other.jsonString) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // A null string hashes to 0, which keeps hashing consistent with equals treating two nulls
        // as equal.
        return jsonString?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return "CashierItem(jsonString=$jsonString)"
    }
    
    override fun getChangePayload(other: DiffItem2): Any? = null
    
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }
    
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
