/*
 * Turns value-change notifications into updates on edit-page and music-choose screens. Each static
 * onChangedNNN takes an observer and the new value, casts the observer's target to the screen type
 * it expects, and acts on that screen. The only shared state is target, which must be set before
 * any callback runs. The edit-page callbacks post payloads to the root scene's liveErrors, refresh
 * panels and toolbars, and on first readiness prune VideoEditContainerScene entries from the
 * navigation stack and record launch data once per host. The music-choose callbacks switch the
 * bar's spinner, alpha, visibility, click listeners and top margin.
 */
package Y

import app.ui.ValueObserver
import app.ui.DensityUtils2
import app.ui.LazySetting3669
import app.ui.GuideSettingsStore
import app.ui.ActivityRecorder
import app.ui.DpConverter2
import app.ui.DimensionUtils2
import app.ui.NleDebugTools
import app.ui.MainThreadUtils3
import app.ui.EditorSession
import app.ui.CanvasChecker
import app.ui.NLEPlayerPublic
import app.ui.EditorSession2
import app.ui.EditorPageContract
import app.ui.ViewUtils5
import app.ui.NavigationUtils2
import app.ui.EditLaunchMonitor
import app.ui.EditSwitchState
import app.ui.EditModelHolder3
import app.ui.EditRootScene
import app.ui.ErrorPayload2
import app.ui.SlideDirection3
import app.ui.TranslucentTransition
import app.ui.FeatureFlags105
import app.ui.EditHostB
import app.ui.MusicChooseDocker
import app.ui.MusicEditFragment
import app.ui.PhotoEditToolbarScene
import app.ui.EditComponentBase
import app.ui.EditPageScene2
import app.ui.MusicChooseScene
import app.ui.EditClickListener2
import app.ui.StickerController2
import app.ui.FragmentManagerProvider
import app.ui.NavigationHost2
import app.ui.DiContainer
import app.ui.ListUtils17
import app.ui.ViewAttachTracker
import app.ui.TaskExecutor9
import app.ui.ThreadDispatchHelper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IInternalDraftSizeCalculator
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.tiktok.lite.R

import hgn.AppTracker

import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

