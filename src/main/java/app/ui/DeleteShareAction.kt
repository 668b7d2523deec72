/*
 * A share panel entry that deletes a post. The panel asks enable() whether the entry may act.
 * onShareStart then logs the click, takes the post from the share package and chooses one of three
 * paths: a server check of a linked order, an immediate delete, or a confirmation dialog. Most
 * other panel callbacks return fixed values or pass the item to ShareActionHelper.
 */
package app.ui

import Y.ActionConsumer7
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPublishing
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.business.tcm.TCMOrderDeleteApi
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.NowSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class DeleteShareAction(
    val aweme: Aweme?,
    val enterFrom: String?,
    val listener: String?,
    private val eventBus: EventBus7<VideoEvent>?
) : SharePanelItem {

    /**
     * Resolved once, when the action is built. If the Retrofit service is missing, this stays null
     * and posts with a linked order id do nothing on start.
     */
    private val api: TCMOrderDeleteApi? = run {
        ServiceManager.get()
            .getService(IRetrofitService::class.java)
            ?.createNewRetrofit(Api.BASE_URL)
            ?.create(TCMOrderDeleteApi::class.java)
    }

    private val eventBusRef: WeakReference<EventBus7<VideoEvent>?> = WeakReference(eventBus)

    override fun enable(): Boolean {
        // True while the post is publishing as a story and its schedule has not failed; in that
        // case the entry is turned off.
        val isStoryFailed = StoryFeedHelper.isStoryPublishing(aweme) &&
                (aweme == null || !StoryFeedHelper.isScheduleFailed(aweme))
        if (isStoryFailed) {
            return false
        }

        // After that check, only the story share icon is blocked, and only for a non-null post
        // that is still publishing; any other listener value passes.
        return listener != "story_share_icon" || aweme == null || !aweme.isPublishing()
    }

    override fun label(): String = ""

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        // enable() checks the constructor's aweme, while the steps below use the post carried by
        // the share package.
        val enable = enable()

        // Intercepted
        if (!enable) {
            return
        }

        // Only these two package types carry a post. Any other type, or a null post, ends the
        // start here before anything is logged.
        val aweme = when (sharePackage) {
            is AwemeSharePackage -> sharePackage.aweme
            is NowSharePackage -> sharePackage.nowShareParams.aweme
            else -> null
        } ?: return

        // Both values default to an empty string when the extras lack the key.
        val tabName = sharePackage.extras.getString("tab_name", "")
        val imprId = sharePackage.extras.getString("impr_id", "")

        AwemeActionLogger.logDeleteClick(aweme, enterFrom, listener, imprId, tabName)

        // Sets the loop-collection flag in the extras before opening the dialog. When
        // deleteWithDialog invokes the callback, it finishes the host Activity without a
        // transition animation and shows the message through viewTag. With a context that is not
        // an Activity, the callback does nothing.
        fun showDeleteDialog() {
            sharePackage.extras?.putBoolean("should_keep_loop_collection_sign", true)
            AwemeActionLogger.deleteWithDialog(
                context = context,
                aweme = aweme,
                eventBus = eventBusRef.get(),
                tabName = tabName,
                enterFrom = enterFrom,
                eventType = listener,
                callback = {
                    if (context is Activity) {
                        context.finish()
                        context.overridePendingTransition(0, 0)
                        it.viewTag?.showToast(it.message)
                    }
                }
            )
        }

        // A post that AwemeFilter5.isStarAtlas accepts and that has a positive order id is checked
        // with the server on the IO scheduler. The result arrives on the main scheduler at
        // ActionConsumer7 or TcmOrderDeleteStatusStep2, and nothing else happens here for that
        // post.
        if (AwemeFilter5.isStarAtlas(aweme) && aweme.starAtlasOrderId > 0) {
            api?.run {
                checkTCMOrderDeleteStatus(
                    aweme.starAtlasOrderId.toString(),
                    aweme.aid
                )?.subscribeOn(IoScheduler2.get())
                    ?.observeOn(MainScheduler.get())
                    ?.subscribe(
                        ActionConsumer7(
                            context,
                            aweme,
                            this@DeleteShareAction,
                            tabName
                        ),
                        TcmOrderDeleteStatusStep2
                    )
            }
        } else if (!aweme.hasPlayableContent()) {
            // A post without playable content is deleted at once, with no dialog, even if it would
            // otherwise qualify for one.
            AwemeActionLogger.deleteAweme(aweme)
        } else if (
            AwemeFilter5.isStarAtlas(aweme) ||
            AIKitServices.getFeedService()?.isAwemeEligible(aweme) == true
        ) {
            // Star-atlas posts without a positive order id, and posts the feed service marks
            // eligible, go through the dialog; a null feed service counts as not eligible.
            showDeleteDialog()
        } else {
            AwemeActionLogger.deleteAweme(aweme)
        }
    }

    override fun onItemLongClick(view: View?, sharePackage: BaseSharePackage?) {
        ShareActionHelper.handleItemLongClick(this@DeleteShareAction, view, sharePackage)
    }

    override fun onShareDispatch(context: Context?, sharePackage: BaseSharePackage?) {
    }

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.ShareButton
    }

    override fun getPriority(): Int {
        return 100
    }

    override fun getLabelRes(): Int {
        // Recomputes enable() on each call, giving 1 when disabled and 0 otherwise.
        return if (!enable()) 1 else 0
    }

    override fun onItemPreview(view: View, sharePackage: BaseSharePackage) {
    }

    override fun compareWith(orientation: Orientation4): Int {
        return ShareActionHelper.compareOrder(orientation)
    }

    override fun onShareCancel(context: Context?, basePackage: BaseSharePackage?) {
        ShareActionHelper.handleShareCancel(context, basePackage, this@DeleteShareAction)
    }

    override fun key(): String {
        return "delete"
    }

    override fun bindLabel(label: TextView) {
        ShareActionHelper.bindLabel(this@DeleteShareAction, label)
    }

    override fun getSortWeight(): Int {
        return R.string.g62
    }

    override fun getKey(): String {
        return ""
    }

    override fun onItemClick(view: View?, sharePackage: BaseSharePackage) {
        ShareActionHelper.handleItemClick(this@DeleteShareAction, view, sharePackage)
    }

    override fun onReset() {
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun getAlpha(): Float {
        return -1f
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getSelectedIconRes(): Int {
        return R.raw.icon_trash_bin_fill
    }

    override fun getTitleRes(): Int {
        return R.raw.icon_2pt_trash_bin
    }

    override fun onDetach() {
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun bindIcon(icon: ImageView?, selectOf: View?, position: Int) {
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }
}
