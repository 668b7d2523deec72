/*
 * Runs one of three deferred tasks chosen by `selector`: rendering a visual-search background
 * image and its highlight rectangle, laying out a search tab, or refreshing a mix list and
 * scheduling a delayed follow-up. `host`, `loadImage`, `fragment` and `loadParams` are cast
 * differently per task. `loadImage` means "render a bitmap" in the first task and "schedule the
 * follow-up" in the third. The second and third tasks run their logic directly inside the
 * companion wrappers, while the first calls `loadBackgroundImage`. All three are wrapped in trace
 * sections whose throwables pass through `ExceptionFilter`.
 */
package Y

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import app.ui.BaseItemAnimator2
import app.ui.DiffItem2
import app.ui.ExceptionFilter
import app.ui.LoadPhase
import app.ui.MixPageController
import app.ui.RectOverlayView2
import app.ui.SearchTakoHelper
import app.ui.SmartObjectDetectSettings
import app.ui.TabLayout2
import app.ui.TraceLogger
import app.ui.VisualSearchEntity
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import kotlin.jvm.internal.AwS571S0100000_9

open class ARunnableS6S0310000_9(
  @JvmField var host: Any?,
  @JvmField var loadImage: Boolean,
  @JvmField var fragment: Any?,
  @JvmField var loadParams: Any?,
  @JvmField val selector: Int
) : Runnable {
  final override fun run() {
    when(selector) {
      0 -> traceLoadBackgroundImage(this)
      1 -> traceLayoutTab(this)
      2 -> traceObserveEvent(this)
      else -> Unit
    }
  }

  override fun toString(): String = "${selector}_${super.toString()}"

  fun loadBackgroundImage() {

    // A detached overlay view has no parent, so no rendering, rectangle or upload work is done.
    if ((host as RectOverlayView2).parent == null)
      return

    var bitmap: Bitmap? = null

    // `bitmap` stays null unless `loadImage` is true, which also means the uploads at the end only
    // happen after a fresh render.
    if (loadImage) {
      val bgImageView = fragment as VisualSearchBackgroundFragmentV2
      // Start and finish load-phase events are logged around `renderResult` only when the shared
      // view model exists.
      bgImageView.getSharedVM()?.let { VisualSearchDetailSharedVM.logSessionEvent(it, LoadPhase.START_IMAGE_LOAD) }
      bitmap = bgImageView.renderResult(loadParams as VisualSearchEntity)
      bgImageView.getSharedVM()?.let { VisualSearchDetailSharedVM.logSessionEvent(it, LoadPhase.FINISH_IMAGE_LOAD) }
      bgImageView.backgroundImageView?.also { imageView ->
        bgImageView.rectOverlayView?.setBackgroundView(imageView)
      }
    }

    val target = host as RectOverlayView2
    // Rectangle work needs a background view, either the one just attached above or one set
    // earlier; otherwise the method ends here.
    if (target.backgroundView != null) {
      val rectEntity = loadParams as VisualSearchEntity
      // The entity's `rect` is recomputed against the overlay. It is then copied into the shared
      // snapshot entity, whose `needShowRectView` is forced true, while drawing below depends on
      // this entity's own flag.
      rectEntity.rect = RectOverlayView2.calcRect(target, rectEntity.rect)
      val bgImageView = fragment as VisualSearchBackgroundFragmentV2
      bgImageView.getSharedVM()?.snapshotEntity?.also {
        it.rect = rectEntity.rect
        it.needShowRectView = true
      }

      if (rectEntity.needShowRectView)
        bgImageView.drawRect(rectEntity.rect)

      bitmap?.let {
        // The smart-detection upload is skipped only when `enableMmodResult` is on and
        // `isNotSmartTitleChannel` is true; e.g. setting on but a smart title channel still
        // uploads. The search upload runs for every rendered bitmap.
        if (!(SmartObjectDetectSettings.getConfig().enableMmodResult && bgImageView.isNotSmartTitleChannel()))
          bgImageView.uploadMmodBitmap(it)
        bgImageView.uploadImageForSearch(it, AwS571S0100000_9(bgImageView, 448))
      }
    }
  }

  // Traced wrappers; throwables accepted by the filter are swallowed.
  companion object {
    @JvmStatic
    fun traceLoadBackgroundImage(runnable: ARunnableS6S0310000_9) {
      TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.updateWhenSelectedEntityChanged\$1\$1")
      try {
        runnable.loadBackgroundImage()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.updateWhenSelectedEntityChanged\$1\$1")
    }

    @JvmStatic
    fun traceLayoutTab(runnable: ARunnableS6S0310000_9) {
      TraceLogger.begin("SearchTabTakoEntranceUIHelper@ea68.inflateTabByExperiment\$2")
      try {
        // Arguments are passed positionally: `host` as the tab layout, `loadImage` as the boolean
        // flag, `fragment` as a `View` and `loadParams` as a `Rect`.
        SearchTakoHelper.layoutTab(
          runnable.host as TabLayout2,
          runnable.loadImage,
          runnable.fragment as View,
          runnable.loadParams as Rect
        )
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("SearchTabTakoEntranceUIHelper@ea68.inflateTabByExperiment\$2")
    }

    @JvmStatic
    fun traceObserveEvent(runnable: ARunnableS6S0310000_9) {
      TraceLogger.begin("MixPowerListController@cd45.observeEvent\$1\$2\$1")
      try {
        // `powerList!!` throws if the list is null; `ExceptionFilter` then decides whether that is
        // swallowed. A null state skips the item update but not the scheduling below.
        val state = (runnable.host as MixPageController).powerList!!.state
        if (state != null) {
          state.update((runnable.host as MixPageController).mapItems((runnable.fragment as DiffItem2).items), null)
        }
        val controller = runnable.host as MixPageController
        val loadImage = runnable.loadImage
        val animation = runnable.loadParams as BaseItemAnimator2
        // Here `loadImage` gates a follow-up runnable, built from the controller and the item
        // animator held in `loadParams`, posted on the power list after 180 ms.
        if (loadImage) {
          HandlerHook.viewPostDelay(controller.powerList, ARunnableS75S0200000_9(controller, animation, 74), 180L)
        }
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("MixPowerListController@cd45.observeEvent\$1\$2\$1")
    }
  }

}
