/*
 * Holds the data for one service-bio session: room and anchor identities, viewer role, feature
 * flags, contact details, and an optional cached response and verification info. Many fields are
 * mutable and are filled in after construction. The derived checks read them on demand, so each
 * call reflects the latest values.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBVerificationInfo
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

data class PcsServiceBioSource(
    val showEntrance: String,
    var secAnchorId: String,
    val roomId: String,
    val isAnchor: Boolean,
    val isModerator: Boolean,
    var cache: BioDisplayInfo? = null,
    val dmSchema: String,
    val formSchema: String,
    val anchorId: String,
    val userId: String,
    var hasSuggestedQuestion: Boolean = false,
    var suggestedQuestionCount: Int = 0,
    var hasForm: Boolean = false,
    var hasSub: Boolean = false,
    var hasSuperFan: Boolean = false,
    var hasCourse: Boolean = false,
    var hasCalendly: Boolean = false,
    val avatar: String,
    val iPcsServiceBioDialogCallback: LoadingViewHost? = null,
    var email: String = "",
    var phone: String = "",
    var serviceType: String = "",
    var skuCount: Int = 0,
    val useMockData: Boolean = false,
    val fragmentHashCode: Int? = null,
    var verificationInfo: SMBVerificationInfo? = null,
) : ExtraParamMarker {

    /**
     * Non-moderators get false without any lookup. Moderators need a non-null RoomSetting from
     * DataChannelGlobal that also passes RoomFeatureChecker.
     */
    fun hasRoomFeature(): Boolean {
        if (!isModerator) return false
        val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
        return roomSetting != null && RoomFeatureChecker.hasFeature(
            roomSetting,
        )
    }

    fun hasPinCards(): Boolean {
        return cache?.responseData?.smbServicePinInfo?.pinCardList?.isNotEmptyCollection() ?: false
    }


    /**
     * Both verification flags are true only when the matching status equals 2. A null
     * verificationInfo, a null sub-info or any other status gives false.
     */
    val isKybVerified: Boolean
        get() = verificationInfo?.kybInfo?.status == 2

    val isKycVerified: Boolean
        get() = verificationInfo?.kycInfo?.status == 2


}