// Static observer callbacks that act on the scene or fragment held in `target`.
open class AObjectS229S0100000_15 : ValueObserver {
    /**
     * Holds the screen or fragment the callbacks act on; every callback casts it to one concrete
     * type without checking, so a null target or a target of another type throws at the first
     * cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * The callbacks are static and take the observer as a parameter, so each one reads state only
     * through observer.target and keeps none of its own.
     */
    companion object {
        @JvmStatic
        fun onChanged169(observer: AObjectS229S0100000_15, value: Any?) {
            (observer.target as EditPageScene2).resetAndRefresh()
        }

        /**
         * Reacts to a slide pair by its first element only: SLIDE_END posts BACK_TO_EDIT_END and
         * then passes the observer to the export controller's slide event, SLIDE_START posts
         * BACK_TO_EDIT_START, and a null value or any other direction does nothing.
         */
        @JvmStatic
        fun onChanged168(observer: AObjectS229S0100000_15, value: Any?) {
            // The value may be null, so the comparisons below use safe calls and match neither
            // branch when it is.
            val pair = value as Pair<*, *>?
            if (pair?.first == SlideDirection3.SLIDE_END) {
                (observer.target as EditRootScene).liveErrors.post(ErrorPayload2.BACK_TO_EDIT_END)
                // The end payload is posted before the slide event is called, and a missing
                // controller or slide event skips only that second step.
                val exportController: EditorPageContract? = (observer.target as EditRootScene).exportController
                if (exportController != null) {
                    val slideEvent = exportController.getSlideEvent()
                    if (slideEvent != null) {
                        slideEvent.LIZIZ(observer)
                    }
                }
            } else if (pair?.first == SlideDirection3.SLIDE_START) {
                (observer.target as EditRootScene).liveErrors.post(ErrorPayload2.BACK_TO_EDIT_START)
                return
            }
        }

        @JvmStatic
        fun onChanged167(observer: AObjectS229S0100000_15, value: Any?) {
            (observer.target as EditRootScene).liveErrors.post(ErrorPayload2.GO_TO_PUBLISH)
        }

        /**
         * Forwards the new flag, which may be null, to the component only if it is already ready;
         * a notification that arrives earlier is dropped, not queued.
         */
        @JvmStatic
        fun onChanged166(observer: AObjectS229S0100000_15, value: Any?) {
            val enabled = value as Boolean?
            if ((observer.target as EditComponentBase).isReady()) {
                (observer.target as EditComponentBase).runWhenReady(AwS577S0100000_15(enabled, 563))
            }
        }

        /**
         * Pushes the player's length to the effect panel, but only when the edit model holds
         * canvas video data.
         */
        @JvmStatic
        fun onChanged165(observer: AObjectS229S0100000_15, value: Any?) {
            // The edit model must not be null here, because the next line asserts it with !!;
            // after that, any missing editor holder, player holder or player makes the callback
            // return quietly.
            val editModel: VideoPublishEditModelKt? = (observer.target as EditRootScene).editModel
            if (CanvasChecker.hasCanvasVideo(editModel!!.canvasVideoData)) {
                val editorHolder: EditorSession? = (observer.target as EditRootScene).getEditorHolder()
                if (editorHolder != null) {
                    val playerHolder: EditorSession2? = editorHolder.playerHolder
                    if (playerHolder != null) {
                        val player: NLEPlayerPublic? = playerHolder.getPlayer()
                        if (player != null) {
                            // The duration is narrowed to Int and divided by 1000 with integer
                            // division, which truncates, so 12,345 becomes 12 and 999 becomes 0.
                            val duration: Long = player.duration
                            (observer.target as EditRootScene).updateEffectPanel(duration.toInt() / 1000, true)
                        }
                    }
                }
            }
        }

        /**
         * Uses only whether the value is present: a non-null value passes true for toolbar entry
         * 1101 and null passes false.
         */
        @JvmStatic
        fun onChanged164(observer: AObjectS229S0100000_15, value: Any?) {
            (observer.target as PhotoEditToolbarScene).getEditToolbarApi16().update(1101, value != null)
        }

        @JvmStatic
        fun onChanged163(observer: AObjectS229S0100000_15, value: Any?) {
            (observer.target as MusicEditFragment).updateBannerVisibility()
        }

        /**
         * Runs when the edit page reports ready: a one-time preload block guarded by isPreloaded,
         * then a one-time launch-logging block guarded by bundleInfo.
         */
        @JvmStatic
        fun onChanged17(observer: AObjectS229S0100000_15, value: Any?) {
            // isPreloaded is set only at the end of this block, so a second notification after
            // that skips everything up to the launch-logging check.
            if (!(observer.target as EditHostB).isPreloaded) {
                AppTracker.instance.editService().onEditPageReady()
                val mArguments: BaseBundle? = (observer.target as EditHostB).getHostScene().mArguments
                if (mArguments != null) {
                    // Bundle.getLong returns 0 for a missing key, so a zero start time is treated
                    // as no image-switch timing to log.
                    val switchStartTime = mArguments.getLong("video_image_switch_start_time")
                    if (switchStartTime != 0L) {
                        EditModelHolder3.logImageSwitchTime(switchStartTime, true)
                    }
                }
                // Both branches below remove the same scenes; the LLLLLJIL check only decides
                // whether LLLILZ is first applied with FROM_TRANSLUCENT and the navigation host
                // told the scene is detached.
                val navigationScene: NavigationScene = NavigationUtils2.getNavigationScene((observer.target as EditHostB).getHostScene())
                val l0 = observer.target as EditHostB
                if (navigationScene.LLLLLJIL(l0.getHostScene())) {
                    navigationScene.LLLILZ(l0.getHostScene(), TranslucentTransition.FROM_TRANSLUCENT)
                    val navigationHost: NavigationHost2? = FragmentManagerProvider.getNavigationHost(l0.getHostScene())
                    if (navigationHost != null) {
                        navigationHost.onSceneDetached(l0.getHostScene())
                    }
                    val sceneList: List<Scene> = navigationScene.sceneList
                    // Looks one below the top of the stack and removes it only if it is a
                    // VideoEditContainerScene; a null result means no such entry.
                    val previousScene = ListUtils17.getOrNull(navigationScene.sceneList.size - 2, sceneList) as Scene?
                    if (previousScene != null && previousScene is VideoEditContainerScene) {
                        navigationScene.remove(previousScene)
                    }
                    val sceneList1: List<Scene> = navigationScene.sceneList
                    // The list size is read again after the possible removal, so this targets two
                    // below the top of the updated stack; with [A, B, C, top] where C is removed,
                    // size 3 minus 3 checks A, and if C stays, size 4 minus 3 checks B.
                    val earlierScene = ListUtils17.getOrNull(navigationScene.sceneList.size - 3, sceneList1) as Scene?
                    if (earlierScene != null && earlierScene is VideoEditContainerScene) {
                        navigationScene.remove(earlierScene)
                    }
                }
                else {
                    // Same two-step pruning as the branch above, without the transition change or
                    // detach notice.
                    val sceneList: List<Scene> = navigationScene.sceneList
                    val previousScene = ListUtils17.getOrNull(navigationScene.sceneList.size - 2, sceneList) as Scene?
                    if (previousScene != null && previousScene is VideoEditContainerScene) {
                        navigationScene.remove(previousScene)
                    }
                    val sceneList1: List<Scene> = navigationScene.sceneList
                    val earlierScene = ListUtils17.getOrNull(navigationScene.sceneList.size - 3, sceneList1) as Scene?
                    if (earlierScene != null && earlierScene is VideoEditContainerScene) {
                        navigationScene.remove(earlierScene)
                    }
                }
                // The host-bound action is wrapped once more and posted to the main thread, so it
                // runs after this callback returns, not inline.
                val preloadAction = AwS542S0100000_15(observer.target as EditHostB, 108)
                MainThreadUtils3.post(AwS542S0100000_15(preloadAction, 107))
                (observer.target as EditHostB).isPreloaded = true
            }
            val host = observer.target as EditHostB
            // bundleInfo guards the launch logging so it happens once per host; it is set before
            // the guide, debug and draft steps, so a failure in those steps does not repeat the
            // logging.
            if (!host.bundleInfo) {
                val diContainer: DiContainer = host.diContainer
                // Logging proceeds only when the container has no EditSwitchState or that state's
                // active data is null.
                val switchState = diContainer.getOrNull(null, EditSwitchState::class.java) as EditSwitchState?
                if (switchState == null || switchState.getActiveData() == null) {
                    val requireArgumentsSafely: Bundle = (observer.target as EditHostB).getHostScene().requireArgumentsSafely()
                    val editModel: VideoPublishEditModel = (observer.target as EditHostB).getPublishEditModel()
                    val hasLoadedPage: Long = (observer.target as EditHostB).hasLoadedPage
                    // The lazy setting picks the end time: when true, the host's isRefreshing
                    // value is used; otherwise the current wall-clock time in milliseconds.
                    val endTime: Long = if (LazySetting3669.lazyValue.value as Boolean) (observer.target as EditHostB).isRefreshing
                            else System.currentTimeMillis()
                    // Logs the launch with -1 as the fourth argument and no extra payload, using
                    // the host's arguments, publish model and hasLoadedPage value.
                    EditLaunchMonitor.logEditLaunch(requireArgumentsSafely, editModel, hasLoadedPage, -1L, endTime, null)
                    ActivityRecorder.record(ViewUtils5.asActivity((observer.target as EditHostB).activity))
                    (observer.target as EditHostB).bundleInfo = true
                    GuideSettingsStore.refresh()
                    if (NleDebugTools.isNleDebugToolEnabled()) {
                        val debugHost = observer.target as EditHostB
                        val mView: View? = debugHost.getHostScene().mView
                        // Debug tools get the host view only when it is a ViewGroup; any other
                        // view, or none, passes null.
                        debugHost.setupDebugTools(if (mView is ViewGroup) mView else null)
                    }
                    // The plugin service lookup can yield null, and the calculator can be missing
                    // or disabled; any of these skips the draft-size task.
                    val service: IPublishGuideDraftService? = pluggableSpi(IPublishGuideDraftService::class.java)
                    if (service != null) {
                        val calculator: IInternalDraftSizeCalculator? = service.getDraftSizeCalculator()
                        if (calculator != null && calculator.isEnabled()) {
                            val calculateTask = AwS534S0100000_7(observer.target as EditHostB, 79)
                            // The draft-size task goes through the dispatch helper with the
                            // default executor, so it does not run inside this callback.
                            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.DEFAULT, calculateTask)
                        }
                    }
                }
            }
        }

