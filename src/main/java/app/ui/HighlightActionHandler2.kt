/*
 * Opens the replay-list guide that ReplayHighlightManager flagged. The first type set to true in
 * typeShown gets its guide, sheet or panel on the activity and is recorded with setSession(type,
 * true), which also stores it as shown. Then the first type set to true in typeHidden gets the nav
 * bar margin change and setSession(type, false). With both maps empty, nothing happens.
 */
package app.ui

import app.ui.ReplayHighlightManager.setSession
import app.ui.ReplayHighlightManager.typeHidden
import app.ui.ReplayHighlightManager.typeShown
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightGuideDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity
import kotlin.jvm.internal.AwS553S0100000_26

class HighlightActionHandler2(
    private val activity: LiveReplayListActivity
) : (Any?) -> Unit {

    /**
     * The argument is ignored, and the hidden pass runs after the shown pass in every call. A type
     * flagged in typeShown and a type flagged in typeHidden are therefore both handled in the same
     * call.
     */
    override fun invoke(p1: Any?) {
        // Keys are scanned in the map's insertion order, so the first inserted true entry wins.
        val shownType = typeShown.keys
            .firstOrNull { typeShown[it] == true }
        shownType?.let { type ->
            when (type){
                "auto_post_living"->{
                    showAutoPostLiving(
                        "live_recoding",
                        activity,
                        activity.supportFragmentManager,
                        AwS553S0100000_26(activity, 512)
                    )
                    // setSession runs as soon as the show call returns, not when the user
                    // confirms, so the stored shown flag is written either way.
                    setSession("auto_post_living", true)
                }
                "fans_club" -> {
                    // The confirm handler gets fromSettingPage = false, so this panel reports
                    // live_recording as its source.
                    FansHighlightPanel().showPanel(
                        activity,
                        fromSettingPage = false,
                        onConfirm = AwS553S0100000_26(activity, 510)
                    )
                    setSession("fans_club", true)
                }
                "playlist" -> {
                        LiveReplayPlaylistIntroHelper.showPlaylistIntro(1, activity)
                        setSession("playlist", true)
                }
                "fragment_revert" -> {
                    ServiceLocator26.getService(IBroadcastService::class.java)
                        .recordCommentsAndGiftsGuideSheet
                        .showSheet(
                            activity.supportFragmentManager,
                            true,
                            "live_recording",
                            AwS553S0100000_26(activity,511)
                        )
                    setSession("fragment_revert", true)
                }
                "share_viewers" -> {
                    val guide = ViewerHighLightGuideDialogFragment()
                    guide.onConfirmListener = AwS553S0100000_26(activity, 513)
                    // The guide fragment is hosted inside a cancelable sheet, and the dismiss
                    // listener is given the same guide instance.
                    val sheet = SheetPanel(false, 0).sheet
                    sheet.content = guide
                    sheet.cancelable = true
                    sheet.listener = SheetDismissListener2(guide, 2)
                    sheet.show(activity.supportFragmentManager, "user_highlight_intro")
                    setSession("share_viewers", true)
                }
            }
        }

        val hiddenType = typeHidden.keys
            .firstOrNull { typeHidden[it] == true }
        hiddenType?.let { type ->
            when(type){
                "share_viewers"->{
                    // Every hidden branch applies the same margins. setSession with false records
                    // the session but, unlike the shown path, writes no stored flag.
                    activity.navBar?.applyTagMargins(0,0,"setting")
                    setSession("share_viewers", false)
                }
                "fans_club"->{
                    activity.navBar?.applyTagMargins(0,0,"setting")
                    setSession("fans_club", false)
                }
                "playlist"->{
                    activity.navBar?.applyTagMargins(0,0,"setting")
                    setSession("playlist", false)
                }
                "fragment_revert"->{
                    activity.navBar?.applyTagMargins(0,0,"setting")
                    setSession("fragment_revert", false)
                }
                "auto_post_living"->{
                    activity.navBar?.applyTagMargins(0,0,"setting")
                    setSession("auto_post_living", false)
                }
            }
        }
    }
}
