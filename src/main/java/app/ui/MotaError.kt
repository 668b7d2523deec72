/*
 * Carries a failed MotaRequest with its FeedException and also hands that exception to
 * BaseMusicOperator. Two instances are equal only when both request and error are equal, and
 * hashCode combines that same pair.
 */
package app.ui

internal class MotaError<D : ListItemModel3>(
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

            other !is MotaError<*> -> false

            request != other.request -> false

            error != other.error -> false

            else -> true
        }
    }

    override fun toString(): String = "MotaError(r=$request, e=$error)"
}