        /**
         * In stitch mode, greys out and disables the music-choose title and left icon, then either
         * hides the bar or shows the stitched music title; outside stitch mode it does nothing.
         */
        @JvmStatic
        fun onChanged170(observer: AObjectS229S0100000_15, value: Any?) {
            val musicChooseScene = observer.target as MusicChooseScene
            val viewModel: ShortVideoContextViewModel? = musicChooseScene.shortVideoContextViewModel
            // The short-video view model must be present; the !! throws otherwise.
            val context: ShortVideoContext = viewModel!!.shortVideoContext
            if (context.isStitchMode()) {
                val stitchParams: StitchParams = context.stitchContext.stitchParams
                // titleTextView is read three times with different static types below; all three
                // reads refer to the same view.
                val titleView: View? = musicChooseScene.titleTextView
                if (titleView != null) {
                    titleView.setClickable(false)
                }
                val titleTextView: TuxTextView? = musicChooseScene.titleTextView
                if (titleTextView != null) {
                    ViewUtils5.setTextViewAlpha(titleTextView, 0.5f)
                }
                val leftIconView: ImageView? = musicChooseScene.leftIconView
                if (leftIconView != null) {
                    // Image alpha runs from 0 to 255, so 127 is about half, matching the 0.5 text
                    // alpha.
                    leftIconView.setImageAlpha(127)
                }
                if (!context.isStitchWithMusic()) {
                    val rootLayout: RelativeLayout? = musicChooseScene.rootLayout
                    if (rootLayout != null) {
                        // Visibility 4 is View.INVISIBLE, so the bar disappears but keeps its
                        // space in the layout.
                        ViewUtils5.setLayoutVisibility(rootLayout, 4)
                    }
                } else {
                    val music: AVMusic? = stitchParams.music
                    val musicTextView: TextView? = musicChooseScene.titleTextView
                    if (musicTextView != null) {
                        var musicTitle: String? = null
                        if (music != null) {
                            // The title falls back to an empty string when there is no music or no
                            // title, so old title text never stays on screen.
                            musicTitle = musicChooseScene.getMusicTitle(music)
                        }
                        musicTextView.setText(musicTitle ?: "")
                        return
                    }
                }
            }
        }

