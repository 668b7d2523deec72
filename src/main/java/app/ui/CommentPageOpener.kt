/*
 * Opens, refreshes and locates one comment page fragment stored under the tag
 * default_comment_page. It lives either in the activity's fragment manager or, in single-activity
 * mode, in the child manager of the enclosing BubbleFragment. openCommentPage picks that manager
 * and then reuses the cached page, hands back a pre-bound one, or builds a new one and attaches it
 * in the view with id e1k; on the new-page path it may pre-inflate layouts and prefetch comment
 * data. refreshCommentPage and findDefaultCommentPage repeat the manager choice to reach the page
 * later, and findCommentActivity unwraps contexts to find the host activity. Shared state lives in
 * CommentEventReporter.lastEnterMethod, CommentPerfMonitorUtil.pageStats and the
 * CommentPrefetchFakeView lists and host sets, which openCommentPage reads and changes.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.comment.commentlist.util.CommentPageLoadTimer
import com.ss.android.ugc.aweme.comment.experiment.PersonalizedEmojiExperiment
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.commentv2.headeranchor.CommentHeaderAnchorAssem
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.CommentCommonTopBarAssem
import com.ss.android.ugc.aweme.commentv2.uitls.CommentPreloadV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.getChildFragmentManagerOf
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.getSafSceneHost
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS551S0100000_24

/**
 * Finds, refreshes and opens the default comment page container fragment.
 */
object CommentPageOpener {

