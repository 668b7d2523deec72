/*
 * Holds an error code with four text fields, compares and hashes them field by field, and converts
 * to LinkMicError2 by copying each field unchanged.
 */
package app.ui

class LinkMicError(
    val errCode: Long,
    val errMsg: String,
    val prompts: String,
    val alert: String,
    val extra: String
) {
    override fun toString(): String = "LinkMicError(errCode=$errCode, errMsg=$errMsg, prompts=$prompts, alert=$alert, extra=$extra)"

    /**
     * Combines the five field hashes with the factor 31 in declaration order, matching the fields
     * equals compares, so equal errors hash alike.
     */
    override fun hashCode(): Int = ((((ViewUtils5.hashLong(errCode) * 31 + errMsg.hashCode()) * 31 + prompts.hashCode())
            * 31 + alert.hashCode()) * 31 + extra.hashCode())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMicError) return false

        if (this.errCode != other.errCode) return false
        if (this.errMsg != other.errMsg) return false
        if (this.prompts != other.prompts) return false
        if (this.alert != other.alert) return false
        if (this.extra != other.extra) return false

        return true
    }

    fun toProto(): LinkMicError2 {
        return LinkMicError2(
            errCode = errCode,
            errMsg = errMsg,
            prompts = prompts,
            alert = alert,
            extra = extra
        )
    }
}
