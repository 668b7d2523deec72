/*
 * Starts a poll from the edit dialog when its menu item is accepted. With two or more selected
 * emotes it logs a start click, builds a create request and sends it on the IO scheduler. Success
 * goes to a reset action, and failure goes to an error handler that gets the menu item holder.
 * With fewer emotes it logs a failed-start event and shows a toast. The count check reads the
 * dialog's source, logged values come from the repository state holder, and request values come
 * from the view model's source.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.EmotePollCreateRequest
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.model.repository.EmotePollApi
import java.util.LinkedList

class EditPollCreateConsumer<T>(val dialog: EmotePollEditDialog) : ValueAcceptor {
    override fun accept(it: Any?) {
        // The accepted value must be a MenuItemHolder; anything else throws ClassCastException.
        val itemHolder = it as MenuItemHolder
        // A poll needs at least two selected emotes
        if ((dialog.getSource()?.selectedEmoteIds?.size ?: 0) >= 2) {
            // The menu item is reset only on this branch; the failure branch leaves it untouched.
            itemHolder.reset()
            val emotePollEditStateHolder =
                dialog.getViewModel().repositoryLazy.value as EmotePollEditStateHolder
            val selectedEmoteIds = emotePollEditStateHolder.state?.selectedEmoteIds
            val event = LiveEventLogger.newEvent("livesdk_anchor_emote_poll_start_click")
            event.param(emotePollEditStateHolder.state?.room?.ownerUserId, "anchor_id")
            event.param(emotePollEditStateHolder.state?.room?.id, "room_id")
            event.param(emotePollEditStateHolder.state?.enterFrom, "enter_from")
            event.param(selectedEmoteIds?.size, "poll_emote_options_cnt")
            event.param(selectedEmoteIds?.toString(), "poll_emote_options_id_set")
            event.param(emotePollEditStateHolder.state?.userType, "user_type")
            event.send()

            val vm = dialog.getViewModel()
            val onSuc = EmotePollEditResetAction(dialog)
            val onError = EmotePollEditErrorHandler(dialog, itemHolder)
            // A null or empty owner secUid aborts before any request and passes an
            // IllegalArgumentException to the error handler.
            val secUid = vm.getSource()?.room?.owner?.secUid?.takeIf { it.isNotEmpty() } ?: run {
                onError(IllegalArgumentException("secAnchorId is null"))
                return
            }
            val request = EmotePollCreateRequest().apply {
                secAnchorId = secUid
                // A missing room id is sent as 0.
                roomId = vm.getSource()?.room?.id ?: 0L
                userEmoteIds = LinkedList()
                vm.getSource()?.selectedEmoteIds?.let { userEmoteIds.addAll(it) }
                // Poll length is fixed at 5 * 60 * 1000 = 300000 ms, five minutes.
                durationMs = 5 * 60 * 1000L
            }
            // The subscription is tied to the view model's bind() lifecycle through autoDispose,
            // and results are observed on the main scheduler.
            ILiveNetworkService.createApi(EmotePollApi::class.java)
                .emotePollCreate(request)
                .subscribeOn(IoScheduler.getScheduler())
                .compose(IoMainSchedulerTransformer())
                .request(
                    LiveHttpMethod.GENERAL,
                    "EmotePollEditVM",
                    "user_emote/create",
                    RequestOptions.defaultOptions(),
                    { }
                )?.observeOn(MainScheduler.getMain())?.autoDispose(vm.bind())
                ?.safeSubscribe(
                    EmotePollEditCreateConsumer(vm, onSuc),
                    CreatePollEditErrorConsumer(onError)
                )
        } else {
            // Example: with one selected emote the check fails, so this branch logs
            // insufficient_emote and shows the toast, and no request is sent.
            val emotePollEditStateHolder =
                dialog.getViewModel().repositoryLazy.value as EmotePollEditStateHolder
            val selectedEmoteIds = dialog.getSource()?.selectedEmoteIds
            val event = LiveEventLogger.newEvent("livesdk_anchor_emote_poll_start_failed_toast")
            event.param(emotePollEditStateHolder.state?.room?.ownerUserId, "anchor_id")
            event.param(emotePollEditStateHolder.state?.room?.id, "room_id")
            event.param(emotePollEditStateHolder.state?.enterFrom, "enter_from")
            event.param(selectedEmoteIds?.size, "poll_emote_options_cnt")
            event.param(selectedEmoteIds?.toString(), "poll_emote_options_id_set")
            event.param("insufficient_emote", "fail_reason")
            event.param(emotePollEditStateHolder.state?.userType, "user_type")
            event.send()
            ToastUtils.show(R.string.v1o)
        }
    }
}