    /**
     * 寻找和启动评论详情页
     * @param aweme 视频
     * @param enterParams 进评论详情页入口
     */
    @JvmStatic
    fun openCommentPage(
        host: HostActivity,
        fragment: Fragment?,
        aweme: Aweme?,
        enterParams: CommentPageParams?
    ): ICommentPublishListener? {

        // The enter/exit pair stays balanced: every return below first calls MethodIDManager.exit
        // when trace is true, so any new early return must do the same.
        val trace = MethodIDManager.enter(71892)
        // Stays null unless a branch below picks a page. It is still null when a page is already
        // showing, when the new page is not attached, or when pre-binding finds no cached
        // fragment, and the method then returns null.
        var container: ICommentPageContainer? = null

        // Missing entry parameters or a missing video stop the call before any fragment work. Each
        // case reports its own event, and only the second can add the event type, since
        // enterParams is known non-null there.
        if (enterParams == null) {
            EventReporter.report(0, "null_pagePran_in_scp", null)
            if (trace) MethodIDManager.exit()
            return null
        }
        if (aweme == null) {
            EventReporter.report(0, "null_aweme_in_scp", enterParams.eventType)
            if (trace) MethodIDManager.exit()
            return null
        }

        // Manager choice: without single-activity mode the BubbleFragment is dropped and the
        // activity's manager is used. With it, the BubbleFragment's custom child manager is
        // preferred, falling back to the activity's manager when there is none or no
        // BubbleFragment was found. A null hostFragment also sends the view lookups below to the
        // activity.
        var hostFragment: Fragment? = findSafHostFragment(fragment) as Fragment?
        val fm: FragmentManager
        if (!CommentV2FcSwitches.shouldUseSingleAct(hostFragment as? BubbleFragment, false, false)) {
            hostFragment = null
            fm = host.supportFragmentManager
        } else if (hostFragment != null) {
            fm = CommentV2FcSwitches.getExperimentCustomChildFm(hostFragment) ?: host.supportFragmentManager
        } else {
            fm = host.supportFragmentManager
        }

        /**
         * 获取缓存的评论页
         */
        val cachedPage = fm.findFragmentByTag("default_comment_page")
        // Only a DefaultCommentPageContainerFragment under the shared tag counts as a cached page;
        // any other fragment under that tag is treated as absent.
        var pageFragment: Fragment? = if (cachedPage is DefaultCommentPageContainerFragment) cachedPage else null

        /**
         * 获取评论页需要挂载的容器
         */
        val panelRootView: View? = if (hostFragment != null) {
            // The e1k view is the mount point for the page; when it is missing, the new-page path
            // creates it further down.
            hostFragment.view?.findViewById<View>(R.id.e1k)
        } else {
            host.findViewById<View>(R.id.e1k)
        }

        // Decided from the mount point as found here, before any container view is created below;
        // it later controls whether a new fragment is attached and returned.
        val attachCommentPage = DeviceConfigHelper.checker.canAttach(panelRootView)
        val preCreate = enterParams.isPreCreate
        val preBind = enterParams.isPreBind

        // If the default page is already on screen, every branch is skipped and the method returns
        // null without touching the page or the stored enter method.
        val showingPage = findDefaultCommentPage(host)
        if (showingPage == null || !showingPage.isShowing) {
            val enterMethod = enterParams.enterMethod
            val specialEnterMethods = CommentEventReporter.specialEnterMethods
            val fragmentReCreate: Boolean
            // Recreation happens only when the entry switches between a special and a non-special
            // enter method. If the new and the last method are both in specialEnterMethods, or
            // both outside it, nothing is recreated. Otherwise their membership differs, so the
            // two values cannot be equal and fragmentReCreate is true; for example, the last
            // method is outside the set and the new one is inside it.
            if (enterMethod in specialEnterMethods
                && CommentEventReporter.lastEnterMethod in specialEnterMethods
                || enterMethod !in specialEnterMethods
                && CommentEventReporter.lastEnterMethod !in specialEnterMethods
            ) {
                // lastEnterMethod is updated on both branches, so the next call compares against
                // this entry.
                CommentEventReporter.lastEnterMethod = enterMethod
                fragmentReCreate = false
            } else {
                fragmentReCreate = CommentEventReporter.lastEnterMethod != enterMethod
                CommentEventReporter.lastEnterMethod = enterMethod
            }

            // Reuse path: it needs a cached fragment, an existing mount view and no switch of
            // enter-method kind.
            if (pageFragment != null && panelRootView != null && !fragmentReCreate) {
                // A pre-create request on an existing page creates nothing; it reports the case
                // and returns the cached page as it is.
                if (preCreate) {
                    EventReporter.report(0, "pre_create_after_created", enterParams.eventType)
                    container = pageFragment as ICommentPageContainer
                } else {
                    // When the lazy setting is positive, the page's context source is updated with
                    // the new parameters and video, and onCommentPageHidden runs before binding.
                    // With a value of zero or less it runs after binding instead, so each
                    // non-pre-create reuse calls it once.
                    if ((CommentCustomSwitchSettings.lazyValue.value as Number).toInt() > 0) {
                        val page = pageFragment as BaseCommentPageContainerFragment
                        page.updateContextSource(page.currentContextSource(), enterParams, aweme)
                        // Read again after the update, so the force-refresh flag reflects the new
                        // parameters.
                        val source = (pageFragment as BaseCommentPageContainerFragment).currentContextSource()
                        if (source != null && BoolUtils.isTrue(source.commentForceRefresh)) {
                            // On a forced refresh, only the header anchor and the common top bar
                            // among the reused-page protocols are rebound to the new video; other
                            // implementations are left alone.
                            val protocols = AssemProtocols.findAll(
                                AssemScopes.of(pageFragment as Fragment, null),
                                ICommentPageReusedProtocol::class.java
                            )
                            if (protocols != null) {
                                for (protocol in protocols) {
                                    if (protocol is CommentHeaderAnchorAssem || protocol is CommentCommonTopBarAssem) {
                                        protocol.bindAweme(aweme)
                                    }
                                }
                            }
                            if (CommentCustomSwitchSettings.isEnabled()) {
                                val ability = AssemAbilities.find(
                                    AssemScopes.of(pageFragment as Fragment, null),
                                    ICommentListAssemAbility::class.java,
                                    null
                                )
                                // Resets the comment list offset to zero while the custom switch
                                // is on; nothing happens if no list ability is registered in the
                                // page scope.
                                ability?.applyOffset(0.0f)
                            }
                        }
                        (pageFragment as BaseCommentPageContainerFragment).onCommentPageHidden()
                    }

                    // True only when the pre-create flag is on and the page's current context
                    // source says it was pre-created; a null source or model counts as false.
                    val preCreated = CommentPreCreateFlag.isEnabled()
                            && (pageFragment as BaseCommentPageContainerFragment).currentContextSource()
                        ?.commonModel?.isPreCreate == true

                    // The load timer starts with the pre-create outcome, and a missing event type
                    // is logged as unknown_log_value.
                    CommentPageLoadTimer.start(
                        preCreated,
                        enterParams.eventType ?: "unknown_log_value",
                        CommentPageLoadInfo(enterParams, aweme)
                    )
                    // Pre-created pages go through onPageOpen. Otherwise the shared pageStats are
                    // reset by hand and stamped with the current time, the entry source (empty
                    // when null) and both hit flags set to false.
                    if (preCreated) {
                        CommentPerfMonitorUtil.onPageOpen(enterParams.enterFrom ?: "", true)
                    } else {
                        val enterFrom = enterParams.enterFrom ?: ""
                        val currentTimeMillis = System.currentTimeMillis()
                        val pageStats = CommentPerfMonitorUtil.pageStats
                        pageStats.reset()
                        pageStats.startTime = currentTimeMillis
                        pageStats.enterFrom = enterFrom
                        pageStats.isPreCreateHit = false
                        pageStats.isReuseHit = false
                    }

                    // With the custom switch on, binding is posted to the page view and is skipped
                    // entirely if the view does not exist yet. Otherwise binding runs at once,
                    // with true as the last argument only when the lazy setting is zero or less.
                    if (CommentCustomSwitchSettings.isEnabled()) {
                        val pageView = (pageFragment as Fragment).view
                        if (pageView != null) {
                            HandlerHook.viewPost(pageView, Runnable {
                                (pageFragment as BaseCommentPageContainerFragment).bindPage(aweme, enterParams, false)
                            })
                        }
                    } else if ((CommentCustomSwitchSettings.lazyValue.value as Number).toInt() > 0) {
                        (pageFragment as BaseCommentPageContainerFragment).bindPage(aweme, enterParams, false)
                    } else {
                        (pageFragment as BaseCommentPageContainerFragment).bindPage(aweme, enterParams, true)
                    }
                    if ((CommentCustomSwitchSettings.lazyValue.value as Number).toInt() <= 0) {
                        (pageFragment as BaseCommentPageContainerFragment).onCommentPageHidden()
                    }
                    // A pre-bind on a reused page marks the shared stats as pre-bound and sets
                    // startTime to -1, replacing any start time set above.
                    if (preBind) {
                        val pageStats = CommentPerfMonitorUtil.pageStats
                        pageStats.isPreBind = true
                        pageStats.startTime = -1L
                    }
                    // The reused page becomes the result only if it also implements
                    // ICommentPublishListener.
                    container = pageFragment as ICommentPageContainer
                }
            } else if (preBind) {
                // 预绑定
                container = pageFragment as ICommentPageContainer?
            } else {
                // New-page path, taken when no page can be reused and this is not a pre-bind.
                // Pre-create calls leave the reaction manager's reuse mark alone.
                if (!preCreate) {
                    CommentReactionManager.markPageReused(false)
                }

                /**
                 * 预取布局
                 */
                if (!CommentPrefetchFlag.isEnabled()) {
                    // Layout pre-inflation needs the prefetch flag off and bit 1 of the sample
                    // rate set. With bit 1 clear, a prefetch task is queued with 8 instead of 11
                    // and nothing is inflated.
                    if ((IBitrateController.getSampleRate() and 1) == 1) {
                        val pageLayouts = CommentPrefetchFakeView.pageLayouts
                        // The lists are filled only if at least one of the three is empty, and the
                        // adds append, so a list that already holds entries gets more. With bit 2
                        // set the short set is used: 2 page, 15 item and 2 panel layouts.
                        // Otherwise 9 page layouts (16 with the emoji entries), 14 item and 5
                        // panel layouts are queued.
                        if (pageLayouts.isEmpty()
                            || CommentPrefetchFakeView.itemLayouts.isEmpty()
                            || CommentPrefetchFakeView.panelLayouts.isEmpty()
                        ) {
                            val itemLayouts = CommentPrefetchFakeView.itemLayouts
                            val panelLayouts = CommentPrefetchFakeView.panelLayouts
                            val itemLayout = CommentPrefetchFakeView.commentItemLayout
                            if ((IBitrateController.getSampleRate() and 2) == 2) {
                                pageLayouts.add(R.layout.z_)
                                pageLayouts.add(R.layout.a0i)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(CommentPrefetchFakeView.footerItemLayout)
                                panelLayouts.add(R.layout.a0l)
                                panelLayouts.add(R.layout.a1k)
                                itemLayouts.add(R.layout.a05)
                                itemLayouts.add(R.layout.a05)
                            } else {
                                pageLayouts.add(R.layout.z_)
                                pageLayouts.add(R.layout.yt)
                                pageLayouts.add(R.layout.ys)
                                pageLayouts.add(R.layout.z9)
                                pageLayouts.add(R.layout.a0i)
                                pageLayouts.add(R.layout.zv)
                                pageLayouts.add(R.layout.zw)
                                pageLayouts.add(R.layout.c5i)
                                pageLayouts.add(R.layout.a0g)
                                // The same emoji layout id is queued seven times, but only when
                                // the personalized emoji experiment is off and the author is not
                                // excluded from reverse emoji.
                                if (!PersonalizedEmojiExperiment.isEnabled()
                                    && !ReverseExposedEmojiUtils.isExcludedFromReverseEmoji(aweme.author)
                                ) {
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                    pageLayouts.add(R.layout.c5_)
                                }
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                itemLayouts.add(itemLayout)
                                itemLayouts.add(R.layout.a06)
                                val footerItemLayout = CommentPrefetchFakeView.footerItemLayout
                                itemLayouts.add(footerItemLayout)
                                itemLayouts.add(footerItemLayout)
                                panelLayouts.add(R.layout.a0j)
                                panelLayouts.add(R.layout.a0l)
                                panelLayouts.add(R.layout.zx)
                                panelLayouts.add(R.layout.a0m)
                                panelLayouts.add(R.layout.a1k)
                            }
                        }
                        // Inflation needs the current activity to be a HostActivity. Its hashCode
                        // keys the inflated-host sets, so each hash code pre-inflates page layouts
                        // at most once and panel layouts at most once, however many calls are
                        // made.
                        if (!IBitrateController.isEnabled()) {
                            val activity = BaseActivity.getCurrentActivity()
                            if (activity is HostActivity) {
                                val hashCode = activity.hashCode()
                                StringBuilderPool.release(
                                    StringBuilderPool.acquire().append("context ").append(activity)
                                )
                                // With reuseInflateContext on, one inflate context made here
                                // serves every pre-inflation below; otherwise each pre-inflation
                                // creates its own.
                                val context = if (ContextPrefetchConfig.reuseInflateContext) {
                                    InflateContexts.create(activity)
                                } else {
                                    null
                                }
                                /**
                                 * 仙人掌，从context预热布局
                                 */
                                if ((IBitrateController.getSampleRate() and 0x10) == 16) {
                                    // With bit 0x10 set, page and panel layouts are pre-inflated
                                    // under two different group names; the other branch uses the
                                    // first group name for both.
                                    val inflatedPageHosts = CommentPrefetchFakeView.inflatedPageHosts
                                    if (!inflatedPageHosts.contains(hashCode)) {
                                        Cactus.preInflate(
                                            context ?: InflateContexts.create(activity),
                                            "comment_refactor_group_1234567",
                                            pageLayouts
                                        )
                                        inflatedPageHosts.add(hashCode)
                                    }
                                    val inflatedPanelHosts = CommentPrefetchFakeView.inflatedPanelHosts
                                    if (!inflatedPanelHosts.contains(hashCode)) {
                                        Cactus.preInflate(
                                            context ?: InflateContexts.create(activity),
                                            "comment_refactor_group_1234568",
                                            CommentPrefetchFakeView.panelLayouts
                                        )
                                        inflatedPanelHosts.add(hashCode)
                                    }
                                } else {
                                    val inflatedPageHosts = CommentPrefetchFakeView.inflatedPageHosts
                                    if (!inflatedPageHosts.contains(hashCode)) {
                                        Cactus.preInflate(
                                            context ?: InflateContexts.create(activity),
                                            "comment_refactor_group_1234567",
                                            pageLayouts
                                        )
                                        inflatedPageHosts.add(hashCode)
                                    }
                                    // Without bit 0x10, panel layouts are pre-inflated only when
                                    // bit 4 is clear or the video has statistics showing zero
                                    // comments. A video with comments, or with null statistics,
                                    // skips the panel when bit 4 is set.
                                    val statistics = aweme.statistics
                                    if (statistics != null && statistics.commentCount == 0L
                                        || (IBitrateController.getSampleRate() and 4) != 4
                                    ) {
                                        val inflatedPanelHosts = CommentPrefetchFakeView.inflatedPanelHosts
                                        if (!inflatedPanelHosts.contains(hashCode)) {
                                            Cactus.preInflate(
                                                context ?: InflateContexts.create(activity),
                                                "comment_refactor_group_1234567",
                                                CommentPrefetchFakeView.panelLayouts
                                            )
                                            inflatedPanelHosts.add(hashCode)
                                        }
                                    }
                                }
                            }
                        }
                        // The prefetch task goes to the PREFETCH thread type after the inflation
                        // step, whether or not any inflation ran.
                        TaskRunner.execute(TaskThreadType.PREFETCH, AwS551S0100000_24(aweme, 11))
                    } else {
                        TaskRunner.execute(TaskThreadType.PREFETCH, AwS551S0100000_24(aweme, 8))
                    }
                }

                // Non-pre-create opens start the load timer with true as its first argument and
                // call onPageOpen with false; a null enterFrom is passed through unchanged.
                if (!preCreate) {
                    CommentPageLoadTimer.start(
                        true,
                        enterParams.eventType ?: "unknown_log_value",
                        CommentPageLoadInfo(enterParams, aweme)
                    )
                    CommentPerfMonitorUtil.onPageOpen(enterParams.enterFrom, false)
                }

                // A cached page that reaches this path, because of recreation or a missing mount
                // view, goes through its own transaction before the replacement is built.
                if (pageFragment != null) {
                    val transaction = fm.beginTransaction()
                    transaction.LJIIZILJ(pageFragment as Fragment)
                    transaction.LJIIJ()
                }

                // If no mount view exists, a match-parent FrameLayout with id e1k is added to the
                // container view, looked up first in the host fragment's view and then in the
                // activity. When neither holds the container id, the method returns null without
                // creating a fragment.
                if (panelRootView == null) {

                    /**
                     * 获取评论页容器
                     */
                    val rootView = FrameLayout(host)
                    rootView.id = R.id.e1k
                    val group: ViewGroup = hostFragment?.view?.findViewById<ViewGroup>(
                        ActivityScreenIdSupport.getContainerId(host)
                    ) ?: host.findViewById<ViewGroup>(ActivityScreenIdSupport.getContainerId(host))
                    ?: run {
                        if (trace) MethodIDManager.exit()
                        return null
                    }
                    group.addView(rootView, ViewGroup.LayoutParams(-1, -1))
                }

                /**
                 * 开始创建容器
                 */
                pageFragment = DefaultCommentPageContainerFragment()
                // The entry parameters reach the new fragment through its arguments under
                // video_params_args. The video is filled in only when the caller left it unset,
                // and the recreate decision is stored with them. enterParams itself is changed, so
                // the caller's object sees these values.
                val bundle = Bundle()
                if (enterParams.aweme == null) {
                    enterParams.aweme = aweme
                }
                enterParams.isFragmentReCreate = fragmentReCreate
                BundleUtils.putParams(bundle, "video_params_args", enterParams)
                (pageFragment as Fragment).arguments = bundle

                // Attaching puts the fragment into the e1k view under the shared tag that later
                // lookups and refreshCommentPage search for. When attaching is not allowed, the
                // fragment is built but never added, and the method returns null.
                if (attachCommentPage) {
                    val transaction = fm.beginTransaction()
                    transaction.LIZJ(R.id.e1k, pageFragment as Fragment, "default_comment_page")
                    transaction.LJIIJ()
                }

                // Comment data is prefetched here only when bit 1 of the feature flags is set, the
                // plugin manager is enabled and this is not a pre-create.
                if ((CommentFeatureFlags.getFlags() and 1) == 1) {
                    if (PluginManager.isEnabled() && !preCreate) {
                        prefetchCommentList(enterParams, aweme)
                    }
                }

                container = if (attachCommentPage) {
                    pageFragment as ICommentPageContainer
                } else {
                    null
                }
            }
        }

        // A null container, or one that does not implement ICommentPublishListener, yields null.
        val result = container as? ICommentPublishListener
        if (trace) MethodIDManager.exit()
        return result
    }

