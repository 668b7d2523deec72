/*
 * Menu item for a video's content reuse setting, backed by an aweme taken lazily from
 * EffectMakeActivity. A click is tracked first. It is then checked in order against a restriction
 * entry, photo mode, the base handler, duet/stitch blocking and subscriber-only status, and the
 * first check that matches consumes it. Visibility and availability come from the aweme and the
 * showDisableState flag. On a setting change, the duet, react and stitch settings are written onto
 * the aweme, the aweme service is updated and a change set is posted to StructChangeBus.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.lite.R

class ContentReuseItem(pageParams: PageParams, itemConfig: ItemConfig) :
    BaseMenuItem(pageParams, itemConfig) {

    /**
     * 缓存的视频 aweme 对象
     */
    @JvmField
    val awemeLazy: LazyValue = LazyFactory2.createLazy({
        if (context is EffectMakeActivity) {
            // Any other host yields null. The item is then invisible, and tracking reports an
            // empty aid.
            return@createLazy (context as EffectMakeActivity).pageViewModel.videoItemAweme
        }
        return@createLazy null
    })

    /**
     * 当前的 aweme
     */
    val aweme: Aweme?
        get() = awemeLazy.value as Aweme?

    /**
     * 标题
     */
    override fun getTitleRes(): Int {
        return R.string.qok
    }

    /**
     * 点击事件
     */
    override fun onClick(i: Int, view: View): Boolean {
        //埋点
        ContentReuseTracker.trackItemAction(i, aweme?.aid.orEmpty(), true)

        // 受限时上报并提示
        val restrictionItem = pageState.restrictionItems[itemConfig.type]
        // A restriction entry for this item type with resType 13 reports the restriction and shows
        // its toast. It takes priority over every later check.
        if (restrictionItem != null && restrictionItem.resType == 13) {
            //埋点
            EventBuilderImpl().reportRestriction(
                aweme?.commerceVideoAuthInfo?.missionId,
                aweme?.aid.orEmpty(),
                DuetStitchUtils.isContentReusable(aweme),
                ReuseScene.VIDEO_CONTENT_REUSE
            )

            showToast(R.string.rcf, restrictionItem.disabledToast)
            return true
        }

        // 图文作品不可二创
        if (aweme?.isPhotoMode() == true) {
            showMessage(R.string.qok)
            return true
        }

        // The base handler runs only after the restriction and photo mode checks, and a true
        // result from it ends the click there.
        if (super.onClick(i, view)) return true

        // 合拍/接龙被禁用时提示
        if (DuetStitchUtils.isDuetStitchBlocked(aweme)) {
            // The hint appears only when the publish service and its hint text are both present,
            // but the click is consumed either way.
            pluggableSpi(IExternalService::class.java)
                ?.publishService()
                ?.getErrorHintWhenDisableDuetOrStitch(2)
                ?.let {
                    TpscPrivacyHelper.showErrorHint(hostContext, it)
                }
            return true
        }

        // 订阅专属视频
        if (aweme?.isSubOnlyVideo == true) {
            showMessage(R.string.qol)
            return true
        }
        // False means none of the checks consumed the click.
        return false
    }

    /**
     * 当前的 aweme 能否开启二创
     */
    override fun isAvailable(showDisableState: Boolean): Boolean {
        // A null aweme is passed straight to DuetStitchUtils. The item is enabled only when
        // showDisableState is true and neither kind of blocking applies.
        return showDisableState
                && !DuetStitchUtils.isDuetBlocked(aweme)
                && !DuetStitchUtils.isDuetStitchBlocked(aweme)
    }

    /**
     * 置灰时的提示文案
     */
    override fun getDisabledHint(context: Context?, curDesc: CharSequence?): CharSequence? {
        return TextValue(R.string.qoi).resolve(context)
    }

    /**
     * 置灰时的标题
     */
    override fun getDisabledTitleRes(): Int {
        return R.string.qoo
    }

    /**
     * 选中状态
     */
    override fun onItemSelected(i: Int, view: View) {
        ContentReuseTracker.trackItemAction(i, aweme?.aid.orEmpty(), false)
        super.onItemSelected(i, view)
    }

    /**
     * 是否可见
     */
    override fun isVisible(showDisableState: Boolean): Boolean {
        if (!showDisableState) return false
        // Hidden for story videos and comment post videos, and when no aweme is available.
        return aweme?.run {
            !AwemeUtils.isStoryAweme(this) && !this.isCommentPostVideo
        } ?: false
    }

    /**
     * 设置变更后更新 aweme 的二创设置
     */
    override fun onSettingChanged(previousStatus: Int, newStatus: Int, baseResponse: BaseResponse?) {
        super.onSettingChanged(previousStatus, newStatus, baseResponse)

        // Status 1 sets all three settings to 0, and any other status sets them to 1; e.g.
        // newStatus 2 gives duet, react and stitch 1.
        aweme?.duetSetting = if (newStatus == 1) 0 else 1
        aweme?.reactSetting = if (newStatus == 1) 0 else 1
        aweme?.stitchSetting = if (newStatus == 1) 0 else 1
        pluggableSpi(IAwemeService::class.java)?.updateAweme(aweme)
        //emit aweme修改
        val startTime = SystemClock.currentThreadTimeMillis()
        // The change set records the item state's fromType as the previous value and newStatus as
        // the new value for this aid.
        val changeSet = AwemeChangeSetConverter().convert(
            mapOf(
                "changeset" to listOf(
                    mapOf(
                        "aweme_id" to aweme?.aid,
                        "content_reuse_permission" to mapOf("from" to itemState.fromType, "to" to newStatus)
                    )
                )
            )
        )
        StructChangeBus.post(
            LoadFinishEvent(
                startTime,
                changeSet,
                "aweme_struct_field_change"
            )
        )
    }
}
