/*
 * Channel-creation request that toMessage turns into a CreateChannelParam2 message. Data passes
 * down three levels: this class, the optional LinkMicMultiLiveBizCreateChannelParams, and its
 * optional LinkMicBizCreateChannelUserSetting, with into() converting each typed value. A null at
 * either optional level becomes a null field in the message rather than a default object.
 */
package app.ui

class LinkMicCreateChannelParam(
    val maxPosition: Long,
    val layoutId: String,
    val bizParams: LinkMicMultiLiveBizCreateChannelParams?,
    val linkArchType: LinkArchType
) {
    /**
     * This is fixed at construction and is not a parameter, so every instance has the same
     * invokeId. It is sent as invoke_id and never separates two instances in equals.
     */
    val invokeId: String = ""

    fun toMessage(): CreateChannelParam2 {
        return CreateChannelParam2(
            invoke_id = invokeId,
            max_position = maxPosition,
            layout_id = layoutId,
            biz_params = bizParams?.let {
                // This runs only when bizParams is non-null. Its maxPosition is copied as is and
                // can differ from the outer maxPosition.
                LinkMicMultiLiveBizCreateChannelParams2(
                    display_id = it.displayId.into(),
                    layout_style = it.layoutStyle.into(),
                    max_position = it.maxPosition,
                    user_setting = it.userSetting?.let {
                        // Here "it" refers to the user setting and shadows the outer "it". This
                        // block runs only when userSetting is non-null.
                        BizCreateChannelUserSetting(
                            setting_layout = it.settingLayout.into(),
                            setting_fix_mic_num = it.settingFixMicNum.into(),
                            setting_allow_request_from_user = it.settingAllowRequestFromUser.into(),
                            setting_allow_request_from_follower_only = it.settingAllowRequestFromFollowerOnly.into(),
                            frame_setting = it.frameSetting,
                            disable_layout_on_create = it.disableLayoutOnCreate,
                        )
                    },
                )
            },
            link_arch_type = linkArchType.into(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicCreateChannelParam) {
            return false
        }
        if (invokeId != other.invokeId) {
            return false
        }
        if (maxPosition != other.maxPosition) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (bizParams != other.bizParams) {
            return false
        }
        if (linkArchType != other.linkArchType) {
            return false
        }
        return true
    }

    /**
     * A null bizParams contributes 0; otherwise the nested hash comes from
     * LinkMicMultiLiveBizCreateChannelParams.hashCode.
     */
    override fun hashCode(): Int {
        var res = invokeId.hashCode()
        res = res * 31 + maxPosition.hashCode()
        res = res * 31 + layoutId.hashCode()
        res = res * 31 + (bizParams?.hashCode() ?: 0)
        res = res * 31 + linkArchType.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicCreateChannelParam(")
            append("invokeId=$invokeId, ")
            append("maxPosition=$maxPosition, ")
            append("layoutId=$layoutId, ")
            append("bizParams=$bizParams, ")
            append("linkArchType=$linkArchType")
            append(")")
        }
    }
}
