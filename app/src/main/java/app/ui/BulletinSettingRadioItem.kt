/*
 * A list item with no state, used in diff-based list updates: every instance counts as the same
 * item with the same contents, and it never offers a change payload.
 */
package app.ui

class BulletinSettingRadioItem : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // The match is by type alone because the class holds no field to tell instances apart.
        return other is BulletinSettingRadioItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return this == other
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinSettingRadioItem) return false

        return true
    }

    override fun toString(): String {
        return "BulletinSettingRadioItem(title=null, subTitle=null, isChecked=false, type=null, entranceId=0, entranceKey=null, bbId=null, mobIdentity=null, updateStatus=null, uiConfig=null, needHighlight=false)"
    }
}
