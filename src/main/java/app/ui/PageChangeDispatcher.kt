/*
 * Routes page-change callbacks from a pager to one of two screens chosen by kind: 0 casts target
 * to AlbumPreviewScene, 1 to TemplatePanelView, and any other kind does nothing. For kind 0,
 * scroll-state and scroll callbacks use lastPageIndex to tell the cached page scene at that index
 * when scrolling happens or settles. onPageSelected records the new index, prefetches neighbouring
 * media, notifies the page and syncs the media view model and dock. For kind 1, scroll progress is
 * posted as an event, and selection updates the header, stops the previous cover's player and
 * resumes the new one. The cast runs on every callback, so a target of another type throws
 * ClassCastException.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * Forwards pager callbacks to the screen held in [target]; [kind] selects the screen type.
 */
class PageChangeDispatcher(var target: Any, val kind: Int) : PageChangeListener {

    /**
     * For kind 0, state 1 copies the pager's current item into lastPageIndex. A later state 0
     * while the pager still shows that same index means the gesture settled without a page change,
     * so only that cached page gets onScrollIdle. Kind 1 ignores scroll states.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                val scene = target as AlbumPreviewScene
                if (state == 1) {
                    scene.lastPageIndex = scene.previewPager!!.currentItem
                } else if (scene.previewPager!!.currentItem == scene.lastPageIndex && state == 0) {
                    val cachedPage = scene.previewAdapter!!.getCachedScene(scene.lastPageIndex)
                    if (cachedPage != null) {
                        cachedPage.onScrollIdle()
                        return
                    }
                }
            }
            1 -> { /* empty listener */ }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
                val scene = target as AlbumPreviewScene
                // Forwards onScrolling only while the pager still reports the page recorded at
                // scroll start and the pixel offset is positive; an offset of 0 sends nothing, and
                // a page with no cached scene is skipped.
                if (scene.previewPager!!.currentItem == scene.lastPageIndex && positionOffsetPixels > 0) {
                    val cachedPage = scene.previewAdapter!!.getCachedScene(scene.lastPageIndex)
                    if (cachedPage != null) {
                        cachedPage.onScrolling()
                    }
                }
            }
            1 -> {
                // Kind 1 turns each scroll callback into a SCROLL event on the bus, carrying the
                // position and fractional offset.
                EventBus3.post(PageEvent2(ScrollAction2.SCROLL, SelectSource.MAIN_TEMPLATE, position, positionOffset))
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val scene = target as AlbumPreviewScene
                // Returns before changing any state when the scene has no context.
                if (scene.getSceneContext() == null) return
                // Set first because the cached-page lookup below reads pendingPageIndex rather
                // than position.
                scene.pendingPageIndex = position

                Logger6.info(
                    AiTheaterLogTag.DEFAULT,
                    "AutoPickPreview [PreviewRoot] onPageSelected: page=" + position +
                        ", firstEnter=" + scene.entranceAnimationPending +
                        ", canShowDock=" + scene.pageConfig.showDockInPreviewPage +
                        ", adapterNull=" + (scene.dockMediaAdapter == null) +
                        ", vpDataSize=" + scene.previewAdapter!!.sceneList.size
                )

                // UGC template, editor-pro replace, replace and supported choose-scene modes
                // prefetch and refresh before the page is notified.
                if (scene.pageConfig.isUgcTemplate
                    || scene.pageConfig.isEditorProReplace
                    || scene.pageConfig.isReplaceMode()
                    || ChooseSceneChecker.isSupported(scene.pageConfig.chooseSceneMode)
                ) {
                    scene.prefetchAdjacentMedia(scene.previewAdapter!!.sceneList)
                    scene.refreshPreviewState()
                }

                val pageScene = scene.previewAdapter!!.getCachedScene(scene.pendingPageIndex)
                pageScene?.onPageSelected()

                // Other modes prefetch after the page is notified. The two conditions overlap:
                // with none of the three flags set but a mode ChooseSceneChecker supports,
                // prefetchAdjacentMedia runs in both places.
                if (!scene.pageConfig.isUgcTemplate
                    && !scene.pageConfig.isEditorProReplace
                    && !scene.pageConfig.isReplaceMode()
                ) {
                    scene.prefetchAdjacentMedia(scene.previewAdapter!!.sceneList)
                }

                // While entranceAnimationPending is true, the media list, view model, dock and
                // action buttons are left unchanged.
                if (!scene.entranceAnimationPending) {
                    scene.loadMediaList(scene.previewAdapter!!.sceneList, AwS569S0100000_7(scene, 240))
                    // A null model skips the view-model and dock updates below, but the action
                    // buttons are still refreshed.
                    val model = ListUtils10.getOrNull(position, scene.previewAdapter!!.sceneList) as TikTokMediaModel?
                    if (model != null) {
                        val mediaVM = scene.mediaViewModel
                        mediaVM!!.setStateSafely(AwS569S0100000_7(model, 27))
                        if (scene.pageConfig.showDockInPreviewPage) {
                            val dockAdapter = scene.dockMediaAdapter
                            val matchedIndex = dockAdapter?.indexOfMedia(model)
                            Logger6.info(
                                AiTheaterLogTag.DEFAULT,
                                "AutoPickPreview [PreviewRoot] onPageSelected setPreviewItem: id=" + (model as MediaModel).id +
                                    ", selectIndex=" + model.selectIndex +
                                    ", result=" + matchedIndex +
                                    ", dockMediaSize=" + scene.dockMediaAdapter?.mediaList?.size
                            )
                            // The dock index is shifted by one before scrolling: a match at index
                            // 2 scrolls to position 3. A null result, including a missing dock
                            // adapter, leaves the dock where it is.
                            if (matchedIndex != null) {
                                scene.scrollToPosition2(matchedIndex + 1)
                            }
                        }
                    }
                    if (!scene.pageConfig.isFromAutoCutAgent) {
                        scene.updateActionButtons()
                    }
                }
            }
            1 -> {
                val scene = target as TemplatePanelView
                // A null item skips every update, including lastIndex; only currentIndex is still
                // set.
                val item = scene.templateAdapter.getItemAt(position)
                if (item != null) {
                    val lastIndex = scene.lastIndex
                    // Reselecting the page already in lastIndex leaves the header, players and
                    // listener untouched.
                    if (lastIndex != position) {
                        scene.titleView.text = item.shareUrl
                        val subtitle = StringBuilder()
                        subtitle.append(item.getSubtitle(scene.hostContext))
                        subtitle.append("")
                        scene.subtitleView.text = subtitle.toString()
                        // Only cut-same and PUGC templates are cast to CutsameDataItem. Their tag
                        // gets visibility 0 when ShowCapcutIcon is enabled and 4 otherwise, and
                        // the detail container gets 8 when both avatar URL and description are
                        // empty.
                        if (item.extra == TemplateType.CUT_SAME || item.extra == TemplateType.PUGC_TEMPLATE) {
                            val cutsameItem = item as CutsameDataItem
                            ViewUtils2.setVisibility(if (ShowCapcutIcon.isEnabled()) 0 else 4, scene.tagView)
                            if (TextUtils.isEmpty(cutsameItem.avatarUrl()) && TextUtils.isEmpty(cutsameItem.description())) {
                                ViewUtils2.updateVisibility(scene.detailContainer, 8)
                            } else {
                                ViewUtils2.updateVisibility(scene.detailContainer, 0)
                            }
                            // The cover mask is shown and the avatar loaded only when an avatar
                            // URL exists.
                            if (TextUtils.isEmpty(cutsameItem.avatarUrl())) {
                                ViewUtils2.setVisibility(8, scene.coverMaskView)
                            } else {
                                ViewUtils2.setVisibility(0, scene.coverMaskView)
                                AvatarBinder.loadImage(scene.avatarView, cutsameItem.avatarUrl(), -1, -1)
                            }
                            scene.detailText.text = cutsameItem.description()
                        } else {
                            ViewUtils2.setVisibility(4, scene.tagView)
                        }

                        // The cover being left has its player stopped, its playback-ended flag
                        // cleared and its placeholder made visible, with VisibilityAnimator given
                        // the old and new visibility.
                        val prevScene = scene.getCoverScene(lastIndex)
                        if (prevScene?.mediaItem != null) {
                            prevScene.videoPlayer?.let {
                                it.stop()
                                prevScene.setPlaybackState(2, 0, "")
                                prevScene.playbackEnded = false
                                val placeholder = prevScene.placeholderView
                                if (placeholder != null) {
                                    val visibility = placeholder.visibility
                                    placeholder.visibility = 0
                                    VisibilityAnimator.onVisibilityChanged(visibility, 0, placeholder)
                                }
                            }
                        }

                        // The newly selected cover resumes only when it has a media item.
                        val currentScene = scene.getCoverScene(position)
                        if (currentScene?.mediaItem != null) {
                            currentScene.resumePlayback()
                        }

                        // Binding and the theme listener call, with 3 and the position, happen
                        // only on a real page change.
                        scene.bindItem(item)
                        val clickListener = scene.themeClickListener
                        if (clickListener != null) {
                            (clickListener as ThemeClickHandler).onItemSelected(item, 3, position)
                        }
                    }
                    // Updated for every non-null item, so the next selection compares against this
                    // page.
                    scene.lastIndex = position
                }
                scene.currentIndex = position
            }
        }
    }
}
