/*
 * Shows a paged settlement panel. setData accepts one list of containers and builds a row of
 * progress bars plus a ViewPager of fragments, one per STRONG or WEAK feedback node. startProgress
 * animates the current page's bar over a timeout. complete() fills that bar and schedules a move
 * to the next page through the auto-advance guard, unless the user is dragging or an advance is
 * already pending. release() tears down pages, animators, media, posted callbacks and the adapter;
 * it runs on detach and at the end of finishAndReport, which logs a leave event only once setData
 * has set showTime.
 */
package app.ui

import Y.ARunnableS104S0100000_19
import Y.ARunnableS17S0101000_7
import Y.ARunnableS39S0201000_34
import Y.AUListenerS240S0100000_5

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2BugFixABSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import java.lang.reflect.Field

import kotlin.jvm.internal.AwS135S0101000_34

import alrelin.api.anchor_data.FinishEncourageContainer

class EndIncentiveSettlementView : ConstraintLayout, FinishEncouragePanel {

  /**
   * Bound to the main looper; release removes every callback and message posted to it.
   */
  val mainHandler = BPEAHandler(Looper.getMainLooper())
  var listener: ScannerStateListener? = null
  /**
   * Set once by setData. While it is non-null, further setData calls are ignored, and complete()
   * needs at least two entries to advance.
   */
  var containers: List<FinishEncourageContainer>? = null
  var mediaPlayer: MediaPlayer? = null
  var paused = false
  var pageAnimator: ValueAnimator? = null
  /**
   * Subtracted from uptime in setData to report how long the first page took to appear.
   */
  var enterTimeMillis = 0L
  /**
   * Stamped at the end of setData; finishAndReport logs the leave event only when this is nonzero.
   */
  var showTime = 0L
  var currentPage = 0
  /**
   * While true, complete() only sets suppressAdvanceOnce and leaves the page and its progress bar
   * untouched.
   */
  var userDragging = false
  var disposable: Disposable4? = null
  var pagerAdapter: FinishEncouragePagerAdapter? = null
  var advanceSuppressed = false
  var suppressAdvanceOnce = false
  /**
   * Gates applyCompletionStyle and selects "finish_leave" over "unfinish_leave" in the leave
   * event.
   */
  var lastPageCompleted = false
  var pageCountHint = 0
  /**
   * Fragments in pager order. A bar is made for every feedback node, but a page only for STRONG
   * and WEAK nodes, so page and bar indices match only when every node is one of those two types.
   */
  val pages = ArrayList<SettlementPage>()
  /**
   * Keyed by page index; startProgress cancels any earlier animator for the same index before
   * storing a new one, so each index holds at most one.
   */
  val pageAnimators: MutableMap<Int, ValueAnimator> = LinkedHashMap<Int, ValueAnimator>()
  /**
   * Handed to every fragment as its recordStore; its shown and pending content counts are added
   * together for show_content_cnt.
   */
  val impressions = VisibilityConfig2()
  val autoAdvanceGuard = AutoAdvanceGuard()
  val deferredRunnable = ARunnableS104S0100000_19(this, 10)
  /**
   * Each ...FromXml property finds its view by id on first read and caches it in the backing
   * field; a null result stays uncached, so the lookup repeats on the next read.
   */
  var completeTextFromXml: TitleTextView? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.ece) as TitleTextView?
        completeTextFromXml = result
      }
      return result
    }
  var contentContainerFromXml: ConstraintLayout? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.ejo) as ConstraintLayout?
        contentContainerFromXml = result
      }
      return result
    }
  var expandingCircleViewFromXml: GlowCircleView? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.h28) as GlowCircleView?
        expandingCircleViewFromXml = result
      }
      return result
    }
  var iconSpeakerFromXml: LiveIconView? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.jof) as LiveIconView?
        iconSpeakerFromXml = result
      }
      return result
    }
  var liveBroadcastLoadingViewFromXml: GuideTextView? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.mau) as GuideTextView?
        liveBroadcastLoadingViewFromXml = result
      }
      return result
    }
  var rootViewFromXml: ConstraintLayout? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.t3v) as ConstraintLayout?
        rootViewFromXml = result
      }
      return result
    }
  var topProgressBarContainerFromXml: LinearLayout? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.xmw) as LinearLayout?
        topProgressBarContainerFromXml = result
      }
      return result
    }
  var vpContainerFromXml: ViewPager? = null
    set(value) {
      field = value
    }

    get() {
      var result = field
      if(result == null) {
        result = findViewById<View>(R.id.vp_container) as ViewPager?
        vpContainerFromXml = result
      }
      return result
    }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Called when the current page finishes. It moves the pager forward by one page and marks the
   * bar of the page being left as full.
   */
  override fun complete() {
    val currentContainers = containers ?: return
    // With no data, or with a single container, there is no next page to move to.
    if (currentContainers.size <= 1) return
    if (userDragging) {
      suppressAdvanceOnce = true
      Logger26.logDebug(
          tag = "EndIncentiveSettlementViewV2",
          moduleName = "[guard] user dragging -> suppress auto advance once"
      )
      return
    }
    // An advance is already scheduled, so this call only sets the suppress flag.
    if (autoAdvanceGuard.isPending) {
      suppressAdvanceOnce = true
      return
    }
    val pager = vpContainerFromXml ?: return
    val currentItem = pager.currentItem
    // Clamped to the last page. With 3 pages at item 1 the target is 2; at item 2 it stays 2,
    // which ends the call.
    val nextPage = (currentItem + 1).coerceAtMost(pages.size - 1)
    if (nextPage == currentItem) {
      Logger26.logDebug(
          tag = "EndIncentiveSettlementViewV2",
          moduleName = "[pager] already at last page=\$currentItem, no advance",
      )
      return
    }
    // Every page resets its animation before the switch, not just the one being left.
    for (page in pages) {
      page.onAnimationReset()
    }
    val guard = autoAdvanceGuard
    if (!guard.isPending) {
      guard.reset()
      // Switch the page on the pager and post a delayed follow-up for the guard.
      val scrollTask = ARunnableS17S0101000_7(nextPage, pager, 10)
      // The guard keeps the pager and the scroll task as its pending post. A second task holding
      // the guard, pager and target page is posted to run 50 ms later.
      guard.pendingPost = Pair(pager, scrollTask)
      HandlerHook.viewPost(pager, scrollTask)
      HandlerHook.viewPostDelay(pager, ARunnableS39S0201000_34(guard, pager, nextPage, 6), 50L)
    }
    // The finished page's timer is stopped and its bar is set full, even if the timeout had not
    // run out.
    cancelPageAnimator(currentItem)
    setProgressInstantTo100ForPage(currentItem)
  }
  /**
   * Does nothing until lastPageCompleted is set. The text colour comes from a theme attribute and
   * falls back to transparent when that attribute does not resolve.
   */
  fun applyCompletionStyle() {
    val shouldForce = lastPageCompleted
    if (!shouldForce) return
    val ctp = completeTextFromXml
    if (ctp != null) {
      ctp.setBackgroundResource(R.drawable.egn)
      ctp.setTextColor(
          ThemeAttrResolver2.resolveAttr(R.attr.eq6, ctp.context)
              ?: Color.TRANSPARENT
      )
    }
    Logger26.logDebug(
        tag = "EndIncentiveSettlementViewV2",
        moduleName = "[style] applyCompletionStylePersistent -> completeText white bg/black text"
    )
    Logger26.logDebug(
        tag = "EndIncentiveSettlementViewV2",
        moduleName = "[style] lastPageCompleted=true -> applyCompletionStylePersistent"
    )
  }
  /**
   * Runs in this order: hides the loading view, releases and drops the pages, cancels every
   * animator, disposes the subscription and hides this view. Media is freed after that.
   */
  fun release() {
    liveBroadcastLoadingViewFromXml?.apply { ViewUtils5.setVisibility(this, 8) }
    for (page in pages) {
      page.release()
    }
    pages.clear()
    pageAnimator?.cancel()
    pageAnimator = null
    for (animator in pageAnimators.values) animator.cancel()
    pageAnimators.clear()
    disposable?.dispose()
    // The old visibility is captured before it changes, so the helper receives both the old value
    // and GONE (8).
    val oldVisibility1 = visibility
    val newVisibility1 = 8
    visibility = newVisibility1
    AttachInfoRecomputeHelper.onVisibilityChanged(raw = oldVisibility1, raw2 = newVisibility1, view = this)
    try {
      pausePlayer()
      mediaPlayer?.stop()
      mediaPlayer?.release()
      mediaPlayer = null
      // Nested so that a sound pool failure is logged on its own. An exception from the media
      // player instead skips the sound pool release entirely.
      try {
        SoundPoolHolder.soundPool?.release()
        SoundPoolHolder.soundPool = null
      } catch (ignored: Exception) {
        ViewUtils5.logException(ignored)
      }
    } catch (e: Exception) {
      Logger26.logError(tr = e)
    }
    // Drops the delayed guard task posted by complete() and anything else queued on mainHandler,
    // so nothing runs on a torn-down view.
    mainHandler.removeCallbacksAndMessages(null)
    autoAdvanceGuard.reset()
    // The adapter is detached from the pager only when this setting is on; pagerAdapter is cleared
    // either way.
    if (AnchorFinishEncourageV2BugFixABSetting.isEnabled()) {
      vpContainerFromXml?.adapter = null
    }
    pagerAdapter = null
  }
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    release()
  }
  /**
   * Runs only when the bar row is visible (0). It targets the bar at the pager's current item, or
   * item 0 when there is no pager.
   */
  override fun startProgress(
      timeout: Long,
      needAnimation: Boolean,
      countdownSound: Boolean,
  ) {
    val topContainer = topProgressBarContainerFromXml
    if (topContainer == null || topContainer.visibility != 0) return
    val position = vpContainerFromXml?.currentItem ?: 0
    var progressBar =
        topProgressBarContainerFromXml?.getChildAt(position) as? ProgressBar
    if (progressBar != null) {
      cancelPageAnimator(position)
      progressBar.progress = 0
      // Goes linearly from 0 to 1 over timeout milliseconds; with a timeout of 5000 the bar fills
      // over 5 s, driven by the update listener.
      val animator = ValueAnimator.ofFloat(0.0F, 1.0F)
      animator.duration = timeout
      animator.interpolator = LinearInterpolator()
      animator.addUpdateListener(AUListenerS240S0100000_5(progressBar, 57))
      animator.addListener(ProgressAnimationLogger(position, timeout))
      // Stored by page index so that complete() and cancelPageAnimator can stop it later.
      pageAnimators[position] = animator
      animator.start()
    }
  }
  /**
   * The tint is applied first in both cases; muted shows the crossed-out speaker, otherwise the
   * plain speaker.
   */
  fun updateSpeakerIcon(isMuted: Boolean) {
    val speakerIcon1 = iconSpeakerFromXml
    speakerIcon1?.setIconTintAttr(R.attr.eqh)

    if (isMuted) {
      val speakerIcon3 = iconSpeakerFromXml
      if (speakerIcon3 != null) {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_speaker_x_mark_fill_ltr
        speakerIcon3.setIcon(iconBuilder.build(speakerIcon3.context))
      }
    } else {
      val speakerIcon4 = iconSpeakerFromXml
      if (speakerIcon4 == null) return
      val iconBuilder2 = IconDrawableBuilder()
      iconBuilder2.iconRes = R.raw.icon_speaker_2_fill_ltr
      speakerIcon4.setIcon(iconBuilder2.build(speakerIcon4.context))
    }
  }
  /**
   * Rebuilds the bar row from scratch, one bar per feedback node. Each bar gets zero width and
   * weight 1, so the row is shared equally.
   */
  private fun setTopProgressView(
      containers: List<FinishEncourageContainer>?,
  ) {
    containers ?: return
    topProgressBarContainerFromXml?.also { ViewUtils5.setVisibilityValue(0, it) }
    topProgressBarContainerFromXml?.also { container ->
      ViewUtils5.clearChildren(container)
      val nodes = FinishEncourageUtils.collectFeedbackNodes(containers)
      var index = 0
      for (item in nodes) {
        val position = index++
        val progressBar =
            ProgressBar(
                container.context,
                null,
                android.R.attr.progressBarStyleHorizontal,
            )
        progressBar.id = View.generateViewId()
        val layoutParams = LinearLayout.LayoutParams(0, -1, 1.0F)
        // Every bar but the last gets an end margin. With 3 nodes, bars 0 and 1 get the s4 gap and
        // bar 2 sits flush.
        if (position != nodes.size - 1) {
          val spacingPx = progressBar.resources.getDimensionPixelSize(R.dimen.s4)
          layoutParams.marginEnd = spacingPx
        }
        ProgressBarHelper.setup(progressBar)
        progressBar.layoutParams = layoutParams
        progressBar.progress = 0
        val background = DrawableUtils3.getDrawable(progressBar.context, R.drawable.egw)
        progressBar.progressDrawable = background
        // Each bar is tagged with its index under R.id.riv.
        progressBar.setTag(R.id.riv, position)
        container.addView(progressBar)
      }
    }
  }
  /**
   * An empty list ends the panel at once through finishAndReport(false). Since showTime is still 0
   * then, no leave event is logged.
   */
  fun setData(holder: List<FinishEncourageContainer>) {
    liveBroadcastLoadingViewFromXml?.let { ViewUtils5.setVisibility(it, 8) }
    if (holder.isEmpty()) {
      finishAndReport(false)
      return
    }
    // Only the first non-empty list is used; later lists are ignored.
    if (containers != null) return
    val oldVisibility = visibility
    val newVisibility = 0
    visibility = newVisibility
    AttachInfoRecomputeHelper.onVisibilityChanged(raw = oldVisibility, raw2 = newVisibility, view = this)
    // Reports page 1 with the time elapsed since enterTimeMillis, before any pages are built.
    FinishEncourageUtils.reportContainerPlayPage(
        pageIndex = 1,
        containers = holder,
        pageDuration = SystemClock.uptimeMillis() - enterTimeMillis
    )
    containers = holder
    setTopProgressView(holder)
    setViewPager(holder)
    // Set last, so a leave event is logged only after the bars and pager have been set up.
    showTime = SystemClock.uptimeMillis()
  }
  /**
   * Builds one fragment per STRONG or WEAK node, taking the container at the node's own index in
   * the same list. Each fragment gets this view as its listener and the shared impression store.
   */
  private fun setViewPager(containers: List<FinishEncourageContainer>?) {
    containers ?: return
    val containerTypes = FinishEncourageUtils.collectFeedbackNodes(containers)
    pages.clear()
    containerTypes.forEachIndexed { index, type ->
      var fragment: EndIncentiveSettlementFragmentV2? =
          when (type) {
            FinishEncourageNode.STRONG_CONTAINER -> {
              val container = ListProtector.get(containers, index)
              val containerType = FinishEncourageNode.STRONG_CONTAINER
              val isFirst = index == 0
              EndIncentiveSettlementFragmentV2()
                  .apply {
                    this.container = container
                    this.containerType = containerType
                    this.listener = this@EndIncentiveSettlementView
                    // Only the fragment at index 0 is marked as the first page shown.
                    firstPageShown = isFirst
                    pageIndex = index
                  }
            }
            FinishEncourageNode.WEAK_CONTAINER -> {
              val container2 = ListProtector.get(containers, index)
              val containerType2 = FinishEncourageNode.WEAK_CONTAINER
              val isFirst2 = index == 0
              EndIncentiveSettlementFragmentV2()
                  .apply {
                    this.container = container2
                    this.containerType = containerType2
                    this.listener = this@EndIncentiveSettlementView
                    firstPageShown = isFirst2
                    pageIndex = index
                  }
            }
            else -> null
          }
      if (fragment != null) {
        pages.add(fragment)
        fragment.recordStore = impressions
        fragment.onComplete =
            AwS135S0101000_34(index, this, 0)
      }
    }
    // With no pages, or with no fragment manager reachable from this view, no adapter is set.
    if (pages.isEmpty()) return
    val fragmentManager =
        HostPageUtil.getFragmentManagerFromView(this, false) ?: return
    pagerAdapter = FinishEncouragePagerAdapter(fragmentManager, pages)
    val scroller = SlowPageScroller(context)
    scroller.duration = 200
    val pager = vpContainerFromXml
    // Swap in a scroller with a custom page-switch duration.
    try {
      val scrollerField: Field =
          ViewPager::class.java.getDeclaredField("mScroller")
      scrollerField.isAccessible = true
      scrollerField.set(pager, scroller)
    } catch (exception: Exception) {
      ViewUtils5.logException(exception)
    }
    vpContainerFromXml?.also { it.adapter = pagerAdapter }
    // Keeps every page alive: 4 pages give a limit of 3. With a single page the limit is 0, which
    // ViewPager raises to 1.
    vpContainerFromXml?.also { it.offscreenPageLimit = pages.size - 1 }
    vpContainerFromXml?.also { it.setPageTransformer(false, PageTransformerImpl()) }
    vpContainerFromXml?.also { viewPager ->
      viewPager.addOnPageChangeListener(
          DataListener5(this, containers, 2)
      )
    }
  }
  /**
   * Removing the animator before cancelling it means a cancelled animator is never left in the
   * map; an unknown index does nothing.
   */
  fun cancelPageAnimator(page: Int) {
    pageAnimators.remove(page)?.cancel()
  }
  /**
   * Jumps straight to 100 without animating; an index with no bar is ignored.
   */
  fun setProgressInstantTo100ForPage(page: Int) {
    topProgressBarContainerFromXml?.also { layout ->
      (layout.getChildAt(page) as? ProgressBar)?.also { progressBar ->
        progressBar.progress = 100
      }
    }
  }
  /**
   * Logs the leave event only after setData has stamped showTime. The listener and release() run
   * in every case.
   */
  fun finishAndReport(isComplete: Boolean) {
    if (showTime != 0L) {
      val containers1 = containers
      val duration = SystemClock.uptimeMillis() - showTime
      val finishType = if (lastPageCompleted) "finish_leave" else "unfinish_leave"
      val actionType = if (isComplete) "complete" else "others"
      // Counts both kinds of content: 2 shown and 1 pending give 3.
      val showContentCount = impressions.shownContents.size + impressions.pendingContents.size
      LiveEventFactory.createEvent("livesdk_positive_feedback_page_leave")
          .apply {
            putOrgJsonObject(FinishEncourageUtils.buildContainerJson(containers1))
            putValue(duration, "duration")
            putValue(finishType, "finish_type")
            putValue(actionType, "action_type")
            putValue(showContentCount, "show_content_cnt")
          }
          .eventLogger()
    }
    listener?.onSecondaryAction()
    release()
  }
  /**
   * The paused flag is set before the check, so it is true even when nothing was playing. Any
   * exception from the player is logged, not thrown.
   */
  fun pausePlayer() {
    try {
      paused = true
      if (mediaPlayer?.isPlaying == true) {
        mediaPlayer?.pause()
      }
    } catch (e: Exception) {
      ViewUtils5.logException(e)
    }
  }

}
