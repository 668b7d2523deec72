/*
 * A share panel entry that hands a video's sticker ids on for reuse. Most panel callbacks return
 * constants or delegate to ShareActions; the work is in onShareStart, which checks a device
 * adaptation service, calls the creative tools plugin's LIZIZ check, records the prop source in a
 * static field, logs a click event, deduplicates the sticker ids and passes them with the video
 * length and a download setting to the share dependency service.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tiktok.lite.R

class ReuseStickerSharePanelItem(
    val aweme: Aweme,
    val enterFrom: String
) : SharePanelItem {
    override fun enable(): Boolean = true

    override fun key(): String = "reuse_sticker"

    override fun label(): String = ""

    override fun getTitleRes(): Int = R.raw.icon_2pt_mask

    /**
     * enable() is fixed to true here, so this returns 0.
     */
    override fun getLabelRes(): Int = if (!enable()) 1 else 0

    override fun getIconRes(): Int = R.raw.icon_effect_fill

    override fun getAlpha(): Float = -1.0f

    override fun getPriority(): Int = 100

    override fun getSortWeight(): Int = R.string.rcg

    override fun isRecommended(): Boolean = false

    override fun isHidden(): Boolean = false

    override fun onShareCancel(context: Context?, sp: BaseSharePackage) {

    }

    override fun onShareStart(context: Context?, sp: BaseSharePackage?) {
        // When the adaptation service's LIZLLL check is true for this context, a short toast is
        // shown (only with a non-null context) and nothing else happens.
        if (ServiceManager.get().getService(IMSAdaptionService::class.java)
                .LIZLLL(context)
        ) {
            if (context != null) {
                ViewUtils.showToast(Toast.makeText(ViewUtils.wrapContext(context), R.string.hh7, Toast.LENGTH_SHORT))
            }
            return
        }
        val creativeToolsService: CreativeToolsPluginService? =
            pluggableSpi(CreativeToolsPluginService::class.java)
        // A missing plugin or a false LIZIZ result stops the flow before any state changes;
        // greenScreen is fixed false in this class, so the mode string passed is always
        // prop_reuse.
        if (creativeToolsService == null ||
            !creativeToolsService.LIZIZ(context, if (greenScreen) "green_screen" else "prop_reuse", true)
        ) {
            return
        }
        // Static field, so the value is shared with whatever reads it next; it is set before the
        // event and the hand-off below.
        FaceStickerBean.sCurPropSource = "prop_reuse"
        // With greenScreen fixed false, the prop_reuse_icon event is tracked on every call that
        // gets this far, carrying the raw comma-separated id string.
        if (greenScreen != true) {
            val paramsBuilder = ParamsBuilder()
            paramsBuilder["prop_id"] = aweme.stickerIDs
            paramsBuilder["action_type"] = "click"
            paramsBuilder["group_id"] = aweme.aid
            EventTracker.trackEventAll("prop_reuse_icon", paramsBuilder.params)
        }
        val propIds = arrayListOf<String>()
        // Example: "12,34,12," splits to 12, 34, 12 and a trailing empty entry; dropLastWhile
        // removes the trailing empty entry and the second 12 is skipped, giving [12, 34].
        if (!TextUtils.isEmpty(aweme.stickerIDs)) {
            // keep the order of the ids, skipping duplicates
            for (propId in aweme.stickerIDs.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                if (!propIds.contains(propId)) {
                    propIds.add(propId)
                }
            }
        }
        val downloadEffect = ServiceManager.get().getService(IExternalService::class.java)
            .configService().avsettingsConfig().downloadEffectOrMusicAfterEnterCamera()
        // A video with no video object passes a length of 0.
        ShareDependServiceImpl.LJJJJI().LJJJIL(
            context,
            aweme,
            greenScreen == true,
            propIds,
            aweme.video?.videoLength ?: 0, downloadEffect, enterFrom
        )
    }

    override fun onShareEnd() {

    }

    override fun onShareDispatch(context: Context?, bsp: BaseSharePackage) {
        ShareActions.handleShareDispatch(context, bsp, this)
    }

    override fun onReset() {
    }

    override fun onItemClick(view: View?, sp: BaseSharePackage) {
    }

    /**
     * A long press is routed to ShareActions.handleShareClick, while onItemClick does nothing.
     */
    override fun onItemLongClick(view: View?, sp: BaseSharePackage) {
        ShareActions.handleShareClick(this, view, sp)
    }

    override fun onItemPreview(view: View?, sp: BaseSharePackage) {
        ShareActions.handleItemPreview(this, view, sp)
    }

    override fun compareWith(other: ShareContext?): Int {
        return ShareActions.compareWithContext(other)
    }

    override fun bindLabel(label: TextView?) {
        ShareActions.bindLabel(this, label)
    }

    override fun bindIcon(icon: ImageView?, iconContainer: View?, decorResId: Int) {

    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.ShareButton
    }

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun isSelected(): Boolean {
        return true
    }

    override fun getKey(): String {
        return ""
    }

    /**
     * Never assigned elsewhere in this class, so every greenScreen check in onShareStart sees
     * false.
     */
    val greenScreen : Boolean = false

}
