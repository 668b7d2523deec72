/*
 * Carries an optional verification session as VerifyData, like IDVerifyData but never equal to it.
 */
package app.ui

class PinVerifyData(
    val ctx: VerifySession?
) : VerifyData {
    /**
     * The as? cast rejects IDVerifyData, so equal sessions held in the two types still compare
     * unequal. A null ctx hashes to 0.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherPinVerifyData = other as? PinVerifyData ?: return false
        if (ctx != otherPinVerifyData.ctx) {
            return false
        }
        return true
    }

    override
    fun hashCode(): Int = ctx.hashCode()

    override
    fun toString(): String =
        "PinVerifyData(" +
                "ctx=$ctx)"
}
