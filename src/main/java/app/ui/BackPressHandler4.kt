/*
 * Routes a back press to one of seventeen static handlers, chosen by the kind code fixed at
 * construction. Each handler casts owner to the type it expects for that kind and acts on it, so
 * owner must match the kind or the cast throws ClassCastException. A handler returns true when it
 * has consumed the press and false to let it pass on to later listeners. Several handlers first
 * check a visibility or back-press state and then close, dismiss or commit something.
 */
package app.ui

import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene

/**
 * owner can be reassigned after construction and is read again on every press, while kind never
 * changes.
 */
open class BackPressHandler4(
    var owner: Any?,
    val kind: Int,
) : BackPressedListener {

    /**
     * Any kind outside 0 to 16 returns false, so the press is not consumed.
     */
    final override fun onBackPressed(): Boolean = when (kind) {
        0 -> ideaInspirationBack(this)
        1 -> stickerEngineBack(this)
        2 -> stickerApiBack(this)
        3 -> publishPreviewBack(this)
        4 -> textTemplateBack(this)
        5 -> stickerManagerBack(this)
        6 -> stickerHostBack(this)
        7 -> editStickerPanelBack(this)
        8 -> toneBack(this)
        9 -> canvasPanelBack(this)
        10 -> sceneBack(this)
        11 -> baseSceneBack(this)
        12 -> audioFadeBack(this)
        13 -> inlineCaptionBack(this)
        14 -> captionTemplateBack(this)
        15 -> editorProBack(this)
        16 -> captionPanelBack(this)
        else -> false
    }

    companion object {
        // idea-inspiration-panel-back
        @JvmStatic
        fun ideaInspirationBack(lil: BackPressHandler4): Boolean {
            val host = lil.owner as IdeaInspirationHost
            // The press is consumed only while the host is visible. The callback receives true
            // only when panelView exists and its selectState is true, so a null panelView passes
            // false.
            if (host.isVisible) {
                (host.LLLLIIIILLL() as IdeaListAdapter).selectCallback
                    .invoke(host.panelView?.selectState == true)
                return true
            }
            return false
        }

        // new-sticker-engine-commit-back
        @JvmStatic
        fun stickerEngineBack(lil: BackPressHandler4): Boolean {
            // stickerManager must be non-null here, and the result of commitAndFinish becomes the
            // back-press result.
            val aq = (lil.owner as ImageGlobalEditStickerNewEngineComponent).stickerManager!!
            return StickerActionHandler(aq).commitAndFinish()
        }

        // infinisticker-commit-api-back
        @JvmStatic
        fun stickerApiBack(lil: BackPressHandler4): Boolean {
            val kte = lil.owner as InfiniStickerScene
            // The reset runs before the batch editor is created and committed. stickerService must
            // be non-null.
            kte.stickerApiComponent.reset()
            return kte.stickerService!!.createBatchEditor().commitAndFinish()
        }

        // publish-preview-exit-with-back
        @JvmStatic
        fun publishPreviewBack(lil: BackPressHandler4): Boolean {
            (lil.owner as VEVideoPublishPreviewScene).exitPreview(true)
            // Returns false even after exiting the preview, so the press still reaches later
            // listeners.
            return false
        }

        // text-template-visible-back-click-done
        @JvmStatic
        fun textTemplateBack(lil: BackPressHandler4): Boolean {
            val kgf = lil.owner as TextTemplateFragment
            // Only a visible fragment consumes the press, and it does so by firing the clickDone
            // callback.
            if (kgf.isVisible) {
                (kgf.LLLLIIIILLL() as TextTemplateSceneAction)
                    .clickDone
                    .invoke()
                return true
            }
            return false
        }

        // sticker-manager-custom-back
        @JvmStatic
        fun stickerManagerBack(lil: BackPressHandler4): Boolean {
            // Pending sticker actions are committed before any sticker item is asked.
            StickerActionHandler(lil.owner as StickerManager).commitAndFinish()
            // map calls onBackPressed on every item, even after one returns true, and only then
            // does firstOrNull look for true. Null items yield null and are skipped, and an empty
            // list gives false.
            return (lil.owner as StickerManager).stickerItems
                .map { it?.onBackPressed() }
                .firstOrNull { it == true } ?: false
        }

        // session-ready-back
        @JvmStatic
        fun stickerHostBack(lil: BackPressHandler4): Boolean =
            (lil.owner as EditorHost).sessionState.isReady()

        // sticker-filter-hide-on-back
        @JvmStatic
        fun editStickerPanelBack(lil: BackPressHandler4): Boolean {
            val panel = lil.owner as StickerFilterBase
            // The controller is dismissed only when the panel is not idle, but true is returned
            // either way, so this handler always consumes the press.
            if (!panel.panelState.isIdle()) {
                panel.panelController.dismiss(false, "click_button", -1L)
            }
            return true
        }

        // tts-panel-back
        @JvmStatic
        fun toneBack(lil: BackPressHandler4): Boolean {
            val panel = lil.owner as TtsPanelFragment
            return when {
                // A visible voice-clone panel swallows the press with no other action, and it is
                // checked first. voiceClonePanel must be non-null.
                panel.voiceClonePanel!!.visibility == View.VISIBLE -> true
                // If the voice-clone panel is not visible, a visible fragment tells its view model
                // that visibility changed to false and consumes the press.
                panel.isVisible -> {
                    (panel.LLLLIIIILLL() as TtsPanelViewModel)
                        .onVisibilityChanged
                        .invoke(false)
                    true
                }
                else -> false
            }
        }

        // canvas-panel-back-consume
        @JvmStatic
        fun canvasPanelBack(lil: BackPressHandler4): Boolean =
            (lil.owner as BaseCanvasPanelRootScene).onBackPressed()

        // navigation-scene-check
        @JvmStatic
        fun sceneBack(lil: BackPressHandler4): Boolean {
            val l0 = lil.owner as BaseSheetPanelComponent
            val scene: NavigationScene? = l0.navigationScene
            // A null navigationScene gives null, which never equals l0, so the result is false.
            return scene?.LLLLIIIILLL() == l0
        }

        // base-panel-back-delegate
        @JvmStatic
        fun baseSceneBack(lil: BackPressHandler4): Boolean {
            val l0 = lil.owner as BasePanelScene
            // sceneHolder is resolved lazily. While it is null, each press looks up the scene's
            // object container and caches the BackPressablePanel found through CameraEventBus. If
            // the lookup fails, the holder stays null and the lookup is retried on the next press.
            if (l0.sceneHolder == null) {
                AlsContainerProvider.findObjectContainerForScene(l0)
                    ?.let { it.resolve(CameraEventBus::class.java, null).getOrNull(BackPressablePanel::class.java) }
                    ?.let { l0.sceneHolder = it }
            }
            val ktv = l0.sceneHolder
            return when {
                // The holder handles the press only while its backPressedEvent currently holds
                // true. Otherwise the close handler answers, and the result is false if there is
                // no close handler.
                ktv != null && ktv.backPressedEvent?.currentValue == true -> ktv.onBackPressed()
                else -> l0.closeHandler.value?.onBackPressed() ?: false
            }
        }

        // audio-fade-panel-back
        @JvmStatic
        fun audioFadeBack(lil: BackPressHandler4): Boolean {
            val panel = lil.owner as AudioFadePanelFragment
            val kq = panel.presenter
            // While the full-screen API reports an active back-press event, this handler returns
            // false and leaves the press to propagate.
            if (kq?.fullScreenApi?.backPressedEvent?.currentValue == true) return false
            // A null eventBridge skips the dismiss, but the press is still consumed.
            panel.eventBridge?.dismiss()
            return true
        }

        // inline-caption-back-intercept-dismiss
        @JvmStatic
        fun inlineCaptionBack(lil: BackPressHandler4): Boolean {
            val panel =
                lil.owner as InlineCaptionPanelScene
            // Uses the same pattern as audioFadeBack. An active back-press event on the
            // filler-word scene's sticker API defers the press; otherwise the template view model
            // is closed.
            if (panel.fillerWordScene?.stickerApi?.backPressedEvent?.currentValue == true) return false
            panel.templateViewModel?.close()
            return true
        }

        // caption-template-back-presenter-end
        @JvmStatic
        fun captionTemplateBack(lil: BackPressHandler4): Boolean {
            val scene = lil.owner as BottomPanelScene
            // Same pattern again: an active preview-panel back-press event returns false;
            // otherwise the presenter ends editing and the press is consumed.
            if (scene.captionFormatData?.previewPanelApi?.backPressedEvent?.currentValue == true) return false
            scene.presenter?.onEditEnd()
            return true
        }

        // edit-pro-back-chain
        @JvmStatic
        fun editorProBack(lil: BackPressHandler4): Boolean {
            // Tries a fixed chain of consumers in order and returns true at the first that
            // consumes: the BackPressablePanel, the sticker panel manager, the reorder task, the
            // key listeners, a bouncing panel, and the item list. If none consumes, it falls back
            // to closing the screen or hiding the sound-related panels.
            val l0 = lil.owner as HostLifecycleOwner
            val ktv = (AlsContainerProvider.findLogicContainer(l0) as FeatureAlsLogicContainer).LLJILLL
                ?.findOrNull(null, BackPressablePanel::class.java) as BackPressablePanel?
            val l4w = l0.playerContext ?: return false
            if (ktv?.onBackPressed() == true) return true

            val kh0 = (AlsContainerProvider.findLogicContainer(l0) as FeatureAlsLogicContainer).LLJILLL
                ?.findOrNull(null, StickerPanelManager::class.java) as StickerPanelManager?
            if (kh0?.onBackPressed() == true) return true

            if (l0.reorderTask.value?.onBackPressed() == true) return true
            // any stops at the first listener that returns true. Each listener gets key code 0 and
            // a null event.
            if (l0.keyListeners.any { it.onKeyDown(0, null) }) return true

            // While a panel is bouncing, a close-panel event is posted on the player's event bus
            // and the press is consumed.
            if (BouncePanelUtils.isPanelBouncing(l4w, l0.epPanelApi.value) == true) {
                l4w.eventBus.post(
                    CommonClosePanelEvent(),
                    "common_close_panel_event",
                    false,
                )
                return true
            }

            val kh1 = l0.editorProHolder.value
            val lc = kh1?.itemList
            // The item list is asked only when both the holder and its list exist.
            if (kh1 != null && lc != null && lc.onBackPressed()) return true

            val kp = AlsContainerProvider.findObjectContainerForScene(l0)
            val l2w = kp
                ?.findOrNull(null, EpInitLegacyApi::class.java) as EpInitLegacyApi?
            val l2l = l2w?.panelApi

            // If any step of the legacy API lookup is missing, or no sound option is active,
            // closeRequested is set. The back view is clicked only if neither the API component
            // nor the slide host reports expanded. An expanded one suppresses the click, but
            // closeRequested stays true.
            if (kp == null || l2w == null || l2l == null || !l2l.hasActiveSoundOption()) {
                l0.closeRequested = true
                val apiComp = l0.apiComponentProvider.value
                if (apiComp?.isExpanded() != true && l0.slideHost?.isExpanded() != true) {
                    l0.backView?.performClick()
                }
            } else {
                // Each of the four panels is hidden only if it is shown. They are checked
                // independently, so one press can hide several.
                if (l2l.soundPanel.isShown()) l2l.soundPanel.hide()
                if (l2l.effectPanel.isShown()) l2l.effectPanel.hide()
                if (l2l.itemHelper.value.isShown()) l2l.itemHelper.value.hide()
                if (l2l.captionPanel.isShown()) l2l.captionPanel.hide()
            }
            // Every path that gets past the playerContext check and reaches this point consumes
            // the press.
            return true
        }

        // caption-panel-back-presenter
        @JvmStatic
        fun captionPanelBack(lil: BackPressHandler4): Boolean =
            (lil.owner as CaptionScene).panelApi?.onBackPressed() ?: false
    }
}
