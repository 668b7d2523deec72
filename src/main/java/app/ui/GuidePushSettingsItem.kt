/*
 * Push-settings list item whose identity and content checks both use value equality over param,
 * settingName and fieldName.
 */
package app.ui

class GuidePushSettingsItem(
    val param: GuideOutPushParam,
    val settingName: String? = null,
    val fieldName: String? = null,
) : DiffItem2 {

    /**
     * The identity and content checks are identical, so two items match only when param and both
     * names are equal. A changed field therefore counts as a different item, never as a content
     * change, and getChangePayload offers no partial update.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuidePushSettingsItem) return false
        if (param != other.param) return false
        if (settingName != other.settingName) return false
        if (fieldName != other.fieldName) return false
        return true
    }

    // 重写hashCode方法
    override fun hashCode(): Int {
        var result = param.hashCode()
        result = 31 * result + (settingName?.hashCode() ?: 0)
        result = 31 * result + (fieldName?.hashCode() ?: 0)
        return result
    }

    // 重写toString方法
    override fun toString(): String {
        return "GuidePushSettingsItem(param=$param, settingName=$settingName, field=$fieldName)"
    }
}
