/*
 * Handles a tap on a live-event anchor by toggling the viewer's subscription. It takes the first
 * LIVE_EVENT anchor, flips the subscribed flag stored as JSON in the anchor's extra, and logs a
 * register event only when subscribing. It then launches a main-dispatcher coroutine that syncs
 * the registration through the provider. An author tapping their own video only gets the CTA
 * hidden, and every path returns DefaultClickResult(null).
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider
import java.lang.ref.WeakReference

class LiveEventSubscribeToggle(
    val provider: LiveEventCtaAnchorProvider,
    val holderRef: WeakReference<PreviewProgressHolder>,
) : suspend (VideoItemParams?, Map<String, Any>?) -> ClickResult {
  override suspend fun invoke(param: VideoItemParams?, map: Map<String, Any>?): ClickResult {
    val aweme = param?.getAweme() ?: return DefaultClickResult(null)
    val anchor =
        aweme.getAnchors()?.firstOrNull {
          it.getType() == AnchorType2.LIVE_EVENT.getTYPE()
        } ?: return DefaultClickResult(null)
    // The author id is compared as a string with the current user id, so an author tapping their
    // own anchor never changes the subscription.
    if (aweme.getAuthor()?.getUid() ==
        UserService.getInstance().user().getCurrentUserId().toString()) {
      CoroutineLauncher4.withContext(Dispatchers2.getMainDispatcher()) {
        // The holder is held weakly, so this does nothing once it is gone.
        this@LiveEventSubscribeToggle.holderRef.get()?.hideLiveEventCta()
      }
      return DefaultClickResult(null)
    }
    val obj =
        try {
          // If the extra can't be parsed, this yields an empty object, so the lookup below throws
          // and falls back to a default module.
          JsonParser().parse(anchor.getExtra()).getAsJsonObject()
        } catch (_: Throwable) {
          JsonObject()
        }
    val liveEventInfo =
        try {
          provider.gsonLazy.value
              .fromJson(
                  obj.get("live_event_info").getAsString(),
                  LiveEventModule::class.java,
              )
        } catch (_: Throwable) {
          LiveEventModule()
        }
    // This is an empty string when the module has no id.
    val liveEventId = liveEventInfo.id.orEmpty()
    // Flip the stored subscription state and write it back into the anchor's extra JSON
    val registerState = liveEventInfo.subscribed
    liveEventInfo.subscribed = !registerState
    obj.addProperty(
        "live_event_info",
        GsonProtectorUtils.toJson(provider.gsonLazy.value, liveEventInfo),
    )
    anchor.setExtra(obj.toString())
    // The event is logged only when subscribing, for example when false becomes true;
    // unsubscribing sends no event.
    if (liveEventInfo.subscribed) {
      val event = LiveEventFactory.createEvent("livesdk_live_event_register")
      provider.fillLiveEventParams(event, aweme)
      event.putValue(aweme.getAuthor()?.getUid(), "anchor_id")
      event.putValue("anchor", "register_position")
      event.send()
    }
    CoroutineLauncher4.launch(
        CoroutineScopeFactory.create(Dispatchers2.getMainDispatcher()),
        null,
        null,
        {
          // This receives the state from before the flip, for example false when the tap has just
          // subscribed.
          provider.syncLiveEventRegistration(
              registerState,
              aweme,
              liveEventInfo,
              obj,
              anchor,
              holderRef,
              liveEventId,
          )
        },
        3,
    )
    return DefaultClickResult(null)
  }
}
