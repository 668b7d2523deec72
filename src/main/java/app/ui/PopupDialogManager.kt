/*
 * Builds and launches Spark popups for incentive touchpoints. showToast turns the pending
 * DynamicToast into a DynamicDialog, filling each nullable field with an empty, -1 or false
 * default. When a SparkService is cached under key 4, showToast hands it a URL, and the service's
 * completion opens the popup. Without a service, showToast goes straight to showDialog. showDialog
 * packs the dialog, its size and its close handling into PopupBuilderData and constructs a
 * SparkPopupDialog2, which starts loading its content in its constructor; the dialog itself is
 * shown later through its own event handling.
 */
package app.ui

import android.app.Activity
import com.bytedance.touchpoint.api.model.DynamicDialog
import com.bytedance.touchpoint.core.model.DynamicToast

public object PopupDialogManager {
    @JvmField
    public var lastDialog: DynamicDialog? = null

    /**
     * showToast reads this field each time it runs and does not clear it, so a second call shows
     * the same toast again.
     */
    @JvmField
    public var pendingToast: DynamicToast? = null

    @JvmField
    public var showPending: Boolean = false

    @JvmStatic
    public fun showDialog(
        activity: Activity,
        dialog: DynamicDialog,
        filterByTouchpoint: Boolean,
        width: Int?,
        height: Int?,
        dismissCallback: (() -> Unit)?
    ) {
        val builderData: PopupBuilderData = PopupBuilderData(dialog)
        builderData.filterByTouchpoint = filterByTouchpoint
        // A null size becomes -1 instead of a pixel value; a given size goes through DpConverter2
        // first and is then converted from dp to px. With both -1, SparkPopupDialog2 passes true,
        // false, false to its superclass because neither dimension is positive.
        val resolvedWidth: Int = if (width != null) PixelUtils.dpToPx(DpConverter2.convert(width)) else -1
        val resolvedHeight: Int = if (height != null) PixelUtils.dpToPx(DpConverter2.convert(height)) else -1

        builderData.size = PopupSize(resolvedWidth, resolvedHeight)
        IncentiveManager.getCachedTask(4)
        builderData.showMask = true
        // The close callback gets the same dismissCallback that the dismiss listener below
        // invokes.
        builderData.closeCallback = PopupCloseCallback2(dialog, dismissCallback)
        // Constructing the popup already builds its Spark view and starts loading it, but nothing
        // here calls show; SparkPopupDialog2.tryShow does that, for example from its
        // referral_popup_show handler when showByClient is false.
        val popup: SparkPopupDialog2 =
            SparkPopupDialog2("TaskEventPopupManager", activity, PopupConfig5(builderData))
        popup.autoShow = true
        popup.eventsRegistered = true
        // dismissCallback may be null, and the safe call then makes the listener do nothing.
        popup.setOnDismissListener { dismissCallback?.invoke() }
    }

    @JvmStatic
    public fun showToast() {
        // If the host, its activity or the pending toast is missing, the method ends silently
        // without showing anything.
        val host = IncentiveManager.getCachedTask(0) as WatchTaskHost?
        if (host != null) {
            val activity: Activity? = host.getCurrentActivity()
            if (activity != null) {
                val toast: DynamicToast? = pendingToast
                if (toast != null) {
                    // Null toast fields fall back to empty strings, -1, an empty list or map, or
                    // false. Title and description are passed through unchanged, and the
                    // thirteenth argument is null.
                    val dialog: DynamicDialog = DynamicDialog(
                        toast.name ?: "",
                        toast.popId ?: "",
                        toast.popName ?: "",
                        toast.coverImage ?: "",
                        toast.title,
                        toast.description,
                        toast.notificationName ?: "",
                        toast.round ?: "",
                        toast.showAfter ?: -1,
                        toast.buttons ?: emptyList(),
                        toast.extra ?: emptyMap(),
                        toast.needLoginGate ?: false,
                        null,
                        toast.jsSource ?: ""
                    )
                    // These fields are not constructor parameters, so they are copied one by one;
                    // the URL below and the popup read LIZ, LIZJ and LJFF from them.
                    dialog.LIZ = toast.LIZ
                    dialog.LIZIZ = toast.LIZIZ
                    dialog.LIZJ = toast.LIZJ
                    dialog.LIZLLL = toast.LIZLLL
                    dialog.LJ = toast.LJ
                    dialog.LJFF = toast.LJFF
                    dialog.LJI = toast.LJI
                    val service = IncentiveManager.getCachedTask(4) as SparkService?
                    if (service != null) {
                        // For jsSource "s?a=1", LIZ 5, LIZJ 7 and name "n", the URL is
                        // "s?a=1&touchpointId=5&launchPlanId=7&popupType=n". The values are
                        // appended without URL encoding.
                        val url: String = StringUtils4.finish(
                            StringUtils4.newBuilder().append(dialog.jsSource).append("&touchpointId=")
                                .append(dialog.LIZ).append("&launchPlanId=").append(dialog.LIZJ).append("&popupType=")
                                .append(dialog.name)
                        )
                        // With a service present, the popup opens only from this completion
                        // lambda, with touchpoint filtering on and no explicit size. The method
                        // then returns and skips the direct path below.
                        service.openUrl(activity, url) {
                            showDialog(activity, dialog, true, null, null, null)
                        }
                        BubbleHelper.showBubble(4, null)
                        return
                    }
                    val currentToast: DynamicToast? = pendingToast
                    // Width and height come from the toast body; a missing body leaves them null,
                    // and showDialog turns null into -1.
                    val width: Int? = currentToast?.body?.width
                    val height: Int? = currentToast?.body?.height
                    showDialog(activity, dialog, true, width, height, null)
                }
                return
            }
        }

    }
}
