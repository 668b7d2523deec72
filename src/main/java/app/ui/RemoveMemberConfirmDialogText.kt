/*
 * Texts for the remove-member confirmation dialog. The title is a function of the member list, and
 * toString prints that function object under the title key.
 */
package app.ui

data class RemoveMemberConfirmDialogText(
    val titleFormatter: ((List<ContactCellData>?) -> String)?,
    val message: String,
    val removeText: String,
    val preventRejoinText: String,
    val cancelText: String,
) {
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("RemoveMemberConfirmDialogTextBean(")
                .append("title=").append(titleFormatter)
                .append(", message=").append(message)
                .append(", removeText=").append(removeText)
                .append(", preventRejoinText=").append(preventRejoinText)
                .append(", cancelText=").append(cancelText)
                .append(')'),
        )
    }
}
