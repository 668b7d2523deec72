/*
 * ChunkResult variant wrapping a throwable; toString prints it as Failure.
 */
package app.ui

data class OperationFailure(val throwable: Throwable) : ChunkResult<Any>() {
    override fun toString(): String = "Failure(throwable=$throwable)"
}
