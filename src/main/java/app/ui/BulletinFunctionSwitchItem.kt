/*
 * Wraps a possibly null bulletin function setting for a switch row. Diffing sees the setting's
 * function type as identity and its status as content. When the status changes, getChangePayload
 * emits an InboxEntranceSwitchPayload whose flag is whether the new status equals 1. equals and
 * hashCode instead cover all four fields, so they can report a difference that the diff hooks
 * ignore.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting

class BulletinFunctionSwitchItem(
    val setting: BulletinFunctionSetting?,
    val entranceId: Int,
    val entranceKey: String?,
    val uiConfig: BulletinSettingUIConfig?,
) : DiffItem2 {

    override fun equals(other: Any?) = this === other ||
        other is BulletinFunctionSwitchItem &&
        setting == other.setting &&
        entranceId == other.entranceId &&
        entranceKey == other.entranceKey &&
        uiConfig == other.uiConfig

    override fun hashCode() = ((setting.hashCode() * 31 + entranceId) * 31 + entranceKey.hashCode()) * 31 + uiConfig.hashCode()

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.acquire().append("BulletinFunctionSwitchItem(bulletinFunctionSetting=").append(setting).append(", entranceId=").append(entranceId).append(", entranceKey=").append(entranceKey).append(", uiConfig=").append(uiConfig).append(')'))

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        // A null setting on either side, or a newItem of another class, gives false here, so such
        // rows never match any item.
        val oldSetting = setting ?: return false
        val newSetting = (newItem as? BulletinFunctionSwitchItem)?.setting ?: return false
        return oldSetting.getFunctionType() == newSetting.getFunctionType()
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        // Content compares status only, so changes to entranceId, entranceKey or uiConfig alone
        // leave the row counted as unchanged.
        val oldSetting = setting ?: return false
        val newSetting = (newItem as? BulletinFunctionSwitchItem)?.setting ?: return false
        return oldSetting.getStatus() == newSetting.getStatus()
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        val oldSetting = setting ?: return null
        val newSetting = (newItem as? BulletinFunctionSwitchItem)?.setting ?: return null
        // For example, old status 0 and new status 1 yields a payload holding true, while a new
        // status of 2 yields false because only 1 counts as on.
        return if (oldSetting.getStatus() == newSetting.getStatus()) {
            null
        } else {
            InboxEntranceSwitchPayload(newSetting.getStatus() == 1)
        }
    }
}
