/*
 * Turns pager callbacks into play, stop and live-preview decisions for a feed player component.
 * Almost all of its state is kept on that component, not on this listener. Scroll callbacks record
 * the page offset and whether the pager position differs from the current index. onPageSelected
 * later reads these together with visibility, pause and skip-replay flags to decide whether to
 * stop the outgoing item and start the new one. While the user drags toward a live item, a live
 * preview starts early and livePending is set; the idle and select handlers clear it again.
 */
package app.ui

import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.service.IPhotosViewHolderType
import com.ss.android.ugc.feed.platform.panel.player.PlayerPanelComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * The listener keeps only the last scroll state. selectedIndex, pageOffset, playPending,
 * livePending, pageMismatch and firstScrolledCompleted all live on the component, so anything else
 * using that component sees the same values.
 */
class PlayerPageListener(
    val component: PlayerPanelComponent
) : FeedPageListener {
    /**
     * Starts at -1, which matches none of the ViewPager SCROLL_STATE constants, so onPageScrolled
     * skips its dragging branches until the first state change arrives.
     */
    var scrollState = -1

    override fun onPageScrollStateChanged(state: Int) {
        // Stored before the when so that onPageScrolled, which runs between state changes, can
        // tell dragging apart from settling.
        scrollState = state
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // pageMismatch comes from onPageScrolled. If the pager settles on a page that is
                // not the current index, livePending and the live-card cache are left untouched.
                if (!component.pageMismatch) {
                    component.livePending = false
                    val pageInfo = component.viewPagerAbility()?.pageInfo()
                    if (pageInfo != null) {
                        pageInfo.onScrollSettled()
                        // If the feed's event type is a target one and the settled page does not
                        // hold a live item, the cached live cards used for previews are reset.
                        if (EventTypeChecker.isTarget(component.panelContext.feedParam?.eventType) && !BaseListFragmentPanel.isLiveHolder(pageInfo)) {
                            LiveCardCache.getInstance().resetAll()
                        }
                    }
                }
            }
            ViewPager.SCROLL_STATE_SETTLING -> {
                component.viewHost?.onPageIdle()
            }
        }
        // Forwarded for every state, including idle and settling, after their own handling above.
        component.viewHost?.onPageScrollStateChanged(state)
    }

    /**
     * Whether the hosting page is paused or is not the current host.
     */
    fun isFragmentPaused(): Boolean {
        // A false value, whether cached or read from settings, skips the pause check and reports
        // not paused. A SettingsException is swallowed, so the fragment-based check below runs
        // instead.
        try {
            // The setting is read once and then cached on the component; null means it has not
            // been read yet.
            val pauseCheck = component.cachedPauseCheck
                ?: SettingsProvider.settings.enableOnPageSelectPauseCheck.also {
                    component.cachedPauseCheck = it
                }
            if (pauseCheck == false) {
                return false
            }
        } catch (unused: SettingsException) {
        }
        val fragment = FragmentUtils.getFragment(component)
        val safFragmentOf = fragment?.let { SafFragmentResolver.resolveForFragment(it) }?.host
        // If the host can report its own pause state, that answer decides.
        if (safFragmentOf is PausableView) {
            return safFragmentOf.isPaused()
        }
        // Otherwise the page counts as paused when the activity stack's current host is not this
        // host. A null resolved host therefore counts as paused whenever the stack has any current
        // host.
        return ActivityStack.currentHost()?.host != safFragmentOf
    }

    override fun onPageSelected(index: Int, isMultiInvoke: Boolean) {
        // Resets the offset tracked across scroll callbacks for the newly selected page.
        component.lastOffset = 0f
        // With skip-replay enabled, a page that is currently playing is paused before anything
        // else happens.
        if (component.skipReplayEnabled && component.playerManager.isPlaying()) {
            component.viewPagerAbility()?.pageInfo()?.pausePlayback()
        }
        // While the panel is loading, nothing is decided: selectedIndex keeps its old value and
        // playPending is not cleared.
        if (component.feedPanelAbility()?.isLoading == true) {
            return
        }
        val item = component.feedPanelAbility()?.panelDataHolder?.getItem(index)
        val str = "PlayerPanelComponent"
        val str2 = "common_feed"
        // This labeled block only decides whether to stop the previous item. return@stopCheck
        // skips the stop and falls through to the selection handling below, whereas the plain
        // returns further down end the whole call.
        run stopCheck@{
            // When FeedPanelGlobals is enabled, the pause, visibility and multi-invoke checks are
            // skipped and only a log line is written. The stop itself is then blocked further down
            // by the same flag.
            if (!FeedPanelGlobals.isEnabled()) {
                val activityBackground = isFragmentPaused()
                if (activityBackground ||
                    !component.pageVisibility ||
                    (component.skipReplayEnabled && !component.skipReplayDone)
                ) {
                    FeedLogger.log(
                        str2, 4, str, "blockTryPlay>>>" +
                            "  activityBackground:" + activityBackground +
                            " , !pageVisibility:" + !component.pageVisibility +
                            ", needSkipRePlay:" + (component.skipReplayEnabled && !component.skipReplayDone)
                    )
                    return@stopCheck
                }
                if (isMultiInvoke) {
                    FeedLogger.log(str2, 4, str, "blockTryPlay>>>" + "  isMultiInvoke:" + isMultiInvoke)
                    return@stopCheck
                }
            } else {
                FeedLogger.logWithLevel(4, str2, str, "blockTryPlay>>> " + "isMediaNotificationActiveAndInBackground")
            }
            // An IllegalStateException while resolving the activity is treated as having no
            // activity.
            val hostActivity = try {
                FragmentUtils.getActivity(component)
            } catch (unused: IllegalStateException) {
                null
            }
            // The stop is blocked if the activity is stopped before the first scroll has
            // completed, or if the page is not visible.
            if (ActivityStateChecker.isStopped(hostActivity) && !component.firstScrolledCompleted) {
                FeedLogger.log(
                    str2,
                    4,
                    str,
                    "blockStopPlay>>>" + " !firstScrolledCompleted:" + !component.firstScrolledCompleted + " "
                )
            } else if (!component.pageVisibility) {
                FeedLogger.log(str2, 4, str, "blockStopPlay>>>" + " !pageVisibility:" + !component.pageVisibility)
            } else if (FeedPanelGlobals.isEnabled()) {
                FeedLogger.log(str2, 4, str, "blockStopPlay>>> " + "isMediaNotificationActiveAndInBackground")
            } else {
                // selectedIndex still holds the previous index at this point, so the aid that is
                // reported and passed to the view host belongs to the outgoing item.
                val str3 = AwemeUtils.getAid(
                    component.feedPanelAbility()?.panelDataHolder?.getItem(component.selectedIndex)
                )
                EventReporter.report(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("stop in ").append(str3)))
                component.logger().log("Calling stopPlay() in onPageSelected().", null)
                component.viewHost?.onPlayStopped(str3)
                // The player stops only if three things hold: the feature flag is off, the
                // skip-stop flag was not set, and the new item is missing or is neither an ad nor
                // ad-related. compareAndSet consumes the skip-stop flag, so a true flag is reset
                // to false and suppresses exactly one stop.
                if (!FeatureFlags.enabled() && !PlayFlags.skipStopFlag.compareAndSet(true, false) && (item == null || (!AdCheckUtils.isAd(item) && !AdCheckUtils.isAdRelated(item)))) {
                    component.playerManager.stopPlayback()
                    component.logger().logMessage(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder().append("[onPageSelectStartPlay], stop aid=")
                                .append(str3).append(",p=").append(index)
                        )
                    )
                }
            }
        }
        // Updated only after the stop logic, so that block can still read the previous index.
        component.selectedIndex = index
        if (item != null) {
            // On a target event type, selecting a live item keeps the live-card cache and pauses
            // the video view if the page is visible. Every other non-null item resets the cache.
            if (EventTypeChecker.isTarget(component.panelContext.feedParam?.eventType)) {
                if (isLive(item)) {
                    if (component.pageVisibility) {
                        component.viewHost?.pauseVideo()
                    }
                } else {
                    LiveCardCache.getInstance().resetAll()
                }
            } else {
                LiveCardCache.getInstance().resetAll()
            }
        }
        val pageInfo = component.viewPagerAbility()?.pageInfo()
        // When the setting "surfaceview_force_back_to_origin_position" is 1, an attached player
        // view's surface is made visible again.
        if (SettingsManager.getInstance().getIntSetting(
                31744, 0, "surfaceview_force_back_to_origin_position", true
            ) == 1 && pageInfo != null
        ) {
            val playerView = pageInfo.playerView()
            if (playerView != null && playerView.isAttached) {
                pageInfo.setSurfaceVisible(true)
            }
        }
        component.viewHost?.onPageSelected(index, pageInfo, component.playPending)
        // Only an explicit false from handleAwemeClick ends the call; a null ability lets it
        // continue.
        if (component.feedPanelAbility()?.handleAwemeClick(item, index, component.playPending) == false) {
            component.playPending = false
            return
        }
        val selectedItem = component.feedPanelAbility()?.panelDataHolder?.getItem(index)
        // Restricted items show a toast and are not played.
        if (AwemeRestriction.isRestricted(selectedItem)) {
            val makeText = ToastBuilder(component.context)
            makeText.setText(R.string.ytx)
            makeText.show()
            component.playPending = false
            return
        }
        // The first selection after skip-replay is enabled is consumed here. skipReplayDone flips
        // to true and the page is paused instead of played, so only that one selection is skipped.
        if (component.skipReplayEnabled && !component.skipReplayDone) {
            component.skipReplayDone = true
            component.viewPagerAbility()?.pageInfo()?.pausePlayback()
            component.logger().logMessage(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[blockTryPlay] need skip play ").append(index)))
            component.playPending = false
            return
        }
        // An ad at an index beyond listSize is not played once a post-roll has been shown. If the
        // ability is null the bound becomes 0, so any positive index qualifies.
        if (selectedItem != null && AdCheckUtils.isAd(selectedItem)
            && MidAdSlideTracker.postRollShown && index > (component.feedPanelAbility()?.listSize ?: 0)
        ) {
            component.playPending = false
            return
        }
        // These are the same pause, visibility and multi-invoke checks as in the stop block, but
        // here they prevent playback from starting.
        if (!FeedPanelGlobals.isEnabled()) {
            val activityBackground2 = isFragmentPaused()
            if (activityBackground2 || !component.pageVisibility) {
                FeedLogger.log(
                    str2, 4, str, "blockTryPlay>>> " +
                        " activityBackground:" + activityBackground2 +
                        ", !pageVisibility:" + !component.pageVisibility +
                        ", needSkipRePlay:" + (component.skipReplayEnabled && !component.skipReplayDone)
                )
                component.playPending = false
                return
            }
            if (isMultiInvoke) {
                component.playPending = false
                return
            }
        }
        component.logger().logWithItem("[onPageSelectStartPlay] tryPlay", item)
        if (!FeatureFlags.enabled()) {
            // On a target event type, playback starts for a non-live item, or for any item when no
            // live preview is pending. Because && binds tighter than ||, a null item still starts
            // playback when livePending is false.
            if (EventTypeChecker.isTarget(component.panelContext.feedParam?.eventType)) {
                if (item != null && !isLive(
                        item
                    ) || !component.livePending
                ) {
                    LiveCardCache.getInstance().resetAll()
                    component.startPlayback(pageInfo, item)
                }
            } else {
                component.startPlayback(pageInfo, item)
            }
        } else {
            // With the feature flag on, playback starts only for photo-type pages whose current
            // holder is a photos holder.
            val currentType = component.viewPagerAbility()?.currentType()
            if (FeedPanelResolver.isPhotoType(currentType)) {
                val currentPageInfo = component.viewPagerAbility()?.pageInfo()
                if (currentPageInfo != null && currentPageInfo.isPhotosHolder() && currentPageInfo is IPhotosViewHolderType) {
                    component.startPlayback(pageInfo, item)
                }
            }
        }
        component.livePending = false
        val f = component.pageOffset
        // The block runs only when pageOffset is within 1e-10 of 0, or at least 1 minus 1e-10,
        // meaning the pager is at rest. For example, an offset of 0.3 skips it, while 0 or 1 runs
        // it.
        if ((1.0f - f).compareTo(1.0E-10f) < 0 || f.compareTo(1.0E-10f) < 0) {
            if (item != null && ViewHolderChecker.isCellReady(pageInfo) && !AwemeUtils.isBlocked(item) && component.pageVisibility) {
                if (isLive(item)) {
                    LiveCardCache.getInstance()
                } else {
                    component.playerManager.setUiPlayListener(component.viewHost?.uiPlayListener)
                    // Like the skip-stop flag, a set skip-play flag is consumed and suppresses one
                    // release.
                    if (!PlayFlags.skipPlayFlag.compareAndSet(true, false)) {
                        val hostActivity = try {
                            FragmentUtils.getActivity(component)
                        } catch (unused: IllegalStateException) {
                            null
                        }
                        if (!ActivityStateChecker.isStopped(hostActivity) || component.firstScrolledCompleted) {
                            component.playerManager.releasePlayer()
                        }
                    }
                }
            }
        }
        // playPending is cleared at every exit after the loading check.
        component.playPending = false
    }

    override fun onBeforePageChange() {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Saved for the at-rest test in onPageSelected.
        component.pageOffset = positionOffset
        val currentIndex = component.feedPanelAbility()?.currentIndex ?: 0
        val prj = component.feedPanelAbility()?.panelDataHolder
        // Read by the idle branch of onPageScrollStateChanged.
        component.pageMismatch = position != currentIndex
        // Scroll direction is reported only while dragging. It is forward when the pager is still
        // on the current index with a positive offset, and backward when the position is before
        // the current index and AwemeTypeChecker allows it.
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            if (position == currentIndex && positionOffset > 0.0f) {
                component.viewHost?.onScrollDirection(position, true)
            } else if (position < currentIndex && AwemeTypeChecker.isScrollingBack()) {
                component.viewHost?.onScrollDirection(position, false)
            }
        }
        val currentItem = prj?.getItem(currentIndex)
        // A live preview starts only on target event types, only while dragging away from a
        // non-live current item, and only once per gesture, because livePending then blocks this
        // branch.
        if (EventTypeChecker.isTarget(component.panelContext.feedParam?.eventType) && currentItem != null &&
            !isLive(currentItem) && !component.livePending && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            // Above offset 0.5, only the item at position itself is checked, and the method
            // returns whether or not that item is live. The next-item check below therefore runs
            // only at offsets up to 0.5.
            if (positionOffset > 0.5f) {
                val liveItem = prj?.getItem(position)
                if (liveItem != null && isLive(liveItem)) {
                    val currentPageInfo = component.viewPagerAbility()?.currentPageInfo()
                    component.playLiveItem(0, currentPageInfo, liveItem, false)
                    component.livePending = true
                }
                return
            }
            // A live item after position is previewed into the next page's info.
            val nextItem = prj?.getItem(position + 1)
            if (nextItem != null && isLive(nextItem)) {
                component.playLiveItem(
                    0,
                    component.viewPagerAbility()?.nextPageInfo(),
                    nextItem,
                    false
                )
                component.livePending = true
            }
        }
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // If there is no item at position, the call ends before firstScrolledCompleted is set.
        val item = component.feedPanelAbility()?.panelDataHolder?.getItem(position) ?: return
        // Non-live items that cannot play also end the call without setting
        // firstScrolledCompleted.
        if (!isLive(item) && !item.isCanPlay) {
            return
        }
        AwemeEventLogger.logEvent(item, PlayerEventType.P_S_END, null as String?)
        val pageInfo = component.viewPagerAbility()?.pageInfo()
        // A cell that is not ready still qualifies when the player view's content type is 2.
        if ((ViewHolderChecker.isCellReady(pageInfo) || (pageInfo?.playerView()?.contentType ?: 0) == 2) &&
            !AwemeUtils.isBlocked(item) && component.pageVisibility && !AdUtils.isSkipAd(item)) {
            if (AwemeRestriction.isRestricted(item)) {
                val activity = try {
                    FragmentUtils.getActivity(component)
                } catch (unused: IllegalStateException) {
                    null
                }
                // Unlike in onPageSelected, this toast uses the activity, which may be null.
                val makeText = ToastBuilder(activity)
                makeText.setText(R.string.ytx)
                makeText.show()
            } else {
                if (isLive(item)) {
                    LiveCardCache.getInstance()
                    if (PlayerSettings.releaseOnScrollEnd) {
                        component.viewPagerAbility()?.pageInfo()?.releaseLiveCell()
                    }
                } else {
                    component.playerManager.setUiPlayListener(component.viewHost?.uiPlayListener)
                    // With releaseOnScrollEnd on, releasePlayer can run here and again below,
                    // unless the skip-end flag is consumed.
                    if (PlayerSettings.releaseOnScrollEnd) {
                        component.playerManager.releasePlayer()
                    }
                    if (!PlayFlags.skipEndFlag.compareAndSet(true, false)) {
                        val hostActivity = try {
                            FragmentUtils.getActivity(component)
                        } catch (unused: IllegalStateException) {
                            null
                        }
                        if (!ActivityStateChecker.isStopped(hostActivity) || component.firstScrolledCompleted) {
                            component.playerManager.releasePlayer()
                        }
                    }
                }
            }
        }
        // Set after every scroll end that passes the item checks. The stopped-activity tests here
        // and in onPageSelected depend on it.
        component.firstScrolledCompleted = true
    }

    /**
     * Like onBeforePageChange, the callbacks from here to the end are no-ops.
     */
    override fun onPageUnSelected(pageInfo: PageInfo) {

    }

    override fun onPageSelected(index: Int) {

    }

    override fun onScrollToItemStart(idx: Int) {

    }

    override fun onScrollToItemStart(idx: Int, smoothScroll: Boolean) {

    }

}