    /**
     * 刷新评论浮层
     */
    @JvmStatic
    fun refreshCommentPage(
        packagingHost: HostActivity,
        mFragment: Fragment?,
        aweme: Aweme,
        isVideoChanged: Boolean
    ): Boolean {
        // Picks the manager as follows: the BubbleFragment's child manager in single-activity mode
        // when one is found, else the activity's manager. No custom child manager is consulted
        // here.
        val safHost = findSafHostFragment(mFragment)
        var activityHost: Fragment? = null
        var childFm: FragmentManager? = null
        if (CommentV2FcSwitches.shouldUseSingleAct(safHost, false, false)) {
            activityHost = findSafHostFragment(mFragment) as Fragment?
            if (activityHost != null) {
                childFm = getChildFragmentManagerOf(activityHost)
            }
        }
        val fm = childFm ?: packagingHost.supportFragmentManager

        val fragment = fm.findFragmentByTag("default_comment_page")
        val pageContainer = fragment as? DefaultCommentPageContainerFragment

        // The mount view is searched in the host fragment's view first and then in the activity.
        val parentView = activityHost?.view?.findViewById<View>(R.id.e1k)
            ?: packagingHost.findViewById<View>(R.id.e1k)

        // Returns true when there is no cached page or no mount view, meaning nothing was
        // refreshed.
        if (pageContainer != null && parentView != null) {
            // A missing comment service makes the refresh return false.
            val service = CommentServiceProvider.provide() ?: return false
            val commentListOpen = service.canShowComment(aweme)
            // The input is hidden only when comments cannot be shown and the comment entry is not
            // visible; isCmtSwt passes the negation of the video's own flag.
            val hideCommentInput = !service.canShowComment(aweme) && !service.isCommentEntryVisible(aweme)
            val isCmtSwt = !aweme.isCmtSwt
            // In refresh mode 2, a refresh for an unchanged video is declined with false. In any
            // other mode, or for a changed video, the result comes from refreshPage.
            if (!isVideoChanged && (CommentRefreshMode.lazyValue.value as Number).toInt() == 2) {
                return false
            }
            return pageContainer.refreshPage(aweme.aid, commentListOpen, hideCommentInput, isCmtSwt)
        }
        return true
    }

