/*
 * Diff list item that compares by value over showManage and the nullable panel height for both
 * item identity and content checks, and gives no change payload.
 */
package app.ui

class ManageSocialAvatarItem(
    val stickerReportPanelHeight: Int?
) : DiffItem2 {

    /**
     * This is always true, so equality and hash in practice depend only on
     * stickerReportPanelHeight.
     */
    val showManage: Boolean = true

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Identity uses full equality too, so a changed height reads as a different item, not an
     * updated one.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageSocialAvatarItem) return false
        if (showManage != other.showManage) return false
        return stickerReportPanelHeight == other.stickerReportPanelHeight
    }

    override fun hashCode(): Int {
        // This hash matches equals; a null height adds 0.
        return showManage.hashCode() * 31 + (stickerReportPanelHeight?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ManageSocialAvatarItem(showManage=$showManage, stickerReportPanelHeight=$stickerReportPanelHeight)"
    }
}