        /**
         * Shows or hides the loading state of the music-choose bar; value must be a non-null
         * Boolean.
         */
        @JvmStatic
        fun onChanged171(observer: AObjectS229S0100000_15, value: Any?) {
            val loading = value as Boolean
            val musicChooseScene = observer.target as MusicChooseScene
            val loadingView: View? = musicChooseScene.loadingView
            if (loadingView != null) {
                if (loading) {
                    // Visibility 0 is View.VISIBLE.
                    ViewUtils5.setVisibility(0, loadingView)
                    // The animator is created lazily and kept on the scene, so repeated loading
                    // notifications reuse and restart one animator instead of stacking new ones.
                    if (musicChooseScene.iconAnimator == null) {
                        val rotation = ObjectAnimator.ofFloat(loadingView, "rotation", 0.0f, 360.0f)
                        // A repeat count of -1 is ValueAnimator.INFINITE; with a 1000 ms duration
                        // and linear interpolation the view turns once per second at constant
                        // speed until cancelled.
                        rotation.setRepeatCount(-1)
                        rotation.setDuration(1000L)
                        rotation.setInterpolator(LinearInterpolator())
                        musicChooseScene.iconAnimator = rotation
                    }
                    val animator: Animator? = musicChooseScene.iconAnimator
                    if (animator != null) {
                        animator.start()
                    }
                    // While loading, music state is forced to false, the title shows a loading
                    // text and the left icon is made invisible (4) so the layout does not shift.
                    musicChooseScene.updateMusicState(false)
                    val titleView: TextView? = musicChooseScene.titleTextView
                    if (titleView != null) {
                        titleView.setText(musicChooseScene.resources.getText(R.string.suq))
                    }
                    val leftIconView: TuxIconView? = musicChooseScene.leftIconView
                    if (leftIconView != null) {
                        ViewUtils5.setIconVisibility(leftIconView, 4)
                    }
                } else if (loadingView.visibility != 8) {
                    val focusedView: View? = musicChooseScene.titleTextView
                    if (focusedView != null) {
                        focusedView.clearFocus()
                    }
                    ViewUtils5.setVisibility(8, loadingView)
                    val animator: Animator? = musicChooseScene.iconAnimator
                    if (animator != null) {
                        animator.cancel()
                    }
                    // The cancelled animator is dropped so the next loading cycle builds a fresh
                    // one.
                    musicChooseScene.iconAnimator = null
                    val leftIconView: TuxIconView? = musicChooseScene.leftIconView
                    if (leftIconView != null) {
                        ViewUtils5.setIconVisibility(leftIconView, 0)
                    }
                    // In edit mode the title is formatted with the current music name and
                    // onMusicLoaded is called; otherwise a fixed title is set and a runnable is
                    // posted to the container view, so it runs after this callback rather than
                    // inside it.
                    if (musicChooseScene.isEditMode) {
                        val titleView: TextView? = musicChooseScene.titleTextView
                        if (titleView != null) {
                            titleView.setText(ViewUtils5.formatString(musicChooseScene.getString(R.string.ghf),
                                    *arrayOf<Any?>(musicChooseScene.getCurrentMusicName())))
                        }
                        musicChooseScene.onMusicLoaded()
                        return
                    }
                    val titleView: TextView? = musicChooseScene.titleTextView
                    if (titleView != null) {
                        titleView.setText(R.string.sfb)
                    }
                    musicChooseScene.getContainerView().post(ARunnableS100S0100000_15(musicChooseScene, 118))
                    return
                }
            }
        }

