/*
 * Optional message text as a diffable list item; item identity and content both use data-class
 * equality, and no change payload is given.
 */
package app.ui

data class CommerceAgentLocalPrivacyTipsItem(
    val msgContent: String? = ""
): DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