    /**
     * 查找评论activity
     */
    @JvmStatic
    fun findCommentActivity(context: Context?): HostActivity? {
        // A null context ends the search with null.
        if (context == null) {
            return null
        }

        // Each call asks ActivityHelper for a host activity and, failing that, recurses once into
        // baseContext while the context is a ContextWrapper. A non-wrapper context with no host
        // gives null.
        val host = ActivityHelper.findHostActivity(context)
        return host
            ?: if (context is ContextWrapper) {
                findCommentActivity(context.baseContext)
            } else {
                null
            }
    }

    /**
     * 查找默认评论页fragment
     */
    @JvmStatic
    fun findDefaultCommentPage(context: Context?): DefaultCommentPageContainerFragment? {
        // Without a host activity there is nothing to search.
        val activity = findCommentActivity(context) ?: return null
        // The host is the SAF host or, failing that, the SAF scene host. In single-activity mode
        // only its child manager is searched, and a missing host gives null rather than falling
        // back to the activity.
        val host = getSafHost(activity) ?: getSafSceneHost(activity)
        val child = if (CommentV2FcSwitches.shouldUseSingleAct(host, false, false)) {
            if (host != null) {
                getChildFragmentManagerOf(host as Fragment)?.findFragmentByTag("default_comment_page")
            } else {
                null
            }
        } else {
            activity.supportFragmentManager.findFragmentByTag("default_comment_page")
        }

        // Any other fragment type under the tag yields null.
        return child as? DefaultCommentPageContainerFragment
    }

