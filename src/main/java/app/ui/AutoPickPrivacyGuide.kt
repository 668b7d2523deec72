/*
 * Shows a privacy consent bottom sheet before auto-pick runs, and skips it once consent is
 * recorded. show() first checks the stored key_privacy_passed flag and the in-memory privacyPassed
 * state. If either is set, it calls onPrivacyPassed at once. Otherwise it preloads the guide
 * video, reports a popup-show event and opens a sheet around AuthGuideScene. The sheet field is
 * set before the sheet is shown and cleared when its view is destroyed, so it blocks repeated
 * shows. When the sheet is dismissed, the callback that runs depends on whether the accept
 * callback fired first.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.Scene
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.tiktok.lite.R

class AutoPickPrivacyGuide {
    var sheet: TuxSheetScene? = null
    var creationInfo: AutoPickTrackParams? = null
    val privacyPassed = mutableStateOf(
        AutoPickStorage.kevaLazy.value.getBoolean("key_privacy_passed", false)
    )

    companion object {
        @JvmStatic
        fun preloadGuideAssets() {
            VideoPlayerController.instance.preload(AuthGuideResourceProvider.getResourceParams().authGuideVideoLight)
            val url = AuthGuideResourceProvider.getResourceParams().authGuideCoverLight
            if (url.isNotEmpty()) {
                runCatching {
                    // runCatching is inline, so this return exits preloadGuideAssets when no
                    // request can be built, and the prefetch is skipped. runCatching also swallows
                    // exceptions from parsing and prefetching.
                    val request = ImageRequest.fromUri(UriProtector.parse(url)) ?: return
                    ImagePipelineProvider.get().prefetch(request, null)
                }
            }
        }
    }

    fun show(
        activity: MvChoosePhotoScene,
        creationInfo: AutoPickTrackParams?,
        onPrivacyPassed: () -> Unit,
        onSheetDismissed: () -> Unit
    ) {
        // Blocks re-entry while a sheet exists, so a second call does not stack another sheet or
        // fire its callbacks.
        if (sheet != null) return

        // Either the persisted flag or the in-memory state counts as consent. The state is raised
        // to true so later checks short-circuit on it.
        if (AutoPickStorage.kevaLazy.value.getBoolean("key_privacy_passed", false) || privacyPassed.value) {
            privacyPassed.value = true
            onPrivacyPassed()
            return
        }

        this.creationInfo = creationInfo
        // A null scene context falls to the light variant, because only an explicit true selects
        // the dark video.
        VideoPlayerController.instance.preload(
            if (activity.requireSceneContext()?.isDark() == true) {
                AuthGuideResourceProvider.getResourceParams().authGuideVideoDark
            } else {
                AuthGuideResourceProvider.getResourceParams().authGuideVideoLight
            }
        )

        privacyPassed.value = false
        // Read by the dismiss callback and set only by the accept callback, so any other way of
        // closing the sheet counts as declined.
        var reported = false
        var privacyOpened = false

        this.creationInfo?.let { info ->
            val eventParams = EventMapBuilder()
            AutoPickEventLogger.appendCreationParams(eventParams, info)
            eventParams.appendParam("ai_function_type", "ai_pick")
            EventReporter.report("ttcrt_ai_function_auth_popup_show", eventParams.map)
        }

        val scene: Scene = AuthGuideScene(
            {
                privacyOpened = true
                openPrivacyUrl(activity)
            },
            {
                // reported is set before the sheet is hidden, so the dismiss callback, whenever it
                // runs, routes to onPrivacyPassed.
                reported = true
                privacyPassed.value = true
                sheet?.hideSheet(true)
            }
        )
        scene.disableSceneRestore()

        val sheetBehavior = CreativeBottomSheetBehavior<View>().apply {
            LJJ = false
            LJIIJ = false
        }

        val builder = SceneConfig.Builder()
        builder.setContainer(R.id.dfk, scene, "AutoPickPanelGuideScene")
        builder.setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
        val built = builder.sheet
        built.fullScreenMode = true
        built.skipCollapsedState = true
        // The sheet routes to exactly one of the two callbacks, chosen by reported at the time of
        // dismissal.
        built.onDismissCallback = {
            if (reported) {
                onPrivacyPassed()
            } else {
                onSheetDismissed()
            }
        }
        // Clearing the field lets a later show() open a new sheet and makes isShowing() false.
        built.onDestroyViewCallback = { sheet = null }
        built.sheetBehavior = sheetBehavior
        // Assigned before showFromSceneHost, so isShowing() and the re-entry guard already see the
        // sheet while it is being shown.
        sheet = built
        built.showFromSceneHost(activity)
    }

    fun isShowing(): Boolean = sheet != null

    /**
     * Does nothing when no sheet is open.
     */
    fun dismiss() {
        sheet?.hideSheet(true)
    }
}
