/*
 * Wires the friend-share page of the share panel into its host dialog and analytics. onViewCreated
 * posts a paired bus event, logs a "share_friend_list_show" event built from the share package
 * extras, tracks a sticker share when the item qualifies, and puts a key listener on the dialog.
 * onDestroy posts the same bus event with its first flag cleared, so the two calls bracket the
 * page's visible life. onStart and onStop pass the dialog and host to the dialog listener's shown
 * and ready callbacks, and they do so only when both a dialog handle and its dialog exist.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.service.service.IIMContentService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class FriendSharePanelFragment(w9a: SharePanelParams2) : ShareBaseFragment(w9a) {
    override fun onDestroy() {
        EventBus2.post(EventParams11(false, false, 6))
    }

    override fun onStart() {
        val weo = sharePanelParams.dialogHandle
        // If there is no handle, no dialog or no listener, the callback is skipped without any
        // error; onStop follows the same rule.
        if (weo != null) {
            val dialog: Dialog? = weo.getDialog()
            if (dialog != null) {
                val wgm = sharePanelParams.dialogListener
                wgm?.onDialogShown(dialog, sharePanelParams.host)
            }
        }
    }

    override fun onStop() {
        val weo = sharePanelParams.dialogHandle
        if (weo != null) {
            val dialog: Dialog? = weo.getDialog()
            if (dialog != null) {
                val wgm = sharePanelParams.dialogListener
                wgm?.onDialogReady(dialog, sharePanelParams.host)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        rootView = view
        EventBus2.post(EventParams11(true, false, 6))
        val wnn = ShareEventReporter2
        val bsp: BaseSharePackage? = sharePanelParams.host
        ServiceLocator15.getInstance().getTrackingParam()
        val sz2 = ParamMap4<String, Any?>()
        val enterFrom = bsp?.extras?.getString("enter_from")
        sz2.put("enter_from", enterFrom)
        // panel_source uses enter_method when the extras have no panel_source, and it is null when
        // there is no host; for example, extras holding only enter_method="click" give
        // panel_source "click".
        val string2: String? = if (bsp != null) {
            bsp.extras?.getString("panel_source", null) ?: bsp.extras?.getString("enter_method")
        } else {
            null
        }
        sz2.put("panel_source", string2)
        sz2.put("page_name", "share_friend_page")
        val enterMethod = bsp?.extras?.getString("enter_method") ?: ""
        sz2.put("enter_method", enterMethod)
        // When the extras have no panel_level, it is logged as "2"; a missing enter_method is
        // logged as an empty string, not as null.
        val panelLevel = bsp?.extras?.getString("panel_level") ?: "2"
        sz2.put("panel_level", panelLevel)
        EventLogger13.trackEventAll("share_friend_list_show", sz2)
        val model: ShareMoreViewModel = shareMoreViewModel
        val sp: SharePackage = sharePanelParams.host
        run {
            // Video stickers and GIFs always go on to tracking. Other item types are tracked only
            // when the content service supports the package's message template, which may be null.
            if (sp.itemType != "video_sticker" && sp.itemType != "gif") {
                val serviceHolder = model.stickerService
                val value = serviceHolder.value
                val value2 = value as IIMContentService
                val sendMessageTemplateTask = sp.sendMessageTemplateTask
                val template: BaseTemplate? = sendMessageTemplateTask?.template
                if (!value2.isTemplateSupported(template)) {
                    // This leaves only the run block, so the dialog key listener below is still
                    // installed when tracking is skipped.
                    return@run
                }
            }
            val s1: String? = model.getSourceId(sp)
            val s2: String? = model.getSourcePage(sp)
            val imStickerAnalytics = IMStickerApi.INSTANCE.getService().getImStickerAnalytics()
            val enterFrom2 = sp.extras.getString("enter_from")
            // Missing enter_from and enter_method values become empty strings before they are
            // passed to the sticker analytics.
            val s3 = enterFrom2 ?: ""
            val enterMethod2 = sp.extras.getString("enter_method")
            val s4 = enterMethod2 ?: ""
            imStickerAnalytics.trackShare(s3, s4, s1, s2, ServiceLocator15.getInstance().getTrackingParam())
        }
        val weo = sharePanelParams.dialogHandle
        if (weo != null) {
            val dialog: Dialog? = weo.getDialog()
            dialog?.let { it.setOnKeyListener(ShareDialogKeyListener(this)) }
        }
    }
}
