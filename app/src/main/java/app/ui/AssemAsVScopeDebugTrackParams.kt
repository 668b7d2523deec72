/*
 * Parameter object that adds no state of its own, and every instance equals every other.
 */
package app.ui

class AssemAsVScopeDebugTrackParams : BaseParams2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AssemAsVScopeDebugTrackParams
    }

    // All instances share one hash, matching equals.
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * The text is fixed and is not built from any field.
     */
    override fun toString(): String = "AssemAsVScopeDebugTrackParams(host=null, assemClassSet=null)"
}
