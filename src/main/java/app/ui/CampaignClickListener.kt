/*
 * Opens the detail's resource-bit schema through SmartRouter on click and then reports the click;
 * with no schema, neither happens. The campaign scene opens the schema as is, while other scenes
 * add the open time to it.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStructScene
import com.ss.android.ugc.aweme.music.v2.assem.MusicCampaignsAssem

class CampaignClickListener(
    val scene: String,
    val detail: MusicDetail,
    val assem: MusicCampaignsAssem,
    val enterFrom: String,
    val enterMethod: String
) : BaseClickListener() {

    override fun onClick(v: View) {
        // Only this branch reports the music id, enterFrom and log extras; enterMethod is sent
        // only by the other branch.
        if (scene == MusicResourceBitStructScene.CAMPAIGN.scene) {
            val schema = detail.musicResourceBitStruct?.schema ?: return
            SmartRouter.buildRoute(assem.getContext(), schema).open()
            // 上报点击事件
            CampaignEventUtils.sendCampaignClick(
                detail.music?.idStr,
                enterFrom,
                LogExtraUtils.toMap(detail.musicResourceBitStruct?.logExtra)
            )
            return
        }

        val schema = detail.musicResourceBitStruct?.schema ?: return
        // The time is joined with "&", so "x?a=1" opened at time 123 becomes
        // "x?a=1&open_timestamp=123".
        val uri = schema + "&open_timestamp=${System.currentTimeMillis()}"
        SmartRouter.buildRoute(assem.getContext(), uri).open()
        // 上报点击事件
        CampaignEventUtils.sendSceneClick(
            scene,
            enterMethod
        )
    }

}
