/*
 * Holds a MotaRequest together with the data it produced, as a ResultWrapper7. Instances are equal
 * only when both request and data are equal, and hashCode is 31 times the request hash plus the
 * data hash.
 */
package app.ui

internal class MotaSuccess<D : ListItemModel3>(
    val request: MotaRequest<D>,
    val data: D,
) : ResultWrapper7<D>() {
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is MotaSuccess<*> -> false

            request != other.request -> false

            data != other.data -> false

            else -> true
        }
    }

    override fun toString(): String {
        return "MotaSuccess(req=$request, data=$data)"
    }
}
