/*
 * Provides a share-panel item that saves a video as a GIF. onShareStart shows any download toast
 * and stops unless the download code is 0. It then either lets the sticker education sheet take
 * over, handing it saveGif as a callback, or calls saveGif directly. saveGif logs a save_as_gif
 * event, then asks the GIF share helper to continue, first requesting storage permission below API
 * 33. Most other SharePanelItem members return fixed values or delegate to ShareActions.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * aweme supplies the ACL share info, ids and sticker permission. When customIconRes is non-null,
 * it replaces the default GIF icon.
 */
class GifShareChannel(
    val aweme: Aweme,
    val customIconRes: Int?,
    val enterFrom: String?,
    val panelSource: String?
) : SharePanelItem {
    fun saveGif(context: Context) {
        // Returns silently, without logging, if no activity can be found for context.
        val activity = ActivityUtils3.findActivity(context) ?: return
        // logPb is looked up once and reused for the event and for both permission outcomes.
        val logPb = LogPbStore.instance.getLogPb(AwemeLogPbKeys.keyOf(aweme))
        val eventParams = EventMapBuilder()
        eventParams.appendParam("group_id", aweme.aid)
        eventParams.appendParam("author_id", aweme.getAuthorUid())
        eventParams.appendParam("enter_from", enterFrom)
        eventParams.appendParam("panel_source", panelSource)
        eventParams.appendParam("log_pb", logPb)
        EventLogger.logEvent("save_as_gif", eventParams.build())
        val shareService = ShareDependServiceImpl.getInstance().getGifShareHelper()
        
        // Below API 33 the storage permission has to be granted before saving
        if (Build.VERSION.SDK_INT < 33) {
            // Without a HostActivity no permission request is made, and the helper's onDenied is
            // called instead.
            if (activity !is HostActivity) {
                shareService?.onDenied()
                return
            }
            // ShootPermissionCallback2 receives the helper, activity, aweme, enterFrom and logPb
            // for whichever result comes back.
            val requester = PermissionRequester.create(activity, TokenCert.with("bpea-gif_share_page_request_permission"))
            requester.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            requester.withCallback(ShootPermissionCallback2(shareService, activity, aweme, enterFrom, logPb))
        } else {
            // On API 33 and above the request is skipped and onGranted is called directly.
            shareService?.onGranted(activity, enterFrom, aweme, logPb)
        }
    }

    override fun isVisible(): Boolean = true
    override fun getKey(): String = ""
    override fun key(): String = "gif"
    override fun label(): String = ""
    override fun getIconRes(): Int = customIconRes ?: R.raw.icon_gif_fill
    override fun getTitleRes(): Int = R.raw.icon_2pt_gif
    /**
     * The label resource is 0 when enable() is true and 1 otherwise.
     */
    override fun getLabelRes(): Int = if (enable()) 0 else 1
    override fun bindIcon(imageView: ImageView, container: View, position: Int) {}
    override fun bindLabel(textView: TextView) = ShareActions.bindLabel(this, textView)
    override fun isSelected(): Boolean = true
    /**
     * Returns true only when downloadGeneral.showType is 2. A missing ACL info or downloadGeneral
     * gives false.
     */
    override fun enable(): Boolean = aweme.awemeACLShareInfo?.downloadGeneral?.showType == 2
    override fun isEnabledForShare(): Boolean = false
    override fun getPriority(): Int = 100
    override fun getShareTarget(): ShareChannelType2 = ShareChannelType2.ShareButton
    override fun getDefaultPosition(): Int = 0
    override fun getSortWeight(): Int = R.string.s_l
    override fun getPlatform(): ItemStyle2 = ItemStyle2.NORMAL
    override fun getAlpha(): Float = -1f
    override fun isHidden(): Boolean = false
    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        val toast = aweme.awemeACLShareInfo?.downloadGeneral?.toastMsg
        // The toast is shown whenever its message is non-empty, even if the save is refused just
        // below.
        if (!toast.isNullOrEmpty()) {
            val builder = ToastBuilder2(context)
            builder.setMessage(toast)
            builder.show()
        }
        val shareInfo = aweme.awemeACLShareInfo ?: return
        val downloadGeneral = shareInfo.downloadGeneral
        // A null downloadGeneral, or any code other than 0, stops here after the toast without
        // saving.
        if (downloadGeneral == null || downloadGeneral.code != 0) {
            return
        }
        val allowCreateSsticker = aweme.interactPermission?.allowCreateSticker
        // A missing sticker permission or status defaults to 2.
        val status = allowCreateSsticker?.status ?: 2
        val stickerStoreService = IMStickerApi.instance.getStickerService().getImStickerStoreService()
        // Saves directly unless the sticker education sheet takes over
        if (!stickerStoreService.requestCreateSticker(context, status, StickerGuideType.EDUCATION_SHEET_CREATE_AND_NOT_NOW.value, enterFrom, { saveGif(context) })) {
            saveGif(context)
        }
    }

    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) {}
    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) = ShareActions.handleCancel(context, sharePackage, this)
    override fun compareWith(item: Orientation4): Int = ShareActions.calculateSortOrder(item)
    override fun onItemClick(view: View, sharePackage: BaseSharePackage) {}
    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage) = ShareActions.handleShareClick(this, view, sharePackage)
    override fun onItemPreview(view: View, sharePackage: BaseSharePackage) = ShareActions.handlePreview(this, view, sharePackage)
    override fun isRecommended(): Boolean = false
    override fun onReset() {}
    override fun clear() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Forwards the values to the IM sticker analytics with the fixed source "share as gif", adding
     * this item's aweme id and enterFrom. The panelSource parameter shadows the property of the
     * same name.
     */
    fun sendAnalytics(eventName: String?, groupId: Long?, authorId: Long?, enterFlags: Long?, stage: Int?, panelSource: String?) {
        val stickerService = IMStickerApi.instance.getStickerService()
        stickerService.getImStickerAnalytics().report(stage, groupId, authorId, enterFlags, aweme.aid, enterFrom, "share as gif", eventName, panelSource)
    }
}
