/*
 * Runs one of 25 deferred UI, animation or reporting tasks from a single Runnable. The integer
 * index picks the task in run, and that task casts the untyped slots first, second and third to
 * the types it expects. A caller must therefore fill the slots in exactly the order the chosen
 * branch reads them. Every branch except index 5 wraps its work in a TraceSection begin/end pair
 * with one label and passes any Throwable to ExceptionFilter.isHandled: only throwables it accepts
 * are absorbed, and the rest leave run. Some branches queue more work as animation end actions,
 * including a new instance of this class with index 19.
 */
package Y

import X.ActionContext6
import X.ActionCoroutineBlock
import X.AdTagAnimator
import X.AssemContextHolder
import X.AvatarBinder
import X.BooleanRef
import X.CommentLogger
import X.ComponentHost4
import X.CoroutineLauncher
import X.DiggButtonView
import X.ExceptionFilter
import X.FallbackDrawableDisplayer
import X.FavoriteGuard
import X.FcpComponentEventSettings
import X.FcpFunnelMob
import X.FeedCellHolder
import X.FeedPriorityHost
import X.FirstScreenCallback
import X.FirstScreenListener
import X.FullPageEnterAnimator
import X.FunnelEventParams
import X.FunnelKeyRegistry
import X.FunnelTraceBuilder
import X.HierarchyScaleType
import X.HostActivity
import X.ItemParamsResolver
import X.LazyHolder
import X.MobEventReporter
import X.MusicItemHolder
import X.ObjectRef
import X.PageLayoutListener
import X.Panel
import X.ParentSetAction
import X.PhotoHolderAbility
import X.PhotoRectReporter
import X.PreDrawListener5
import X.SafeDrawableDisplayer
import X.ScalableDrawable
import X.ScopeFactory
import X.ShareAnimState
import X.ShareCompleteEvent
import X.ShareHelper
import X.ShareToastUtils
import X.TaskExecutor4
import X.TooltipBuilder2
import X.TooltipGravity
import X.TouchDelegateUtils
import X.TraceSection
import X.ViewRectHelper
import X.ViewTask
import X.ViewUtils5

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.ab.FcpComponentEventConfig
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.choosemusic.fragment.BaseNewMusicTabFragment
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoLayoutComponent
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.feed.funnel.api.FunnelContext
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.metainfo.MetaInfoContainer
import com.ss.android.ugc.feed.platform.panel.IRootAbility
import com.ss.android.ugc.tiktok.lite.R

import comment.CommentClickAction

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS573S0100000_11

/**
 * The constructor takes its slots in the order third, first, second, not first, second, third, so
 * a caller building an instance must map them with care. For example, index 19 expects third to be
 * a VideoShareAssem, first a ConstraintLayout and second a ShareAnimState. The slots are mutable
 * vars, so any change made before run executes is what the branch sees.
 */
open class ARunnableS51S0300000_11(@JvmField var third: Any?, @JvmField var first: Any?, @JvmField var second: Any?, @JvmField val index: Int) : Runnable {
    /**
     * Builds the index, then an underscore, then the default Object string, so index 7 yields text
     * that starts with "7_". This lets one task be told apart from another when it is logged.
     */
    override fun toString() = StringBuilder().run { append(index);append('_');append(super.toString());toString() }

    /**
     * Dispatch is final, so subclasses cannot redirect an index. An index outside 0 to 24 matches
     * no branch, and run then returns without doing anything.
     */
    final override fun run() {
        when (index) {
            0 -> runExecuteTask()
            1 -> runPreloadLogic()
            2 -> runPreloadUiContent()
            3 -> runPreloadUiSlot()
            4 -> runConfigClickListener()
            5 -> runShowAddedToFavoritePopup()
            6 -> runUpdatePhotoRect()
            7 -> runUpdateSlideRect()
            8 -> runAdjustHotArea()
            9 -> runLazyAbility()
            10 -> runSwipeFunnelEvent()
            11 -> runReportFunnelMob()
            12 -> runTrackFullScreen()
            13 -> runTrackFirstScreen()
            14 -> runAdTagAnim()
            15 -> runLikeEffect()
            16 -> runCollectionToast()
            17 -> runExploreTimeout()
            18 -> runStayHomeGuide()
            19 -> runShareAnimate()
            20 -> runShareAnimateStart()
            21 -> runPlaceholderHierarchy()
            22 -> runPlaceholderHierarchySafe()
            23 -> runShareCompleteStart()
            24 -> runShareCompleteStartRunnable()
        }
    }

