/*
 * State object for a CameoStateListener that carries an optional percentage. Equality and hashing
 * depend only on that value, so a null percentage equals another null one and hashes to 0.
 */
package app.ui

class GeneratingProgress2(val percentage: Int?) : CameoStateListener {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GeneratingProgress2) {
            return false
        }
        if (this.percentage != other.percentage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.percentage?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("Generating(percentage=").append(
                this.percentage
            )
                .append(')')
        )
    }
}
