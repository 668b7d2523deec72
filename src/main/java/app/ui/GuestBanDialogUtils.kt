/*
 * Shows the guest link-mic ban notice and forwards ban-review observation. A ban record with
 * source 0 or a non-positive duration gets only a toast. Otherwise a non-cancelable dialog shows a
 * forever-ban text, an unban time, or a generic text when no record exists. Its footer button
 * opens the appeal dialog. Both showing the dialog and clicking the button report a
 * livesdk_guest_linkmic_ban event.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.chatroom.model.LatestBanRecordInfo
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * guest 连麦封禁弹窗工具类
 */
object GuestBanDialogUtils {
    @JvmStatic
    fun showBanDialog(
        banRecordInfo: LatestBanRecordInfo?, context: Context?, owner: LifecycleOwner?
    ) {
        // A null record skips this check and still gets the dialog with the generic message; only
        // a present record with source 0 or duration <= 0 becomes a toast.
        if (banRecordInfo != null && (banRecordInfo.banSource == 0 || banRecordInfo.banDuration <= 0L)) {
            ToastUtils.showToast(R.string.p_l)
            return
        }

        val builder = LiveDialogBuilder(context)
        builder.lifecycleOwner = owner
        builder.cancelable = false
        builder.setTitle(R.string.o88)
        builder.setMessage(
            if (banRecordInfo != null) {
                if (banRecordInfo.isBannedForever) {
                    ResUtil.getString(R.string.o6z)
                } else {
                    // banTime and banDuration are added as seconds and scaled to milliseconds: for
                    // example, banTime 1000 plus duration 3600 gives 4600, which becomes
                    // Date(4600000).
                    val date = Date((banRecordInfo.banTime + banRecordInfo.banDuration) * 1000)
                    // Fills the template's {time} and {date} placeholders using English-locale
                    // HH:mm and dd-MM-yyyy patterns in the default time zone.
                    ResUtil.getString(R.string.o87)
                        .replace("{time}", SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date))
                        .replace(
                            "{date}", SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date)
                        ) ?: ResUtil.getString(R.string.or0)
                }
            } else {
                ResUtil.getString(R.string.or0)
            }
        )
        builder.setPositiveButton(R.string.o89) { dialog, _ ->
            dialog?.dismiss()
        }
        val dialog: LiveDialog = builder.create()
        // When context is null the footer button text is left unset.
        val button = DialogFooterButton().apply {
            if (context != null) {
                text = context.resources.getString(R.string.o8_)
            }
            listener = View.OnClickListener {
                ViewUtils2.dismissDialog(dialog)
                // The appeal dialog and the click event both need a context and a record, so with
                // either one null the button only dismisses the dialog.
                if (context != null && banRecordInfo != null) {
                    showGuestLinkMicBanAppealDialog(context, banRecordInfo)
                    val clickEvent = EventFactory.createEvent("livesdk_guest_linkmic_ban")
                    clickEvent.appendCommonParams()
                    clickEvent.setEventType("click")
                    clickEvent.addParam(
                        if (ViewUtils.isAudienceMode(DataChannelGlobal)) "anchor" else "guest",
                        "user_type"
                    )
                    clickEvent.report()
                }
            }
        }

        dialog.setCustomFooter(DialogFooter(button))
        ViewUtils2.showDialog(dialog)

        // The show event is reported after showDialog is called, once per call that gets past the
        // toast branch.
        val event = EventFactory.createEvent("livesdk_guest_linkmic_ban")
        event.appendCommonParams()
        event.setEventType("show")
        event.addParam(
            if (ViewUtils.isAudienceMode(DataChannelGlobal)) "anchor" else "guest",
            "user_type"
        )
        event.report()
    }

    /**
     * 注册link的审核监听事件
     */
    @JvmStatic
    fun observeLinkReview(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        action: UserStateAction?,
        dialogManager: DialogManagerHost?
    ) {
        // Does nothing when action is null; otherwise it forwards the action's type to
        // LinkReviewObserver.
        action?.let {
            LinkReviewObserver.observeLinkReview(context, lifecycleOwner, it.type, dialogManager)
        }
    }
}
