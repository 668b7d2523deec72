/*
 * Pairs a MotaRequest with a FeedException and passes the exception to BaseMusicOperator. Equality
 * and hashCode use request and error, and a MotaError holding the same fields is still unequal
 * because of the type check.
 */
package app.ui

internal class MotaMerge<D : ListItemModel3>(
    val request: MotaRequest<D>,
    val error: FeedException,
) : BaseMusicOperator<D>(error) {
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        return when {
            this === other -> true

            other !is MotaMerge<*> -> false

            request != other.request -> false

            error != other.error -> false

            else -> true
        }
    }

    override fun toString(): String = "MotaMerge(r=$request, e=$error)"
}
