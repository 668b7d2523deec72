/*
 * Holds the settings chosen when a channel is created: a layout, three show actions, a
 * frame-setting string and a disable flag. LinkMicCreateChannelParam.toMessage reads each of these
 * into a BizCreateChannelUserSetting, and equality and hashing cover all six.
 */
package app.ui

class LinkMicBizCreateChannelUserSetting(
    val settingLayout: BizLayout,
    val settingFixMicNum: BizUserShowAction,
    val settingAllowRequestFromUser: BizUserShowAction,
    val settingAllowRequestFromFollowerOnly: BizUserShowAction,
    val frameSetting: String
) {
    /**
     * This is not a constructor parameter and is initialised to false, so every instance carries
     * false. As a result, toMessage always forwards false as disable_layout_on_create.
     */
    val disableLayoutOnCreate: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicBizCreateChannelUserSetting) {
            return false
        }
        if (settingLayout != other.settingLayout) {
            return false
        }
        if (settingFixMicNum != other.settingFixMicNum) {
            return false
        }
        if (settingAllowRequestFromUser != other.settingAllowRequestFromUser) {
            return false
        }
        if (settingAllowRequestFromFollowerOnly != other.settingAllowRequestFromFollowerOnly) {
            return false
        }
        if (frameSetting != other.frameSetting) {
            return false
        }
        // Because the flag is false on every instance, this check never returns false.
        if (disableLayoutOnCreate != other.disableLayoutOnCreate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = settingLayout.hashCode()
        res = res * 31 + settingFixMicNum.hashCode()
        res = res * 31 + settingAllowRequestFromUser.hashCode()
        res = res * 31 + settingAllowRequestFromFollowerOnly.hashCode()
        res = res * 31 + frameSetting.hashCode()
        // Booleans hash as 1 or 0; with the flag fixed at false, this step always adds 0 after the
        // multiply by 31.
        res = res * 31 + (if (disableLayoutOnCreate) 1 else 0)
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicBizCreateChannelUserSetting(")
            append("settingLayout=$settingLayout, ")
            append("settingFixMicNum=$settingFixMicNum, ")
            append("settingAllowRequestFromUser=$settingAllowRequestFromUser, ")
            append("settingAllowRequestFromFollowerOnly=$settingAllowRequestFromFollowerOnly, ")
            append("frameSetting=$frameSetting, ")
            append("disableLayoutOnCreate=$disableLayoutOnCreate")
            append(")")
        }
    }
}
