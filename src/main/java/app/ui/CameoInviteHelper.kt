/*
 * Shows AIGC social invite UI through an IM service that is fetched once, when the object is
 * initialized. Both showDmCard and showSocialDialog return without showing anything when that
 * service is null. Both take the user name from the first peer cameo entry and get their text from
 * buildDmCardInfo. showDmCard opens a dialog with the caller's entry source, while
 * showSocialDialog opens a sheet on the host Activity with "chat". buildDmCardInfo puts the user
 * name into the title, description and tip, and turns a null enterFrom into an empty string.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.IMService
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tiktok.lite.R

object CameoInviteHelper {

    /** IM 服务实例 */
    val imService: IMService? = IMServiceProvider2.getService()

    /**
     * Only creationAction runs the caller's function. createVideoAction does nothing and no
     * callback is passed.
     */
    fun showDmCard(
        clazz: Context,
        enterParams: IAITheaterCreationLauncher.EnterParams,
        cameoDisplayInfo: AIGCCameoDisplayInfo,
        function: () -> Unit,
    ) {
        // userName is null when socialParams or peerCameoInfo is null or the list is empty.
        // Otherwise it is the first entry's name, so entries [A, B] give A's name.
        val socialParams = enterParams.socialParams
        val service = imService ?: return
        service.showAigcSocialDialog(
            context = clazz,
            socialModel = socialParams,
            infoProvider =
                buildDmCardInfo(
                    context = clazz,
                    userName =
                        socialParams?.peerCameoInfo
                            ?.let { listx ->
                                listx.takeIf { it.isNotEmpty() }
                            }?.firstOrNull()
                            ?.name,
                    enterFrom = enterParams.entranceInfo?.enterFrom,
                ),
            creationAction = { function() },
            createVideoAction = { Unit },
            callback = null,
        )
    }

    /** 构建弹窗文案信息（dialog/sheet 共用） */
    fun buildDmCardInfo(
        context: Context,
        userName: String?,
        enterFrom: String?,
    ) = InviteCardConfig(
        key = EntranceSource3.AI_THEATER.toString(),
        title = context.getString(R.string.cyq, userName),
        description = context.getString(R.string.cyr, userName),
        altDescription = ResourceTextHelper.getResourceText(R.string.cyo).toString(),
        firstLine = ResourceTextHelper.getResourceText(R.string.cyp).toString(),
        buttonText = ResourceTextHelper.getResourceText(R.string.cxx),
        tip = context.getString(R.string.cxw, userName),
        bottomText = ResourceTextHelper.getResourceText(R.string.cxv),
        privacy = ResourceTextHelper.getResourceText(R.string.d1j),
        cancel = ResourceTextHelper.getResourceText(R.string.d2x),
        enterFrom = enterFrom ?: "",
    )

    /**
     * [list] 为空，或其中没有任何带 cameoId 的条目时返回 true
     */
    fun isEmptyOfCameos(list: List<MentionDataItem>): Boolean =
        list.isEmpty() || list.all { it.cameoId == null }

    /**
     * 以 "chat" 入口展示 AIGC 社交弹层
     */
    fun showSocialDialog(
        context: Context,
        socialModel: AIGCSocialModel,
    ) {
        // 仅当能从 context 取到宿主 Activity 时弹窗
        val activity = context.findActivity() as HostActivity? ?: return
        // Checked after the Activity lookup, so both must succeed before any sheet appears.
        val service = imService ?: return
        // The sheet always reports the "chat" entry, and its actions and callback are empty.
        service.showAigcSocialSheet(
            activity = activity,
            socialModel = socialModel,
            infoProvider =
                buildDmCardInfo(
                    context = context,
                    userName =
                        socialModel.peerCameoInfo?.let { listx ->
                            listx.takeIf { it.isNotEmpty() }
                        }?.firstOrNull()
                            ?.name,
                    enterFrom = "chat",
                ),
            creationAction = { },
            createVideoAction = { },
            callback = { },
        )
    }
}
