/*
 * Runs a subscribe or unsubscribe step for a live event on the IO dispatcher and acts on its
 * Boolean result. On success it sends a tracking event whose name depends on isRegister, carrying
 * the author uid and an anchor position. On failure it writes isRegister back into the module and
 * stores it in the anchor's extra JSON. It then posts a fallback SyncStateEvent for the aweme and
 * shows a toast on the page host, if that host is still reachable.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Collections

class LiveEventRegistrationTask(
    private val isRegister: Boolean,
    private val provider: LiveEventCtaAnchorProvider,
    private val aweme: Aweme,
    private val module: LiveEventModule,
    private val extra: JsonObject,
    private val struct: AnchorCommonStruct,
    private val pageRef: WeakReference<FcpStandardTemplateContextWrapper>?,
    private val eventId: String
) {

    /**
     * Suspends until LiveEventCtaSubscribeContinuation completes on the IO dispatcher and then
     * resumes in the caller's context.
     */
    suspend fun run() {
        val success =
            withContext(
                CoroutineDispatchers.ioDispatcher,
                LiveEventCtaSubscribeContinuation(isRegister, provider, eventId)
            )

        // Both branches fill the same parameters and differ only in event name, chosen by
        // isRegister.
        if (success) {
            if (isRegister) {
                LiveEventFactory
                    .createEvent("livesdk_live_event_register_cancel").apply {
                        provider.fillLiveEventParams(this, aweme)
                        putValue(aweme.author?.uid, "anchor_id")
                        putValue("anchor", "register_position")
                    }.send()
            } else {
                LiveEventFactory
                    .createEvent("livesdk_live_event_register_success").apply {
                        provider.fillLiveEventParams(this, aweme)
                        putValue(aweme.author?.uid, "anchor_id")
                        putValue("anchor", "register_position")
                    }.send()
            }
        } else {
            // Write the subscribed flag back into the anchor extra, post a fallback sync and show a toast
            module.subscribed = isRegister
            // Gson's addProperty replaces any existing live_event_info member, so repeated
            // failures keep a single entry.
            extra.addProperty(
                "live_event_info",
                GsonProtectorUtils.toJson(provider.lazyConfig.value, module)
            )
            // The anchor's extra text is replaced with the whole updated object, not just the
            // event info.
            struct.extra = extra.toString()
            EventBus.post(
                SyncStateEvent(
                    "fallback",
                    Collections.singletonList("sync_state_action_timing"),
                    aweme.aid.format()
                )
            )

            // The page is held weakly, so a collected page or a missing cell context or host skips
            // the toast only; the state write-back above has already happened.
            pageRef?.get()?.run {
                this.cellContext?.invoke()?.run {
                    findHost()?.run {
                        val toast = ToastBuilder(this)
                        toast.setText(R.string.lfz)
                        toast.show()
                    }
                }
            }
        }
    }
}
