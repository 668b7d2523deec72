/*
 * Error stage of a trace, with the stage name "error" and one EffectException. Equality, hash code
 * and text all come from that exception alone, so two instances wrapping equal exceptions are
 * equal.
 */
package app.ui

class ErrorState3(
    val errorInfo: EffectException,
) : TraceStage() {

    override val stageName: String = "error"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState3) return false
        if (errorInfo != other.errorInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return errorInfo.hashCode()
    }

    override fun toString(): String {
        // Renders as Error(error=<exception text>).
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("Error(error=")
                .append(errorInfo)
                .append(')')
        )
    }
}
