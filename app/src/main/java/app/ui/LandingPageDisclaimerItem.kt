/*
 * Holds a disclaimer string with nullable top and bottom spacing and exposes that spacing as a
 * progress range: the start value reads and writes bottomSpaceDP, the end value reads and writes
 * topSpaceDP, and no per-index value exists. Both diff checks fall back on equals, which compares
 * the text and both spacings.
 */
package app.ui

class LandingPageDisclaimerItem(
    var topSpaceDP: Float?,
    var bottomSpaceDP: Float?,
    val disclaimer: String
) : DiffItem, ProgressValueStore {
    override fun getStartValue(): Float? {
        return bottomSpaceDP
    }

    override fun getEndValue(): Float? {
        return topSpaceDP
    }

    override fun getValueAt(i: Int): Float? {
        return null
    }

    override fun setStartValue(f: Float?) {
        bottomSpaceDP = f
    }

    override fun setEndValue(f: Float?) {
        topSpaceDP = f
    }

    override fun areItemTheSame(seu: DiffItem): Boolean = seu == this

    override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingPageDisclaimerItem) return false
        if (disclaimer != other.disclaimer) return false
        // Boxed comparison, as Float.equals does
        if (topSpaceDP as Any? != other.topSpaceDP as Any?) return false
        if (bottomSpaceDP as Any? != other.bottomSpaceDP as Any?) return false

        return true
    }

    override fun hashCode(): Int {
        var result = disclaimer.hashCode()
        result = 31 * result + (topSpaceDP?.hashCode() ?: 0)
        result = 31 * result + (bottomSpaceDP?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingPageDisclaimerItem(disclaimer=$disclaimer, topSpaceDP=$topSpaceDP, bottomSpaceDP=$bottomSpaceDP)"
    }


}