        /**
         * Applies whether music is present; value must be a non-null Boolean.
         */
        @JvmStatic
        fun onChanged172(observer: AObjectS229S0100000_15, value: Any?) {
            // hasMusic is stored only after both scene calls, so if either of them reads that
            // field it still sees the previous value.
            val hasMusic = value as Boolean
            (observer.target as MusicChooseScene).updateDockStyle()
            (observer.target as MusicChooseScene).updateMusicState(hasMusic)
            (observer.target as MusicChooseScene).hasMusic = hasMusic
        }

        @JvmStatic
        fun onChanged173(observer: AObjectS229S0100000_15, value: Any?) {
            if (value as Boolean) {
                observer.target as MusicChooseScene
                return
            }
            observer.target as MusicChooseScene
        }

        /**
         * Rewires click handling of the music-choose bar depending on whether choosing is enabled;
         * value must be a non-null Boolean.
         */
        @JvmStatic
        fun onChanged175(observer: AObjectS229S0100000_15, value: Any?) {
            val musicChooseScene = observer.target as MusicChooseScene
            val chooseEnabled = value as Boolean
            if (chooseEnabled) {
                // When enabled, one listener is shared by the root layout and the choose layer,
                // the cancel layer gets its own listener, and the content view listener is
                // cleared.
                val chooseListener = EditClickListener2(musicChooseScene, 6)
                val rootLayout: RelativeLayout? = musicChooseScene.rootLayout
                if (rootLayout != null) {
                    ViewUtils5.setClickListener(rootLayout, chooseListener)
                }
                val chooseDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (chooseDocker != null) {
                    chooseDocker.setChooseMusicLayerListener(chooseListener)
                }
                val cancelDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (cancelDocker != null) {
                    cancelDocker.setCancelMusicLayerListener(ACListenerS134S0100000_15(musicChooseScene, 80))
                }
                val contentDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (contentDocker != null) {
                    contentDocker.setContentViewListener(null)
                }
            } else {
                // When disabled, one listener covers the root layout, the choose layer and the
                // content view, and the cancel layer listener is cleared.
                val clickListener = ACListenerS134S0100000_15(musicChooseScene, 81)
                val rootLayout: RelativeLayout? = musicChooseScene.rootLayout
                if (rootLayout != null) {
                    ViewUtils5.setClickListener(rootLayout, clickListener)
                }
                val chooseDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (chooseDocker != null) {
                    chooseDocker.setChooseMusicLayerListener(clickListener)
                }
                val cancelDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (cancelDocker != null) {
                    cancelDocker.setCancelMusicLayerListener(null)
                }
                val contentDocker: MusicChooseDocker? = musicChooseScene.chooseMusicDocker
                if (contentDocker != null) {
                    contentDocker.setContentViewListener(clickListener)
                    return
                }
            }
        }

