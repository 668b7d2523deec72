/*
 * Supplies the edit-post entry of a share panel. It reports a show event when created. On click it
 * either opens the edit-post publish page or, for a grayed-out permission status, shows a toast
 * giving the reason. The status passed in decides enable(), the label value and the grey reason
 * sent with each event. bizTypes, taken from the post's permission at construction, limits which
 * expiration days the time-expiration toast can quote.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tiktok.lite.R

/**
 * 编辑入口 SharePanel 实现
 */
class EditPostAction(@JvmField val status: Int, @JvmField val aweme: Aweme, @JvmField val enterFrom: String) :
    SharePanelItem {
    // Biz types whose edit permission has expired
    @JvmField
    val bizTypes: List<Int> = aweme.editPostPermission?.run {
        // A null permission or a null biz list gives an empty list. Otherwise only entries whose
        // status equals the time-expiration value contribute their bizType.
        bizPermission?.filter {
            it.bizStatus == EditPostPermissionStatus.GRAYED_OUT_FOR_TIME_EXPIRATION.value
        }?.map {
            it.bizType
        }
    } ?: emptyList()

    override fun enable(): Boolean {
        // Only the SHOW status enables the entry; each grayed-out status and any other value
        // disables it.
        return status == EditPostPermissionStatus.SHOW.value
    }

    init {
        // Each construction reports one edit_post_show event.
        reportEvent("edit_post_show")
    }

    fun reportEvent(eventName: String) {
        // Maps each grayed-out status to a reason code. SHOW or any unlisted status gives an empty
        // reason, which also sets is_grey_status to 0 below.
        val greyStatusReason: String = when (status) {
            EditPostPermissionStatus.GRAYED_OUT_FOR_FREQ_CONTROL.value -> "beyond_edit_cnt"
            EditPostPermissionStatus.GRAYED_OUT_FOR_MODERATION.value -> "under_review"
            EditPostPermissionStatus.GRAYED_OUT_FOR_TIME_EXPIRATION.value -> "beyond_edit_days"
            EditPostPermissionStatus.GRAYED_OUT_FOR_IN_PROCESS.value -> "in_process"
            else -> ""
        }
        val builder = ParamsBuilder()
        builder.put("enter_from", enterFrom)
        builder.put("user_id", (AccountProxyService.userService() as AccountUserService).curUserId)
        // A null aid is sent as an empty string.
        builder.put("group_id", aweme.aid ?: "")
        builder.putNumber(AVPublishServiceProvider.getService().passedDaysAfterPost(aweme.createTime), "after_post_days")
        builder.put("grey_reason", greyStatusReason)
        builder.putInt(if (greyStatusReason.isNotEmpty()) 1 else 0, "is_grey_status")
        builder.putInt(aweme.awemeType, "aweme_type")
        EventTracker.trackEventAll(eventName, builder.params)
    }

    override fun onShareStart(context: Context?, packageData: BaseSharePackage?) {
        // If the creative tools service is missing or the edit_post feature is off, the click does
        // nothing and no click event is reported.
        val creativeToolsService = pluggableSpi<CreativeToolsPluginService>(CreativeToolsPluginService::class.java)
            ?: return
        if (!creativeToolsService.isFeatureEnabled(context, "edit_post", true)) {
            return
        }
        val activity: Activity? = ContextUtils.findActivity(context)
        reportEvent("click_edit_post_show")
        // A disabled entry shows a toast and stops here when an activity is found. The publish
        // page call below requires a non-null activity.
        if (!enable() && activity != null) {
            val grayToast: String = when (status) {
                EditPostPermissionStatus.GRAYED_OUT_FOR_FREQ_CONTROL.value -> {
                    context?.getString(R.string.i6_)
                }
                EditPostPermissionStatus.GRAYED_OUT_FOR_MODERATION.value,
                EditPostPermissionStatus.GRAYED_OUT_FOR_IN_PROCESS.value -> {
                    context?.getString(R.string.i6f)
                }
                EditPostPermissionStatus.GRAYED_OUT_FOR_TIME_EXPIRATION.value -> {
                    // The quoted day count is the largest expirationDay among configured items
                    // whose bizType is both in allBizType and in this post's bizTypes. For
                    // example, bizTypes {1,2} with items (1, 7 days), (2, 30 days) and (3, 90
                    // days), all in allBizType, gives 30. A null config or no matching item logs
                    // the setting and quotes 0.
                    context?.getString(R.string.i69, AVPublishServiceProvider.getService().editPostBizExPiration?.let {
                        it.filter { item ->
                            GrayEditPostSameTemplateBizTypeValue.allBizType.contains(item.bizType) && bizTypes.contains(item.bizType)
                        }.maxOfOrNull { item ->
                            item.expirationDay
                        }
                    }?: run {
                        LogWrapper.log(
                            6,
                            TAG,
                            "null gray value with gray toast; setting value: ${AVPublishServiceProvider.getService().editPostBizExPiration}"
                        )
                        0
                    })
                }
                else -> {
                    ""
                }
            } ?: ""
            // A null string from a null context becomes empty through the ?: above, so no toast is
            // shown in that case.
            if (grayToast.isNotEmpty()) {
                val toast = ToastBuilder(activity)
                toast.setText(grayToast)
                toast.show()
            }
            return
        }

        // Opens the edit-post publish page for this post and passes enterFrom along.
        AVPublishServiceProvider.getService().startEditPostPublishPage(requireNotNull(activity), aweme, 1996, enterFrom, false)
        return
    }

    override fun getShareTarget(): ShareChannelType {
        return ShareChannelType.ShareButton
    }

    override fun getIconRes(): Int {
        return R.raw.icon_pen_fill
    }

    override fun getLabelRes(): Int {
        // The label value is 0 when enabled and 1 when grayed out.
        return if (enable()) 0 else 1
    }

    override fun getTitleRes(): Int {
        return R.raw.icon_2pt_pen
    }

    override fun getPlatform(): Platform {
        return Platform.NORMAL
    }

    override fun key(): String {
        return "edit_post"
    }

    override fun label(): String {
        return ""
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getSortWeight(): Int {
        return R.string.i6h
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun showBadge(): Boolean {
        return false
    }

    override fun isDefaultSelected(): Boolean {
        return false
    }

    override fun reset() {
    }

    override fun getIconAlpha(): Float {
        return -1.0f
    }

    override fun onItemBind(view: View?, packageData: BaseSharePackage?) {
    }

    override fun bindIcon(imageView: ImageView?, itemView: View?, position: Int) {
    }

    /**
     * The panel closes after any tap, including grayed-out taps that only show a toast.
     */
    override fun shouldDismissPanel(): Boolean {
        return true
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun onShareEnd(context: Context?, packageData: BaseSharePackage?) {
    }

    override fun onItemShow() {
    }

    override fun getPriority(): Int {
        return 100
    }

    companion object {
        private const val TAG = "EditPostAction"
    }
}
