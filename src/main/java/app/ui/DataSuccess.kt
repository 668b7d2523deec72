/*
 * Successful RequestResult carrying data, with data class equality but printed as Success.
 */
package app.ui

data class GenericMarker<out T>(val data: T) : RequestResult<T> {
    override fun toString(): String {
        return "Success(data=$data)"
    }
}
