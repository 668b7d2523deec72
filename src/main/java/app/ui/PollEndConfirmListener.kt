/*
 * Ends the running emote poll once the anchor confirms in the end dialog. It dismisses the dialog,
 * logs a confirm action and checks the poll source's room and poll ids. It then sends an end
 * request: success opens the detail dialog, and failure goes to the poll error handler.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.model.repository.EmotePollApi
import webcast.api.sub.EmotePollEndRequest

class PollEndConfirmListener(val assem: EmotePollInfoAssem) : DialogAction {
    override fun onConfirm(dialog: LiveDialog) {
        dialog.dismiss()
        assem.getViewModel().getEventTracker().logAction("confirm")
        val vm = assem.getViewModel()
        val onSuc = OpenDetailDialogAction(assem)
        val onError = EmotePollErrorHandler(assem)
        val roomId = vm.getPollSource()?.roomId
        val pollId = vm.getPollSource()?.pollId
        // Null, zero or negative ids skip the request and report an IllegalArgumentException
        // through the error handler.
        if (roomId == null || pollId == null || roomId <= 0L || pollId <= 0L) {
            onError(IllegalArgumentException("roomId or pollId is null"))
            return
        }
        val request = EmotePollEndRequest().apply {
            this.roomId = roomId
            this.pollId = pollId
            // If endByAnchor is true, the end type is 1; if it is false or null, the end type is
            // 3.
            endType =
                if ((if (vm.getPollSource()?.endByAnchor ?: false) 1 else 0) != 0) 1 else 3
        }
        // The request runs on the IO scheduler, is observed on main, and is disposed with the view
        // model's bind() lifecycle.
        ILiveNetworkService.createApi(EmotePollApi::class.java)
            .emotePollEnd(request)
            .subscribeOn(IoScheduler.getScheduler())
            .compose(IoMainSchedulerTransformer())
            .request(
                LiveHttpMethod.GENERAL,
                "EmotePollDetailVM",
                "emote_poll/end",
                RequestOptions.defaultOptions(),
                { }
            )?.observeOn(MainScheduler.getMain())?.autoDispose(vm.bind())
            ?.safeSubscribe(
                EmotePollEndConsumer(onSuc),
                EndPollErrorConsumer(onError)
            )
    }
}
