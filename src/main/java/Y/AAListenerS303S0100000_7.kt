/*
 * Runs work chosen by stableIndex when an animation ends, with target cast to a different type in
 * each case. Case 0 shows the sticker cutout progress and then starts an image compression on the
 * IO scheduler, collecting it in the view model's DisposableBag. Case 1 moves the choose-photo
 * scene to its animation-ended state and may fade in a dim overlay. Cases 2 and 3 drive a shuffle
 * controller, and case 4 calls a callback. Start only acts in case 0, clearing listeners from the
 * scene's animator.
 */
package Y

import android.animation.Animator
import android.view.animation.AnimationUtils
import app.ui.CompressImageObservable
import app.ui.DisposableBag
import app.ui.EditPreviewStickerScene
import app.ui.FileUtils5
import app.ui.IoScheduler2
import app.ui.Observable4
import app.ui.ServiceLocator30
import app.ui.ShuffleAnimationController
import app.ui.ViewUtils5
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerExtra
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS569S0100000_7

open class AAListenerS303S0100000_7(target: Any?, i: Int) : Animator.AnimatorListener {
    @JvmField
    val stableIndex: Int = i

    /**
     * Case 0 expects EditPreviewStickerScene, case 1 MvChoosePhotoScene, cases 2 and 3
     * ShuffleAnimationController, and case 4 a Function0.
     */
    @JvmField
    var target: Any? = target

    /**
     * Android still calls onAnimationEnd after a cancel, so the work in end also runs for
     * cancelled animations.
     */
    final override fun onAnimationCancel(animator: Animator) {
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (stableIndex) {
            0 -> {
                val editPreviewStickerScene = target as EditPreviewStickerScene
                // A finished scene returns before any view or view model is touched.
                if (editPreviewStickerScene.isFinished) {
                    return
                }
                editPreviewStickerScene.isRunning = false
                // The `!!` requires cutoutProgressView to exist; a null one throws here.
                editPreviewStickerScene.cutoutProgressView!!.setPoints(editPreviewStickerScene.points)
                (target as EditPreviewStickerScene).cutoutProgressView!!.setShowAnimation(true)
                ViewUtils5.setVisible((target as EditPreviewStickerScene).cutoutProgressView, 0)
                val editPreviewStickerScene3 = target as EditPreviewStickerScene
                val editPreviewStickerViewModel = editPreviewStickerScene3.viewModel
                val creativeInfo = editPreviewStickerScene3.creativeInfo
                val path = editPreviewStickerScene3.stickerResource.path()
                val effect = (target as EditPreviewStickerScene).effect
                // Checks that the view model is non-null before the path check, so a null view
                // model throws even when the path is empty.
                editPreviewStickerViewModel!!
                // An empty path stops before a new bag is made, so no compression starts.
                if (FileUtils5.isEmpty(path)) {
                    return
                }
                // A new bag replaces any earlier one each time; the old bag is not disposed here.
                editPreviewStickerViewModel.disposableBag = DisposableBag()
                // Default upload limits: height, width
                val iArr = intArrayOf(1280, 720)
                if (effect != null) {
                    // Positive limits from the effect's extra JSON replace the defaults one by
                    // one. For example, a height limit of 0 and a width limit of 540 give [1280,
                    // 540].
                    val customStickerExtra = GsonProtectorUtils.fromJson(ServiceLocator30.get().gson, effect.extra, CustomStickerExtra::class.java)
                    if (customStickerExtra.uploadHeightLimit > 0) {
                        iArr[0] = customStickerExtra.uploadHeightLimit
                    }
                    if (customStickerExtra.uploadWidthLimit > 0) {
                        iArr[1] = customStickerExtra.uploadWidthLimit
                    }
                }
                val disposableBag = editPreviewStickerViewModel.disposableBag
                // The bag was just created, so this only returns if it was disposed in between.
                if (disposableBag != null && disposableBag.disposed) {
                    return
                }
                // Compression runs on the IO scheduler, and the two callbacks get the view model
                // and creativeInfo.
                val disposable = Observable4.create(CompressImageObservable(path, iArr, editPreviewStickerViewModel, creativeInfo))
                    .subscribeOn(IoScheduler2.get())
                    .subscribe(AfS140S0200000_7(editPreviewStickerViewModel, creativeInfo, 11), AfS160S0100000_7(editPreviewStickerViewModel, 74))
                val disposableBag2 = editPreviewStickerViewModel.disposableBag
                // Adding the disposable to the bag means disposing the bag cancels the
                // compression.
                disposableBag2?.add(disposable)
            }
            1 -> {
                val chooseMediaViewModel = (target as MvChoosePhotoScene).chooseMediaViewModel
                if (chooseMediaViewModel != null) {
                    val ended = OpeningChooseMediaPageState.OnSceneAnimationEnded
                    // The state is set through setStateSafely, and only when the scene has a view
                    // model.
                    chooseMediaViewModel.setStateSafely(AwS569S0100000_7(ended, 54))
                }
                (target as MvChoosePhotoScene).mobPhotoPanelShow()
                val mvChoosePhotoScene = target as MvChoosePhotoScene
                // The overlay only appears when the scene's setDimOverlay flag is set. The value 0
                // passed below is View.VISIBLE's constant.
                if (mvChoosePhotoScene.setDimOverlay) {
                    val view = mvChoosePhotoScene.dimOverlay
                    if (view != null) {
                        ViewUtils5.setVisibility(0, view)
                    }
                    // The animation is loaded with the scene view's context. The overlay is read
                    // again, so a null overlay skips it.
                    val load = AnimationUtils.loadAnimation((target as MvChoosePhotoScene).mView.context, R.anim.da)
                    val view2 = (target as MvChoosePhotoScene).dimOverlay
                    view2?.startAnimation(load)
                }
            }
            2 -> {
                val shuffleAnimationController2 = target as ShuffleAnimationController
                // Sets idleCount to 2, then runs the timeout runnable right away on this thread.
                shuffleAnimationController2.idleCount = 2
                shuffleAnimationController2.timeoutRunnable.run()
            }
            3 -> {
                val shuffleAnimationController3 = target as ShuffleAnimationController
                val frameLayout2 = shuffleAnimationController3.container
                if (frameLayout2 != null) {
                    // The container is put back under parentView only if it exists, but the
                    // controller is marked destroyed either way.
                    ViewUtils5.attachView(shuffleAnimationController3.parentView, frameLayout2)
                }
                (target as ShuffleAnimationController).isDestroyed = true
            }
            4 -> {
                (target as Function0<*>).invoke()
            }
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
        when (stableIndex) {
            0 -> {
                // Clears the listeners of the scene's own animator field, not of the animator
                // passed in, and does nothing when that field is null.
                val stickerAnimator = (target as EditPreviewStickerScene).animator
                stickerAnimator?.removeAllListeners()
            }
        }
    }
}