    /**
     * 预热评论数据
     *
     * @param enterParams 进评论详情页入口
     * @param aweme 视频
     */
    @JvmStatic
    fun prefetchCommentList(
        enterParams: CommentPageParams?,
        aweme: Aweme?
    ) {
        // No entry parameters means no prefetch; a null video is still passed on to the preload.
        if (enterParams == null) {
            return
        }
        // Suggested words are sent only when the suggest-word switch is on and a video is present;
        // otherwise an empty string is sent.
        val listJson =
            if (CommentSuggestWordSwitch.isEnabled() && aweme != null) aweme.commentSuggestWordList else null
        val commentSuggestWords = listJson?.jsonStringToServer() ?: ""
        // The author-side first comment type is used only when the prefetch round has a level and
        // the first-comment check passes for this video, event type and inserted ids. Every other
        // case uses the default type.
        val commentSurpriseType = if (SwitchPrefetchRound.hasLevel()) {
            if (FirstCommentChecker.isFirstComment(aweme, enterParams.eventType, enterParams.insertCids)) {
                CommentSurpriseType.AUTHOR_SIDE_FIRST_COMMENT.value
            } else {
                CommentSurpriseType.DEFAULT.value
            }
        } else {
            CommentSurpriseType.DEFAULT.value
        }
        // The tenth argument is true when the shadow-mode setting is off. The eleventh needs the
        // parity gate enabled with bit 4 of its flags set. A missing event type again becomes
        // unknown_log_value.
        CommentPreloadV2.preload(
            null,
            aweme,
            enterParams.insertCids,
            enterParams.eventType ?: "unknown_log_value",
            commentSuggestWords,
            1000,
            300000,
            0,
            0,
            !ShadowModeSwitch.isSettingOn(),
            ParityGate.isEnabled() && (ParityGate.getFlags() and 4) == 4,
            commentSurpriseType,
            PreloadTriggerMethod.OTHER.value,
        )
    }

    /**
     * Walks up from [fragment] to the first [BubbleFragment] when the hosting activity uses SAF.
     */
    private fun findSafHostFragment(fragment: Fragment?): BubbleFragment? {
        // A null fragment returns null.
        if (fragment == null) {
            return null
        }
        val context = fragment.context
        val activity = if (context != null) getActivityFromContext(context) else null
        // With SafConfig enabled, any IBubbleBaseActivity qualifies; otherwise the activity must
        // also have enableSAF set. A fragment without a context never qualifies.
        val safActivity = if (SafConfig.isEnabled()) {
            activity is IBubbleBaseActivity
        } else {
            activity is IBubbleBaseActivity && activity.enableSAF
        }
        if (!safActivity) {
            return null
        }
        // Checks the fragment itself first and then each parent in turn. It returns null when no
        // BubbleFragment is on the chain, for example for a top-level fragment of another type.
        var current: Fragment? = fragment
        while (current != null) {
            if (current is BubbleFragment) {
                return current
            }
            current = current.parentFragment
        }
        return null
    }
}
