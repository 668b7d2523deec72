/*
 * Wires up subscription pin cards: it registers a public screen handler once, picks the view model
 * for a card, and registers card renderers with IPinCardService. It also loads service-plus
 * behaviors into slots and tears down shared coroutine state. Its only instance state is the
 * subscribed flag; the companion functions act on global services and the given DataChannel.
 * Several branches depend on RoomFeatureChecker.isSupported for the current room.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class PinCardManager2 {

    /**
     * Volatile, so a set flag is visible across threads.
     */
    @Volatile
    var subscribed = false

    fun subscribe() {
        // Returns early once the flag is set, so sequential calls register BioPageCapsuleHandler
        // only once.
        if (subscribed) return
        ServiceLocator26.getService(IPublicScreenService::class.java)
            .SU0(90, BioPageCapsuleHandler())
        subscribed = true
    }

    companion object {
        fun create(
            cd: PinCardType,
            card: SubPinCard,
            extraInfo: Map<String, Any?>?,
            channel: DataChannel,
            lifecycleOwner: LifecycleOwner
        ): PinCardViewModel {
            // Supported rooms get SubPinCardHolder; an absent or unsupported room falls back to
            // the base PinCardViewModel.
            return if (getRoom(channel)
                    ?.let { RoomFeatureChecker.isSupported(it) } == true
            ) {
                SubPinCardHolder(cd, card, extraInfo, channel, lifecycleOwner)
            } else {
                PinCardViewModel(cd, card, extraInfo, channel, lifecycleOwner)
            }
        }
        fun release() {
            // The default scope's job is cancelled before the caches are cleared; with no job in
            // the context, only the caches are cleared.
            val job = CoroutineScopes.defaultScope.coroutineContext[ScopeJob.KEY]
            if (job != null) {
                CoroutineJobs.cancel(job)
            }
            CoroutineScopes.caches.clear()
        }
        fun resetSubscriptionState(channel: DataChannel?) {
            val ctx = PcsDataCenter.instance
            // Three sub endpoint paths are passed to trackEvent with default options before the
            // disabled flag is set to false; a null channel skips only the flag.
            ctx.trackEvent("/webcast/sub/privilege/get_sub_privilege_detail/", SubRequestOptions.defaultOptions())
            ctx.trackEvent("/webcast/sub/gift/send_subscription_panel/", SubRequestOptions.defaultOptions())
            ctx.trackEvent("/webcast/sub/smb/preview/", SubRequestOptions.defaultOptions())
            channel?.SS0(DisabledFlagKeyF::class.java, false)
        }
        fun loadAudienceService(channel: DataChannel) {
            SlotType3.AUDIENCE_SERVICE_PLUS.load(channel, AudienceServicePlusBehavior())
        }
        fun loadAnchorService(channel: DataChannel) {
            ToolbarItem2.ANCHOR_SERVICE_PLUS.load(channel, PcsAnchorServicePlusBehavior())
        }
        fun registerPinCardServices() {
            // The room is read once from the global channel and affects only the course video
            // registration below.
            val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(PinCardType.SERVICE_PLUS_DM, SubPinCardDelegate(DmPinCard()))
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(PinCardType.SERVICE_PLUS_FORM, SubPinCardDelegate(FormPinCard()))
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(PinCardType.SERVICE_PLUS_BIO, SubPinCardDelegate(BioPinCard()))
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(PinCardType.SERVICE_PLUS_SUB, SubscriptionPinCard())
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(PinCardType.SERVICE_PLUS_CALENDLY_BOOKING, SubPinCardDelegate(CalendlyBookingPinCard()))
            ServiceLocator26.getService(IPinCardService::class.java)
                .m11(
                    PinCardType.SERVICE_PLUS_THIRD_PARTY_LINK,
                    SubPinCardDelegate(ThirdPartyLinkPinCard())
                )
            // Supported rooms register the native course video type wrapped in SubPinCardDelegate;
            // others, including the no-room case, register the plain type with an unwrapped
            // CourseVideoPinCard.
            if (room != null && RoomFeatureChecker.isSupported(room)) {
                ServiceLocator26.getService(IPinCardService::class.java)
                    .m11(PinCardType.PCS_COURSE_VIDEO_NATIVE, SubPinCardDelegate(CourseVideoPinCard(true)))
            } else {
                ServiceLocator26.getService(IPinCardService::class.java)
                    .m11(PinCardType.PCS_COURSE_VIDEO, CourseVideoPinCard(false))
            }
        }
    }
}
