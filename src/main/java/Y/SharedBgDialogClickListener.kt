package Y

import android.content.Context
import android.os.SystemClock

import app.ui.AnalyticsReporter2
import app.ui.BooleanHolder
import app.ui.CommentArgs
import app.ui.DialogAction4
import app.ui.DialogTracker4
import app.ui.DraftAction3
import app.ui.DraftItem2
import app.ui.ErrorConsumers2
import app.ui.IoMainSchedulerTransformer
import app.ui.IoScheduler2
import app.ui.LinkLogger2
import app.ui.NoticeboardMaskView
import app.ui.NoticeboardTemplateManager
import app.ui.ObservableWrapper2
import app.ui.PermissionRequest2
import app.ui.ResumeCallback
import app.ui.ServiceLocator26
import app.ui.StarCommentManager
import app.ui.ValueBox
import app.ui.ViewerWishesReporter

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS80S0100100_26

open class SharedBgDialogClickListener(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField var arg2: Any?,
    @JvmField val dispatchIndex: Int
) : DialogAction4 {

    final override fun onClick(dialog: LiveDialog) {
        when (dispatchIndex) {
            0 -> onDraftActionConfirm(this, dialog)
            1 -> onStarCommentConfirm(this, dialog)
            2 -> onGoToSettingsConfirm(this, dialog)
            3 -> onGoLiveConfirm(this, dialog)
            4 -> onSharedBgCancel(this, dialog)
            5 -> onViewerWishConfirm(this, dialog)
            6 -> onContextDraftActionConfirm(this, dialog)
        }
    }

    companion object {

        @JvmStatic
        fun onDraftActionConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            when ((listener.arg0 as ValueBox<*>).element as DraftAction3) {
                DraftAction3.UPDATE -> {
                    val draftItem = (listener.arg1 as ValueBox<*>).element as DraftItem2?
                    if (draftItem != null) {
                        val draftTask = CloudDraftItemManager.prepareDraftFiles(draftItem)
                            .subscribeOnIo(IoScheduler2.getInstance())
                            .subscribe(LiveCallbackConsumer2(draftItem, 19))
                        ObservableWrapper2(draftTask).toObservable().subscribe()
                    }
                }
                DraftAction3.SAVE -> {
                    val valueBox = listener.arg1 as ValueBox<*>
                    val draftItem = valueBox.element as DraftItem2?
                    if (draftItem != null) {
                        val draftId = draftItem.draftId
                        if (draftId != null) {
                            val maskView = listener.arg2 as NoticeboardMaskView
                            val liveShowActionLambda = AwS80S0100100_26(draftId, valueBox, 0)
                            // Too many templates in use: ask for confirmation first
                            if (NoticeboardTemplateManager.activeTemplates.size >= NoticeboardTemplateManager.maxTemplates) {
                                NoticeboardTemplateManager.showConfirmDialog(
                                    maskView.context,
                                    AwS553S0100000_26(liveShowActionLambda, 105),
                                    AFwS205S0000000_26.`get$arr$`(31))
                            } else {
                                liveShowActionLambda.invoke()
                            }
                        }
                    }
                }
                DraftAction3.CREATE -> {
                    val clj = (listener.arg1 as ValueBox<*>).element as DraftItem2?
                    if (clj != null) {
                        val mask = listener.arg2 as NoticeboardMaskView
                        val launchTask = AwS420S0200000_26(mask, clj, 22)
                        if (NoticeboardTemplateManager.activeTemplates.size >= NoticeboardTemplateManager.maxTemplates) {
                            NoticeboardTemplateManager.showConfirmDialog(
                                mask.context,
                                AwS553S0100000_26(launchTask, 106),
                                AFwS205S0000000_26.`get$arr$`(32))
                        } else {
                            launchTask.invoke()
                        }
                    }
                }

                DraftAction3.NOTHING -> {
                }
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun onStarCommentConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            val monotonicNow = SystemClock.elapsedRealtime()
            val comment = listener.arg0 as StarCommentManager
            val event = comment.viewModel
            event?.pendingCount = (listener.arg1 as CommentArgs).request.count
            val value = comment.getRoom()
            if (value != null) {
                val audioMask = listener.arg1 as CommentArgs
                val boolean = listener.arg2 as BooleanHolder
                comment.deleteStarComment(audioMask, value, boolean.element)
                    .compose(IoMainSchedulerTransformer())
                    .compose(ErrorConsumers2.forFragment(comment.fragment))
                    .subscribe(
                        StarCommentResultConsumer(monotonicNow, comment, audioMask, 5),
                        StarCommentResultConsumer(monotonicNow, comment, audioMask, 6))
            }

            dialog.dismiss()
        }

        @JvmStatic
        fun onGoToSettingsConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            DialogTracker4.track((listener.arg1 as PermissionRequest2).scene, "go_to_settings")
            dialog.dismiss()
            (listener.arg2 as ResumeCallback<Boolean>).resumeWith(true)
        }

        @JvmStatic
        fun onGoLiveConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            DialogTracker4.track((listener.arg1 as PermissionRequest2).scene, "go_live")
            (listener.arg2 as ResumeCallback<Boolean>).resumeWith(false)
        }

        @JvmStatic
        fun onSharedBgCancel(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            LinkLogger2.log("anchor_shared_bg_viewmodel", "show quick apply dialog, click cancel btn")
            dialog.dismiss()
            (listener.arg0 as MultiGuestSharedBgAnchorViewModel).showSelectSharedBgDialog(listener.arg1 as Context?, listener.arg2 as DataChannel?, true)
            AnalyticsReporter2.report("grid_shared_panel_used", "cancel")
        }

        @JvmStatic
        fun onViewerWishConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            val box = listener.arg0 as ValueBox<*>
            val page = listener.arg1 as ViewerWishesSettingsPageV2
            val action = listener.arg2 as Function0<*>?
            ViewerWishesReporter.report("click", box.element as String?, "confirm")
            ServiceLocator26.getService(IInteractService::class.java)
                .updateViewerWishes(page.wishSettings, AwS540S0100000_13(action, 644))
            dialog.cancel()
        }

        @JvmStatic
        fun onContextDraftActionConfirm(listener: SharedBgDialogClickListener, dialog: LiveDialog) {
            when ((listener.arg0 as ValueBox<*>).element as DraftAction3) {
                DraftAction3.UPDATE -> {
                    val draftItem = (listener.arg1 as ValueBox<*>).element as DraftItem2?
                    if (draftItem != null) {
                        val draftTask = CloudDraftItemManager.prepareDraftFiles(draftItem)
                            .subscribeOnIo(IoScheduler2.getInstance())
                            .subscribe(LiveCallbackConsumer2(draftItem, 264))
                        ObservableWrapper2(draftTask).toObservable().subscribe()
                    }
                }
                DraftAction3.SAVE -> {
                    val valueBox = listener.arg1 as ValueBox<*>
                    val draftItem = valueBox.element as DraftItem2?
                    if (draftItem != null) {
                        val draftId = draftItem.draftId
                        if (draftId != null) {
                            val context = listener.arg2 as Context
                            val liveShowActionLambda = AwS80S0100100_26(draftId, valueBox, 11)
                            if (NoticeboardTemplateManager.activeTemplates.size >= NoticeboardTemplateManager.maxTemplates) {
                                NoticeboardTemplateManager.showConfirmDialog(
                                    context,
                                    AwS553S0100000_26(liveShowActionLambda, 983),
                                    AFwS205S0000000_26.`get$arr$`(409))
                            } else {
                                liveShowActionLambda.invoke()
                            }
                        }
                    }
                }
                DraftAction3.CREATE -> {
                    val invoke = (listener.arg1 as ValueBox<*>).element as DraftItem2?

                    if (invoke != null) {
                        val c2 = listener.arg2 as Context
                        val launchTask = AwS420S0200000_26(c2, invoke, 159)
                        if (NoticeboardTemplateManager.activeTemplates.size >= NoticeboardTemplateManager.maxTemplates) {
                            NoticeboardTemplateManager.showConfirmDialog(
                                c2,
                                AwS553S0100000_26(launchTask, 984),
                                AFwS205S0000000_26.`get$arr$`(410))
                        } else {
                            launchTask.invoke()
                        }
                    }
                }
                DraftAction3.NOTHING -> {
                }
            }
            dialog.dismiss()
        }
    }
}