    /**
     * Index 24 clears the shared ShareToastUtils.pendingRunnable field before it shows the
     * share-complete toast. Index 23 shows the same toast, with the same arguments, but leaves
     * that field alone.
     */
    private fun runShareCompleteStartRunnable() {
        TraceSection.beginSection("ShareToast@d04e.shareCompleteStart\$shareCompleteStartRunnable\$1")
        try {
            ShareToastUtils.pendingRunnable = null
            // The slots are read as first the event, second the helper and third the Aweme, and 0L
            // is passed as the last argument.
            ShareToastUtils.showShareComplete(first as ShareCompleteEvent, second as ShareHelper, third as Aweme, 0L)
        } catch (e: Throwable) {
            // Only throwables that ExceptionFilter accepts are swallowed here. Anything else is
            // rethrown, so endSection below is reached only when the body completes or the
            // throwable is filtered. Every other branch that uses this pattern works the same way.
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("ShareToast@d04e.shareCompleteStart\$shareCompleteStartRunnable\$1")
    }

    /**
     * Index 23 differs from index 24 only because it does not reset
     * ShareToastUtils.pendingRunnable.
     */
    private fun runShareCompleteStart() {
        TraceSection.beginSection("ShareToast@d04e.shareCompleteStart\$2")
        try {
            ShareToastUtils.showShareComplete(first as ShareCompleteEvent, second as ShareHelper, third as Aweme, 0L)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("ShareToast@d04e.shareCompleteStart\$2")
    }

    /**
     * Index 22 first notifies any placeholder listener with the drawable, then applies it. The
     * listener therefore always sees the drawable before it is set on the SafeDrawableDisplayer.
     */
    private fun runPlaceholderHierarchySafe() {
        TraceSection.beginSection("PhotoModeHierarchy@e535.setPlaceholderImage\$1")
        try {
            val listener = (first as SafeDrawableDisplayer).placeholderListener
            if (listener != null) {
                listener.onPlaceholderSet(second as Drawable)
            }
            val drawable = second as Drawable
            // A ScalableDrawable takes the HierarchyScaleType passed in third. Any other drawable
            // takes the displayer's own placeholderScaleType, and in that case third is never
            // cast.
            if (drawable is ScalableDrawable) {
                SafeDrawableDisplayer.applyPlaceholder(first as SafeDrawableDisplayer, drawable, third as HierarchyScaleType)
            } else {
                SafeDrawableDisplayer.applyPlaceholder(first as SafeDrawableDisplayer, drawable, (first as SafeDrawableDisplayer).placeholderScaleType())
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("PhotoModeHierarchy@e535.setPlaceholderImage\$1")
    }

    /**
     * Index 21 follows the same steps as index 22, but for a FallbackDrawableDisplayer: it
     * notifies the listener, then chooses the scale type from the drawable's kind.
     */
    private fun runPlaceholderHierarchy() {
        TraceSection.beginSection("PhotoModeHierarchy@fada.setPlaceholderImage\$1")
        try {
            val listener = (first as FallbackDrawableDisplayer).placeholderListener
            if (listener != null) {
                listener.onPlaceholderSet(second as Drawable)
            }
            val drawable = second as Drawable
            if (drawable is ScalableDrawable) {
                FallbackDrawableDisplayer.applyPlaceholder(first as FallbackDrawableDisplayer, drawable, third as HierarchyScaleType)
            } else {
                FallbackDrawableDisplayer.applyPlaceholder(first as FallbackDrawableDisplayer, drawable, (first as FallbackDrawableDisplayer).placeholderScaleType())
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("PhotoModeHierarchy@fada.setPlaceholderImage\$1")
    }

    /**
     * Index 20 is the first stage of the share animation. The constraint layout grows to 1.08 on
     * both axes over 150 ms, and then index 19 runs as the end action.
     */
    private fun runShareAnimateStart() {
        TraceSection.beginSection("VideoShareAssem@b354.setShareAnimate\$1")
        // The chained instance gets (third, first, second) in constructor order. This keeps every
        // slot's meaning the same for index 19, which reads first as the layout, second as the
        // state and third as the assem.
        try {
            (first as ConstraintLayout).animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).withEndAction(ARunnableS51S0300000_11(third as VideoShareAssem, first as ConstraintLayout, second as ShareAnimState, 19)).start()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoShareAssem@b354.setShareAnimate\$1")
    }

    /**
     * Index 19 is the second stage. It scales the layout from 1.08 to ShareAnimState.scale over
     * another 150 ms, then hands the assem and the state to ARunnableS77S0200000_11 with index 83.
     */
    private fun runShareAnimate() {
        TraceSection.beginSection("VideoShareAssem@b354.setShareAnimate\$1\$1")
        try {
            (first as ConstraintLayout).animate().scaleX((second as ShareAnimState).scale).scaleY((second as ShareAnimState).scale).setDuration(150L).withEndAction(ARunnableS77S0200000_11(third as VideoShareAssem, second as ShareAnimState, 83)).start()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoShareAssem@b354.setShareAnimate\$1\$1")
    }

    /**
     * Index 18 binds the drawable resource to the image view first and only then starts the
     * animation. The container grows to 1.16 over 150 ms, and ARunnableS77S0200000_11 with index
     * 80 is its end action.
     */
    private fun runStayHomeGuide() {
        TraceSection.beginSection("VideoShareAssem@b354.showStayHomeGuideAnimation\$1")
        try {
            AvatarBinder.bindResource(first as RemoteImageView, R.drawable.bcs)
            (second as ConstraintLayout).animate().scaleX(1.16f).scaleY(1.16f).setDuration(150L).withEndAction(ARunnableS77S0200000_11(second as ConstraintLayout, third as VideoShareAssem, 80)).start()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoShareAssem@b354.showStayHomeGuideAnimation\$1")
    }

    /**
     * Index 17 is the timeout path. The BooleanRef in first is shared with the image-load path,
     * and setting it to true here stops the other path from also starting the transition.
     */
    private fun runExploreTimeout() {
        TraceSection.beginSection("PostModeAnimationComponent@7126.startTransitionAfterImageLoad\$exploreTimeoutRunnable\$1")
        try {
            val handled = first as BooleanRef
            // only the first of timeout and image load starts the transition
            if (!handled.element) {
                handled.element = true
                val animator = second as FullPageEnterAnimator
                // Records on the animator that the timeout path is the one that ran.
                animator.exploreTimedOut = true
                // The observer is read from the ObjectRef at run time, so it must have been stored
                // there before this runs. Removing it stops the image-loaded LiveData from calling
                // back once the timeout has already handled the transition.
                animator.host.viewModel.imageLoadedLiveData.removeObserver((third as ObjectRef<*>).element as Observer<Any>)
                val postModeDetailRootFragment = animator.host.getFragment() as? PostModeDetailRootFragment
                // The cast with as? yields null when the host fragment is absent or is not a
                // PostModeDetailRootFragment, so the enter action may receive a null fragment.
                val enterAction = AwS405S0200000_11(postModeDetailRootFragment, animator, 72)
                animator.host.getFragment()?.view
                enterAction.invoke()
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("PostModeAnimationComponent@7126.startTransitionAfterImageLoad\$exploreTimeoutRunnable\$1")
    }

    /**
     * Index 16 shows the collection-manage toast only when all of these hold: the root ability
     * exists and is user-visible, the panel is active, second is not a FavoriteGuard, no toast has
     * been shown yet, the view exists and is selected, and a host activity was passed.
     */
    private fun runCollectionToast() {
        TraceSection.beginSection("VideoFavoriteAssem@4c1e.showTooltipAnimation\$1\$1\$2\$onDismiss\$2")
        try {
            val rootAbility = (first as VideoFavoriteAssem).rootAbility.value as IRootAbility?
            if (rootAbility != null && rootAbility.userVisibleHint && Panel.isActive(first as VideoFavoriteAssem) && ((second as ActionContext6?) !is FavoriteGuard)) {
                val assem = first as VideoFavoriteAssem
                if (!assem.toastShown) {
                    val view = assem.getContentView().findViewById<View>(R.id.h_d)
                    if (view != null && view.isSelected) {
                        val host = third as HostActivity?
                        if (host != null) {
                            assem.logger().info("VideoFavoriteAssem showCollectionManageToast aid: ${(assem.itemState?.item as VideoItemParams).aweme.aid} eventType: ${(assem.itemState?.item as VideoItemParams).mEventType}")
                            val service = ServiceManager.get().getService(IFavoriteService::class.java) as IFavoriteService
                            val aid = (assem.itemState?.item as VideoItemParams).aweme.aid
                            val eventType = (assem.itemState?.item as VideoItemParams).mEventType
                            val localServiceInfo = (assem.itemState?.item as VideoItemParams).aweme.localServiceInfo
                            // A null localServiceInfo passes null for the first flag. A null aid
                            // or event type becomes an empty string.
                            service.showCollectionManageToast(host, localServiceInfo?.isLSContent, aid ?: "", eventType ?: "")
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoFavoriteAssem@4c1e.showTooltipAnimation\$1\$1\$2\$onDismiss\$2")
    }

    /**
     * Index 15 sets the like-effect drawable on the digg button.
     */
    private fun runLikeEffect() {
        TraceSection.beginSection("VideoDiggAssem@a0f1.processLikeEffect\$1\$1")
        try {
            try {
                (first as DiggButtonView).setImageDrawable((second as VideoDiggAssem).likeEffectDrawable)
            } catch (th: Throwable) {
                // A failure in setImageDrawable is caught here and logged with the aid from third,
                // so it never reaches ExceptionFilter and the branch still ends normally.
                CommentLogger.logError("VideoDiggAssem", "Invalid like effect drawable for aid: ${(third as VideoItemParams).aweme.aid}")
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoDiggAssem@a0f1.processLikeEffect\$1\$1")
    }

    /**
     * Index 14 passes the slots in the order second, third, first. The first ViewGroup goes last
     * to startAnim.
     */
    private fun runAdTagAnim() {
        TraceSection.beginSection("AdTagAnim@dc50.startAnim\$1\$1")
        try {
            AdTagAnimator.startAnim(second as ViewGroup, third as View, first as ViewGroup)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("AdTagAnim@dc50.startAnim\$1\$1")
    }

    /**
     * Index 13 registers a pre-draw listener and then a global layout listener on the same view's
     * ViewTreeObserver. Index 12 does the same with different listener types.
     */
    private fun runTrackFirstScreen() {
        TraceSection.beginSection("IECPageTrackNode@a6c2.trackFirstScreen\$1\$1")
        try {
            ViewUtils5.addPreDrawListener((first as View).viewTreeObserver, second as FirstScreenListener)
            ViewUtils5.addGlobalLayoutListener((first as View).viewTreeObserver, third as FirstScreenCallback)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("IECPageTrackNode@a6c2.trackFirstScreen\$1\$1")
    }

    /**
     * Index 12 registers PreDrawListener5 before PageLayoutListener on the view tree observer of
     * the view in first.
     */
    private fun runTrackFullScreen() {
        TraceSection.beginSection("ECTrackNodeKt@a105.trackFullScreen\$1\$1")
        try {
            ViewUtils5.addPreDrawListener((first as View).viewTreeObserver, second as PreDrawListener5)
            ViewUtils5.addGlobalLayoutListener((first as View).viewTreeObserver, third as PageLayoutListener)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("ECTrackNodeKt@a105.trackFullScreen\$1\$1")
    }

    /**
     * Index 11 reports the funnel mob event for the Aweme through the FeedPriorityHost, off the
     * caller's stack.
     */
    private fun runReportFunnelMob() {
        TraceSection.beginSection("ComponentPriorityMaker@4add.doExecuteReportFunnelMobEvent\$4")
        try {
            (first as FeedPriorityHost).reportFunnelMob(second as Aweme, third as FcpFunnelMob)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("ComponentPriorityMaker@4add.doExecuteReportFunnelMobEvent\$4")
    }

    /**
     * Index 10 merges the trace values from the extra map with fixed fields from the funnel
     * context, reports one event and then removes the context's key from FunnelKeyRegistry. The
     * removal comes after reporting, so if an earlier step throws, the key stays registered.
     */
    private fun runSwipeFunnelEvent() {
        TraceSection.beginSection("RecordComponentFunnelTracker@c182.onSwipeFunnelEventAsync\$1")
        try {
            val context = first as FunnelContext
            val traceParams = FunnelTraceBuilder.build(context, second as Map<*, *>)
            val params = FunnelEventParams.create(context.info, traceParams)
            params.appendParam("group_id", context.info.awemeId)
            // Unlike appendParam, appendIntParam takes the value first and the key second.
            params.appendIntParam(context.info.awemeType, "aweme_type")
            params.appendParam("aweme_genres", context.info.awemeGenres)
            params.appendParam("request_id", context.info.requestId)
            params.appendParam("author_id", context.info.authorId)
            params.appendParam("music_id", context.info.musicId)
            params.appendParam("enter_from", context.info.enterFrom)
            params.appendParam("config_type", context.info.configType)
            val eventParams = params.params
            val eventConfig = FcpComponentEventSettings.config.value as FcpComponentEventConfig?
            // falls back to the default event when no config or name is set
            val eventName = eventConfig?.eventName ?: "record_component_funnel_v2"
            MobEventReporter.report(eventName, eventParams)
            FunnelKeyRegistry.INSTANCE.remove(context.info.genKey())
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("RecordComponentFunnelTracker@c182.onSwipeFunnelEventAsync\$1")
    }

    /**
     * Index 9 does nothing once the holder in first is released. Otherwise it launches a
     * coroutine, in a scope built from the action handler's context, that runs ParentSetAction
     * under the key action_key_on_parent_set.
     */
    private fun runLazyAbility() {
        TraceSection.beginSection("ScopePerformanceVMKt@2a47.lazyAbilityInternal\$1\$1")
        try {
            if (!Panel.isReleased(first as AssemContextHolder)) {
                // The object in first is used here as a ComponentHost4 and below as an
                // AssemContextHolder, so it must implement both.
                val actionHandler = (first as ComponentHost4).getActionHandler()
                // The ParentSetAction takes second as the parent holder argument first, then
                // first, then the LazyHolder from third.
                val parentSetAction = ParentSetAction(second as AssemContextHolder, first as AssemContextHolder, third as LazyHolder, null)
                CoroutineLauncher.launch(ScopeFactory.create(actionHandler.coroutineContext.value as CoroutineContext), null, null, ActionCoroutineBlock(parentSetAction, actionHandler, "action_key_on_parent_set", null), 3)
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("ScopePerformanceVMKt@2a47.lazyAbilityInternal\$1\$1")
    }

    /**
     * Index 8 enlarges the touch area of the view in first only at the bottom. The extra height
     * comes from the MetaInfoContainer's bottomHotAreaPadding, and the left, top and right amounts
     * are 0.
     */
    private fun runAdjustHotArea() {
        TraceSection.beginSection("MetaInfoContainer@d159.adjustHotArea\$\$inlined\$postOnUIThread\$1")
        try {
            TouchDelegateUtils.expandTouchArea(first as View, 0, 0, 0, (second as MetaInfoContainer).bottomHotAreaPadding(), third as ViewGroup, false, 192)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("MetaInfoContainer@d159.adjustHotArea\$\$inlined\$postOnUIThread\$1")
    }

    /**
     * Index 7 runs updateSlideComponentsRect inside the trace and filter wrapper.
     */
    private fun runUpdateSlideRect() {
        TraceSection.beginSection("FeedPhotoSlideAssem@4729.updateComponentsViewRect\$1\$1")
        try {
            updateSlideComponentsRect()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("FeedPhotoSlideAssem@4729.updateComponentsViewRect\$1\$1")
    }

    /**
     * Index 6 runs updatePhotoComponentsRect inside the trace and filter wrapper.
     */
    private fun runUpdatePhotoRect() {
        TraceSection.beginSection("FeedPhotoLayoutComponent@3920.updateComponentsViewRect\$1\$1")
        try {
            updatePhotoComponentsRect()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("FeedPhotoLayoutComponent@3920.updateComponentsViewRect\$1\$1")
    }

    /**
     * Index 5 is the only branch without a try/catch, so anything thrown here leaves run directly
     * and endSection is not reached.
     */
    private fun runShowAddedToFavoritePopup() {
        val fragment = first as BaseNewMusicTabFragment
        val itemHolder = second as MusicItemHolder
        val music = third as MusicModel
        TraceSection.beginSection("BaseNewMusicTabFragment@bf90.showAddedToFavoritePopup\$1L")
        // The tooltip needs a live activity, so nothing happens when the fragment is detached or
        // its activity is finishing.
        if (fragment.activity != null && !fragment.activity!!.isFinishing) {
            val popup = fragment.favoritePopup
            // A new popup is built only when none exists or the last one is no longer showing, so
            // repeated calls never stack popups.
            if (popup == null || !popup.isShowing) {
                val builder = TooltipBuilder2(fragment.activity!!)
                val anchor = itemHolder.tooltipAnchor
                val config = builder.config
                config.anchor = anchor
                config.gravity = TooltipGravity.TOP
                // The listener gets the fragment and the music model, and index 0 selects its
                // behaviour.
                builder.listener = AObjectS308S0200000_11(fragment, music, 0)
                builder.setText(R.string.cfj)
                builder.config.duration = 2000L
                val shownPopup = builder.build()
                // The popup is stored on the fragment before show is called, so the showing check
                // above sees it on the next call.
                fragment.favoritePopup = shownPopup
                shownPopup.show()
            }
        }
        TraceSection.endSection("BaseNewMusicTabFragment@bf90.showAddedToFavoritePopup\$1L")
    }

    /**
     * Index 4 binds the comment click action in third to the view in second on the
     * VideoCommentAssem in first.
     */
    private fun runConfigClickListener() {
        TraceSection.beginSection("VideoCommentAssem@5078.configClickListener\$3")
        try {
            (first as VideoCommentAssem).bindCommentClick(second as View, third as CommentClickAction)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("VideoCommentAssem@5078.configClickListener\$3")
    }

    /**
     * Indexes 3, 2 and 1 all preload the assembler with the lifecycle owner and wrap the function
     * in third. They differ only in the wrapper index they pass: 22, 21 or 20.
     */
    private fun runPreloadUiSlot() {
        TraceSection.beginSection("Assembler@49f9.reusedUiSlotAssemPreload\$1")
        try {
            (first as Assembler).preload(second as LifecycleOwner, AwS573S0100000_11(third as Function1<*, *>, 22))
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("Assembler@49f9.reusedUiSlotAssemPreload\$1")
    }

    /**
     * Index 2 passes wrapper index 21 to the same preload call.
     */
    private fun runPreloadUiContent() {
        TraceSection.beginSection("Assembler@49f9.reusedUiContentAssemPreload\$1")
        try {
            (first as Assembler).preload(second as LifecycleOwner, AwS573S0100000_11(third as Function1<*, *>, 21))
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("Assembler@49f9.reusedUiContentAssemPreload\$1")
    }

    /**
     * Index 1 passes wrapper index 20 to the same preload call.
     */
    private fun runPreloadLogic() {
        TraceSection.beginSection("Assembler@49f9.reusedLogicAssemPreload\$1")
        try {
            (first as Assembler).preload(second as LifecycleOwner, AwS573S0100000_11(third as Function1<*, *>, 20))
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("Assembler@49f9.reusedLogicAssemPreload\$1")
    }

    /**
     * Index 0 runs the ViewTask on the executor. The argument is read from the ObjectRef when this
     * runs, not when it was posted, so the latest stored value is used.
     */
    private fun runExecuteTask() {
        TraceSection.beginSection("Assem\$UIThreadTaskExecutor@942b.execute\$1\$1")
        try {
            (first as TaskExecutor4).executeTask(second as ViewTask, (third as ObjectRef<*>).element)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceSection.endSection("Assem\$UIThreadTaskExecutor@942b.execute\$1\$1")
    }

    /**
     * Index 6 reads first as the layout component, second as an optional slide position and third
     * as the cell holder. It reports the image size, then the view rects, then completion, and
     * each report runs only if the checks before it pass.
     */
    private fun updatePhotoComponentsRect() {
        val component = first as FeedPhotoLayoutComponent
        // Returns before any lookup when the component's lifecycle is below CREATED.
        if (!component.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        val position = second as Int?
        val holder: PhotosViewHolderV3? = if (position == null) {
            // double-checked lookup of the cached holder ability
            var ability = component.photoHolderAbility
            if (ability == null) {
                // Locking on the component means concurrent callers resolve the ability only once.
                // A null result is stored as well, so a later call tries the lookup again.
                synchronized(component) {
                    ability = component.photoHolderAbility
                    if (ability == null) {
                        ability = component.findAbilityScope()?.getAbility(PhotoHolderAbility::class.java) as PhotoHolderAbility?
                        component.photoHolderAbility = ability
                    }
                }
            }
            ability?.currentPhotoHolder()
        } else {
            (component.photoSlidesAbility.value as IPhotoSlidesAbility?)?.photoHolderAt(position)
        }
        // Any holder that is not a SmartImagePhotoViewHolderV2 becomes null here, which makes
        // imageShown false and ends the method at the check below.
        val photoHolder = holder as? SmartImagePhotoViewHolderV2
        val imageShown = photoHolder != null && (photoHolder.hasLoadedImage() || photoHolder.hasShownImage())
        // When there is no matching holder, the origin sizes default to 0.
        val originWidth = photoHolder?.originWidth ?: 0
        val originHeight = photoHolder?.originHeight ?: 0
        val cellHolder = third as FeedCellHolder
        // Nothing is reported for an inactive cell or for an image that has neither loaded nor
        // been shown.
        if (!cellHolder.isActive || !imageShown) {
            return
        }
        if (component.skipRectUpdate) {
            return
        }
        val rectReporter = component.rectReporter.value as PhotoRectReporter
        // The provider may replace the layout info, keyed by aid. A null result keeps the
        // component's own info.
        var layoutInfo = component.contentLayoutInfo()
        val slidesAbility = component.photoSlidesAbility.value as IPhotoSlidesAbility?
        if (slidesAbility != null) {
            val layoutProvider = slidesAbility.layoutInfoProvider()
            if (layoutProvider != null) {
                val adjusted = layoutProvider.adjustLayoutInfo((component.itemState?.item as VideoItemParams).aweme.aid, layoutInfo, null, null)
                if (adjusted != null) {
                    layoutInfo = adjusted
                }
            }
        }
        val aid = (component.itemState?.item as VideoItemParams).aweme.aid
        // The actual image bounds are read into a fresh RectF, and the width is truncated to an
        // Int, so 719.6 becomes 719. The height is read the same way below.
        val imageWidth = if (photoHolder != null) {
            val bounds = RectF()
            photoHolder.imageView.hierarchy.getActualImageBounds(bounds)
            bounds.width().toInt()
        } else {
            0
        }
        val imageHeight = if (photoHolder != null) {
            val bounds = RectF()
            photoHolder.imageView.hierarchy.getActualImageBounds(bounds)
            bounds.height().toInt()
        } else {
            0
        }
        // The image size is reported before the view rects and the finish call, so the reporter
        // sees them in that order.
        rectReporter.reportImageSize(aid, cellHolder.position, imageWidth, imageHeight, originWidth, originHeight)
        val rectAid = (component.itemState?.item as VideoItemParams).aweme.aid
        val infoAreaAbility = component.interactAreaAbility.value as InteractInfoAreaAttachAbility?
        val infoAreaRect = infoAreaAbility?.infoAreaRect()
        var containerRect: Rect? = null
        var photoRect: Rect? = null
        if (photoHolder != null) {
            try {
                containerRect = ViewRectHelper.rectOf(photoHolder.photoContainer)
            } catch (e: Exception) {
                // rect stays null when it can't be measured
            }
            try {
                photoRect = ViewRectHelper.rectOf(photoHolder.photoView)
            } catch (e: Exception) {
                // rect stays null when it can't be measured
            }
        }
        // When no description ability is attached, the description height is 0. A missing interact
        // area passes a null rect.
        val descInfo = component.descAbility.value as InteractInfoDescAbility?
        val descHeight = descInfo?.descHeight() ?: 0
        val interactArea = component.interactAreaAbility.value as InteractAreaAttachAbility?
        rectReporter.reportViewRects(rectAid, infoAreaRect, containerRect, photoRect, descHeight, interactArea?.interactAreaRect(), layoutInfo.textHeight, layoutInfo.belowTextHeight)
        val finishAid = (component.itemState?.item as VideoItemParams).aweme.aid
        // Completion is reported last, for the cell position and aid, after both earlier reports.
        rectReporter.reportFinished(cellHolder.position, finishAid)
    }

    /**
     * Index 7 reads first as an optional position, second as the slide assem and third as the cell
     * holder. Its slot order differs from index 6, and it has no lifecycle check.
     */
    private fun updateSlideComponentsRect() {
        val position = first as Int?
        val assem = second as FeedPhotoSlideAssem
        val holder: PhotosViewHolderV3? = if (position == null) {
            // Without a position, the assem's current holder is used. Otherwise the holder comes
            // from its adapter, and a null adapter yields no holder.
            assem.currentPhotoHolder()
        } else {
            assem.photoAdapter?.holderAt(position)
        }
        val photoHolder = holder as? SmartImagePhotoViewHolderV2
        val imageShown = photoHolder != null && (photoHolder.hasLoadedImage() || photoHolder.hasShownImage())
        val originWidth = photoHolder?.originWidth ?: 0
        val originHeight = photoHolder?.originHeight ?: 0
        val cellHolder = third as FeedCellHolder
        // As in index 6, an inactive cell, or a missing or unshown image, ends the method before
        // anything is reported.
        if (!cellHolder.isActive || !imageShown) {
            return
        }
        if (assem.skipRectUpdate) {
            return
        }
        val rectReporter = assem.rectReporter.value as PhotoRectReporter
        // The aid for the image-size report comes from ItemParamsResolver, while the later reports
        // read it from itemState.
        val aid = (ItemParamsResolver.itemParams(assem) as VideoItemParams).aweme.aid
        // Both dimensions are read from the actual image bounds and truncated to Int, as in the
        // photo layout path.
        val imageWidth = if (photoHolder != null) {
            val bounds = RectF()
            photoHolder.imageView.hierarchy.getActualImageBounds(bounds)
            bounds.width().toInt()
        } else {
            0
        }
        val imageHeight = if (photoHolder != null) {
            val bounds = RectF()
            photoHolder.imageView.hierarchy.getActualImageBounds(bounds)
            bounds.height().toInt()
        } else {
            0
        }
        rectReporter.reportImageSize(aid, cellHolder.position, imageWidth, imageHeight, originWidth, originHeight)
        val rectAid = (assem.itemState?.item as VideoItemParams).aweme.aid
        val infoAreaAbility = assem.interactAreaAbility.value as InteractInfoAreaAttachAbility?
        val infoAreaRect = infoAreaAbility?.infoAreaRect()
        var containerRect: Rect? = null
        var photoRect: Rect? = null
        if (photoHolder != null) {
            try {
                containerRect = ViewRectHelper.rectOf(photoHolder.photoContainer)
            } catch (e: Exception) {
                // rect stays null when it can't be measured
            }
            try {
                photoRect = ViewRectHelper.rectOf(photoHolder.photoView)
            } catch (e: Exception) {
                // rect stays null when it can't be measured
            }
        }
        val descInfo = assem.descAbility.value as InteractInfoDescAbility?
        val descHeight = descInfo?.descHeight() ?: 0
        val interactArea = assem.interactAreaAbility.value as InteractAreaAttachAbility?
        val interactAreaRect = interactArea?.interactAreaRect()
        // Unlike index 6, no layout provider adjusts these values. A null contentLayoutInfo gives
        // 0 for both text heights.
        val textHeight = assem.contentLayoutInfo()?.textHeight ?: 0
        val belowTextHeight = assem.contentLayoutInfo()?.belowTextHeight ?: 0
        rectReporter.reportViewRects(rectAid, infoAreaRect, containerRect, photoRect, descHeight, interactAreaRect, textHeight, belowTextHeight)
        val finishAid = (assem.itemState?.item as VideoItemParams).aweme.aid
        // The finish report comes last here too, after the size and rect reports.
        rectReporter.reportFinished(cellHolder.position, finishAid)
    }

}
