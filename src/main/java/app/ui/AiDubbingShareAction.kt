/*
 * Share panel item that opens a bottom sheet where the user picks whether the dubbed or original
 * video is shown, then downloads the Aweme. onShareStart reads the video's current dubbed flag,
 * passes it to AIDubbingSheetFragment and wires two callbacks: dispatch is routed to
 * onShareCancel, and the result callback either downloads at once or first calls
 * AIDubbingUtils.setAwemeDubbedVideoShowFlag and downloads only when that succeeds. The request
 * started last is kept in disposable. Most other panel-item methods return fixed values or
 * delegate to ShareActionHelper.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.tiktok.lite.R

class AiDubbingShareAction(private val aweme: Aweme) : SharePanelItem {
    /**
     * Holds whichever download or flag-update request was started last; it is reassigned from
     * inside the result callbacks.
     */
    private var disposable: Disposable7? = null

    // 展示AI配音视频
    private var showDubbedVideo = true

    override fun isEnabledForShare() = false

    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) = Unit

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        // Returns early without showing any sheet when no activity can be resolved from the
        // context.
        val activity = ActivityResolver2.resolveActivity(context) ?: return
        val sheetFragment = AIDubbingSheetFragment()
        // Re-read on each start; a missing translatedVideo counts as false, so the sheet then
        // opens with showDubbedVideo false.
        showDubbedVideo = aweme.translatedVideo?.showDubbedVideo ?: false
        sheetFragment.showDubbedVideo = showDubbedVideo
        // Both dispatch arguments are ignored; any dispatch is handled as a cancel of this share
        // action.
        sheetFragment.dispatchCallback = {_, _ -> onShareCancel(context, sharePackage) }
        // Position 0 is the confirm button and 1 is cancel, which does nothing; any other position
        // also does nothing.
        sheetFragment.resultCallback = { position: Int, enableOriginVideo: Boolean ->
            when(position) {
                //按钮：确定
                0 -> {
                    // Chooses the download path by comparing the returned flag with the flag read
                    // at start. Example: with showDubbedVideo true, enableOriginVideo true
                    // downloads directly, while enableOriginVideo false first sends the flag with
                    // aweme.aid, then downloads in the success callback, or shows a toast in the
                    // failure callback without downloading.
                    when (enableOriginVideo == showDubbedVideo) {
                        true -> {
                            //未更改，直接下载
                            disposable = DownloadUtils.download(context, aweme, sharePackage, MultiChannelPanel03.objectStyle)
                        }
                        else -> {
                            //更改了展示的视频内容
                            disposable = AIDubbingUtils.setAwemeDubbedVideoShowFlag(enableOriginVideo,
                                aweme.aid, {
                                    //更改成功
                                    disposable = DownloadUtils.download(context, aweme, sharePackage, MultiChannelPanel03.objectStyle)
                                }, {
                                    //设置是否展示原视频失败
                                    DmtToastEmbeder.makeText(context, R.string.cck)?.show()
                                })
                        }
                    }
                }
                //按钮：取消
                1 -> {

                }
            }
        }
        // Builds a non-round, non-hideable sheet hosting the fragment, with its background colour
        // taken from a theme attribute of the resolved activity, then shows it on that activity's
        // fragment manager under the tag AIDubbingSheet.
        SheetConfig7(isRound = false, menuInitialState = 0).run {
            sheet.contentFragment = sheetFragment
            sheet.hideable = false
            sheet.backgroundColor = ThemeAttrResolver2.resolveAttr(R.attr.yz, activity)
            sheet.useAltSheetLayout = false
            setState(0)
            // Dismissal is forwarded to DismissDispatcher together with the fragment and this
            // action.
            sheet.dismissListener = DismissDispatcher(sheetFragment, this@AiDubbingShareAction, 6)
            sheet.show(activity.supportFragmentManager, "AIDubbingSheet")
        }
    }

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) {
        ShareActionHelper.dispatchCancel(context, sharePackage, this)
    }

    override fun onReset() {}

    override fun onItemClick(itemView: View, sharePackage: BaseSharePackage) {
    }

    override fun getIconRes() = R.raw.icon_human_soundwave_fill

    override fun getLabelRes() = 0

    override fun getTitleRes(): Int {
        return R.raw.icon_human_soundwave_fill
    }

    override fun getAlpha(): Float = -1F

    override fun key() = "author_auto_dubbing"

    override fun label() = ""

    override fun bindIcon(view: ImageView, fallbackView: View, usage: Int) {}

    override fun bindLabel(labelView: TextView) {
        ShareActionHelper.bindLabel(this, labelView)
    }

    override fun onBind() {
    }

    override fun compareWith(other: Orientation4): Int {
        return ShareActionHelper.compareOrientation(other)
    }

    override fun enable() = true

    override fun isVisible() = true

    override fun isHidden(): Boolean {
        return false
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun isSelected() = false

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getPriority(): Int {
        return 100
    }


    override fun getSortWeight(): Int {
        return R.string.g1s
    }

    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage) {
        ShareActionHelper.handleShareClick(this, view, sharePackage)
    }

    override fun onItemPreview(itemView: View, sharePackage: BaseSharePackage) {
        ShareActionHelper.handleSharePreview(this, itemView, sharePackage)
    }

    override fun getKey(): String = ""

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.ShareButton
    }

    companion object {
        /**
         * Reports a button click under page video_share and module ai_dub_auth; clickFor is the
         * only caller-supplied field.
         */
        fun reportAiDubbingClick(clickFor: String) {
            val eventParams = EventParams7().apply {
                putString("page_name", "video_share")
                putString("module_name", "ai_dub_auth")
                putString("type", "module")
                putString("click_for", clickFor)
            }
            EventTracker43.trackEventAll("affiliate_button_click", eventParams.params)
        }

    }
}
