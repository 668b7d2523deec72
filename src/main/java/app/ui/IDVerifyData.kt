/*
 * Carries an optional verification session as VerifyData and compares instances by that session.
 */
package app.ui

class IDVerifyData(
    val ctx: VerifySession?
) : VerifyData {
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherIDVerifyData = other as? IDVerifyData ?: return false
        if (ctx != otherIDVerifyData.ctx) {
            return false
        }
        return true
    }

    /**
     * A null ctx hashes to 0, and two instances with a null ctx are equal.
     */
    override
    fun hashCode(): Int = ctx.hashCode()

    override
    fun toString(): String =
        "IDVerifyData(" +
                "ctx=$ctx)"
}
