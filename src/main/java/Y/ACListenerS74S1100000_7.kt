/*
 * Handles three clicks by kind: closing or saving from an AI-moji sunsetting screen, and opening a
 * music detail page for a song. The two constructors differ only in the declared type of the
 * stored target. onClick casts target to AiMojiSunsettingFragment for kinds 0 and 1 and to
 * HostActivity for kind 2, so a mismatched pair throws. Saving requests storage permission below
 * API 33 when the check fails, and otherwise launches the save coroutine in the view model's
 * scope.
 */
package Y

import android.os.Build
import android.view.View
import app.ui.AiMojiSunsettingTracker
import app.ui.CoroutineLauncher6
import app.ui.EventTracker43
import app.ui.HostActivity
import app.ui.ParamsBuilder
import app.ui.PermissionCallback
import app.ui.PermissionChecker8
import app.ui.PermissionRequest5
import app.ui.SaveAiMojiToAlbumContinuation
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import app.ui.ViewClickThrottle2
import app.ui.ViewUtils5
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.AiMojiSunsettingFragment
import java.util.UUID

class ACListenerS74S1100000_7 : View.OnClickListener {

    @JvmField
    val kind: Int

    @JvmField
    var musicId: String?

    @JvmField
    var target: Any?

    constructor(fragment: HostActivity, musicId: String?, kind: Int) {
        this.target = fragment
        this.musicId = musicId
        this.kind = kind
    }

    /**
     * Both when branches assign the same two fields, so kind changes nothing here except the
     * stored kind itself.
     */
    constructor(fragment: AiMojiSunsettingFragment, musicId: String?, kind: Int) {
        when (kind) {
            0 -> {
                this.musicId = musicId
                this.target = fragment
            }
            else -> {
                this.target = fragment
                this.musicId = musicId
            }
        }
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                AiMojiSunsettingTracker.reportPopupAction(musicId, "close")
                val fragment = this.target as AiMojiSunsettingFragment
                // Only the popup page type goes through the sheet helper; any other page type
                // finishes the hosting activity, and nothing happens if the fragment has no
                // activity.
                if (fragment.pageType == "popup") {
                    val pnsPageId = TuxSheet._pnsPageId
                    SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState)
                } else {
                    fragment.activity?.finish()
                }
            }
            1 -> {
                if (ViewClickThrottle2.isClickThrottled(view)) return
                val fragment = this.target as AiMojiSunsettingFragment
                // A save already in progress drops the click, and no save report is sent.
                if (fragment.isSaving) return
                val sdkInt = Build.VERSION.SDK_INT
                val ctx = fragment.context
                // Below API 33, a null context or any check result other than 0 leads to a
                // WRITE_EXTERNAL_STORAGE request instead of a save, and the request is skipped
                // when the fragment has no activity.
                if (sdkInt < 33 && (ctx == null || PermissionChecker8.checkSelfPermission(
                        ctx,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != 0)
                ) {
                    val act: HostActivity? = fragment.activity
                    if (act != null) {
                        AiMojiSunsettingTracker.trackPermissionRequest()
                        val token = "bpea-im_aimoji_save_sticker_image_permission"
                        PermissionRequest5.requester.create(act, TokenCert.with(token))
                            .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onResult(PermissionCallback(act, fragment, 6))
                    }
                } else {
                    // On API 33 and above, a null context or one that does not unwrap returns
                    // here, so the save report at the end is not sent.
                    val context = ctx ?: return
                    val activity = ViewUtils5.unwrapContext(context) ?: return
                    val vm = fragment.viewModel.value
                    // An already saved result is not saved again; the coroutine receives the view
                    // model and the unwrapped context.
                    if (!vm.isSaved) {
                        val scope = vm.viewModelScope
                        val realCtx = ViewUtils5.unwrapContext(activity)
                        CoroutineLauncher6.launch(scope, block = SaveAiMojiToAlbumContinuation(vm, realCtx, null))
                    }
                }
                // Reached after the permission branch as well as after a save launch, so a click
                // that only asks for permission is still reported as save.
                AiMojiSunsettingTracker.reportPopupAction(musicId, "save")
            }
            2 -> {
                val musicId = this.musicId
                val params = ParamsBuilder()
                params.putSanitized("enter_from", "single_song")
                params.putSanitized("music_id", musicId)
                EventTracker43.trackEventAll("music_detail_link_click", params.params)
                // Each click generates a fresh random process_id, which is passed with the music
                // id as route parameters.
                val processId = UUID.randomUUID().toString()
                val route = SmartRouter.buildRoute(this.target as HostActivity, "aweme://music/detail/")
                route.withParam("id", this.musicId)
                route.withParam("process_id", processId)
                route.open()
            }
        }
    }
}