        /**
         * Positions the choose-music docker below the status bar when the flag helper does not
         * apply its own top margin.
         */
        @JvmStatic
        fun onChanged174(observer: AObjectS229S0100000_15, value: Any?) {
            val musicChooseScene = observer.target as MusicChooseScene
            val view: View? = musicChooseScene.chooseMusicDocker
            if (view != null) {
                // The docker's layout params must be MarginLayoutParams; the cast throws for any
                // other kind.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // The helper gets the dgr child, 14 dp converted to int pixels and the current top
                // margin; only a false result leads to the fallback below.
                if (!FeatureFlags105.applyTopMargin(view.findViewById<View>(R.id.dgr),
                                DimensionUtils2.toIntPx(DpConverter2.dpToPx(14)), layoutParams.topMargin, true)) {
                    // The fallback margin is status bar height plus 7 dp in pixels; a 72 px status
                    // bar plus a 21 px result from dp2px(7.0) gives 93 px.
                    layoutParams.topMargin = ScreenUtils.getStatusBarHeight(musicChooseScene.requireActivity()) + DensityUtils2.dp2px(7.0)
                    ViewAttachTracker.markLayoutChanged(view)
                    // Setting the layout params again after changing topMargin is what requests a
                    // new layout; changing the field alone does not.
                    view.setLayoutParams(layoutParams)
                }
            }
        }

