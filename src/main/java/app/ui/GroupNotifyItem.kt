/*
 * A notification-setting row used in list diffing.
 */
package app.ui

data class GroupNotifyItem(
    val title: String,
    val subTitle:String,
    val isSelected:Boolean,
    val notifyState:ChatSettingType,
): DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Rows count as the same item when their notifyState matches, so a change in isSelected
        // shows up as a content change. A non-GroupNotifyItem never matches.
        return notifyState == (other as? GroupNotifyItem)?.notifyState
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other==this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
