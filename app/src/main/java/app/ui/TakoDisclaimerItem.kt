/*
 * A disclaimer entry in a diffed list, keyed by uuid. Two entries count as the same item, and as
 * unchanged, exactly when their uuids match, and no partial-update payload is offered.
 */
package app.ui

class TakoDisclaimerItem(val uuid: String) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoDisclaimerItem) return false
        
        if (uuid != other.uuid) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return uuid.hashCode()
    }
    
    override fun toString(): String {
        return "TakoDisclaimerItem(uuid=$uuid)"
    }
    
    override fun getChangePayload(other: DiffItem2): Any? = null
    
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }
    
    /**
     * Other types reach equals, which rejects them.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoDisclaimerItem) {
            return this.uuid == other.uuid
        }
        return other == this
    }
}