        /**
         * Turns the music-choose bar fully on or dims it to half alpha; value must be a non-null
         * Boolean, and the dock style is refreshed in both cases.
         */
        @JvmStatic
        fun onChanged176(observer: AObjectS229S0100000_15, value: Any?) {
            if (value as Boolean) {
                val leftIconView: ImageView? = (observer.target as MusicChooseScene).leftIconView
                if (leftIconView != null) {
                    leftIconView.setImageAlpha(255)
                }
                val titleTextView: TuxTextView? = (observer.target as MusicChooseScene).titleTextView
                if (titleTextView != null) {
                    ViewUtils5.setTextViewAlpha(titleTextView, 1.0f)
                }
                val stickerController: StickerController2? = (observer.target as MusicChooseScene).stickerController
                if (stickerController != null) {
                    stickerController.refresh()
                }
                // The labelled run block lets the cancel-music checks leave early while the alpha
                // updates and dock style refresh below still run.
                val musicChooseScene = observer.target as MusicChooseScene
                // Show the cancel-music view unless no cancelable music is selected.
                run showCancelMusic@{
                    // In edit mode the cancel view is left as it is; otherwise it is shown when
                    // hasMusic is already true, or when the current music exists and its first
                    // element is cancelable in shoot.
                    if (!musicChooseScene.isEditMode) {
                        if (!musicChooseScene.hasMusic) {
                            val currentMusic: Pair<AVMusic, String>? = musicChooseScene.chooseParams.musicSource.getCurrentMusic()
                            if (currentMusic == null) {
                                return@showCancelMusic
                            }
                            val first: AVMusic? = currentMusic.first
                            if (first == null || !first.isCancelAbleInShoot()) {
                                return@showCancelMusic
                            }
                        }
                        val scene = observer.target as MusicChooseScene
                        // hasMusic is set to true before the view is shown, so updateDockStyle at
                        // the end of this callback runs after the new value is stored.
                        scene.hasMusic = true
                        val cancelMusicView: View? = scene.cancelMusicView
                        if (cancelMusicView != null) {
                            ViewUtils5.setVisibility(0, cancelMusicView)
                        }
                    }
                }
                val docker: MusicChooseDocker? = (observer.target as MusicChooseScene).chooseMusicDocker
                if (docker != null) {
                    val chooseMusicIconView: TuxIconView? = docker.chooseMusicIconView
                    if (chooseMusicIconView != null) {
                        ViewUtils5.setIconAlpha(chooseMusicIconView, 1.0f)
                    }
                    val cancelMusicClickContainer: View? = docker.cancelMusicClickContainer
                    if (cancelMusicClickContainer != null) {
                        ViewUtils5.setViewAlpha(cancelMusicClickContainer, 1.0f)
                    }
                    ViewUtils5.setDockerAlpha(docker, 1.0f)
                }
            } else {
                // When disabled, the left icon, title, choose icon, cancel container and docker
                // all drop to half alpha and the cancel view is made GONE (8), so it takes no
                // space.
                val leftIconView: ImageView? = (observer.target as MusicChooseScene).leftIconView
                if (leftIconView != null) {
                    leftIconView.setImageAlpha(127)
                }
                val titleTextView: TuxTextView? = (observer.target as MusicChooseScene).titleTextView
                if (titleTextView != null) {
                    ViewUtils5.setTextViewAlpha(titleTextView, 0.5f)
                }
                val cancelMusicView: View? = (observer.target as MusicChooseScene).cancelMusicView
                if (cancelMusicView != null) {
                    ViewUtils5.setVisibility(8, cancelMusicView)
                }
                val docker: MusicChooseDocker? = (observer.target as MusicChooseScene).chooseMusicDocker
                if (docker != null) {
                    val chooseMusicIconView: TuxIconView? = docker.chooseMusicIconView
                    if (chooseMusicIconView != null) {
                        ViewUtils5.setIconAlpha(chooseMusicIconView, 0.5f)
                    }
                    val cancelMusicClickContainer: View? = docker.cancelMusicClickContainer
                    if (cancelMusicClickContainer != null) {
                        ViewUtils5.setViewAlpha(cancelMusicClickContainer, 0.5f)
                    }
                    ViewUtils5.setDockerAlpha(docker, 0.5f)
                }
            }
            (observer.target as MusicChooseScene).updateDockStyle()
        }
    }
}
