/*
 * One pager listener serves five screens, and the type code chooses how owner is cast and handled:
 * 0 is a BaseFeedPanel, 1 a FeedPageScroller, 2 a KidsDraftVideoFeedFragment, 3 a FeedPagerHost
 * and 4 a ResourcePagerScene. Owner must match the type, or the casts throw ClassCastException;
 * any other code does nothing. Types 0 and 2 also call onPageSelected from onPageScrolled when the
 * pager rests on a page. A flag on the owner makes that happen once.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.kids.commonfeed.panel.BaseFeedPanel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment
import com.ss.android.ugc.tiktok.lite.R

class PageChangeListener22(var owner: Any, val type: Int) : LiveRoomPageListener {

    override fun onPageScrollStateChanged(state: Int) {
        when (type) {
            3 -> {
                // State 0 is ViewPager's idle state, so the current page's holder hears about
                // idleness only after a scroll or settle has finished.
                if (state == 0) {
                    val pager: ViewPager? = (owner as FeedPagerHost).pager
                    if (pager != null) {
                        val currentItem = pager.currentItem
                        val host = owner as FeedPagerHost
                        // The indexOfKey check skips pages with no registered holder, and a null
                        // holder is tolerated too.
                        if (host.holders.indexOfKey(currentItem) >= 0) {
                            val holder = host.holders.get(currentItem) as ResourcePanelHolder?
                            holder?.scrollHelper?.onScrollIdle()
                        }
                    }
                }
            }
        }
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (type) {
            0 -> {
                val p0 = owner as BaseFeedPanel<*>
                // Selection is forced only while the feed is resumed, only on the first qualifying
                // callback, and only when the page rests exactly on position (offset 0.0 and 0
                // pixels). Clearing isFirst keeps it from repeating.
                if (p0.isFeedResume && p0.isFirst && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    onPageSelected(position)
                    p0.isFirst = false
                }
            }
            1 -> {
                val p0 = owner as FeedPageScroller<*>
                p0.position = position
                p0.offset = positionOffset
                // The scroll state is stored on the scroller before the pager offset, derived from
                // the same fraction and position, is applied.
                ViewUtils5.setPositionOffset(p0.pager, p0.getOffsetFor(positionOffset, position))
            }
            2 -> {
                val p1 = owner as KidsDraftVideoFeedFragment
                // Same one-shot pattern as type 0: a resting page triggers selection, and clearing
                // pageActive stops later scroll frames from reselecting.
                if (p1.pageActive && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    onPageSelected(position)
                    p1.pageActive = false
                }
            }
            4 -> {
                val p0 = owner as ResourcePagerScene
                // Any scroll movement brings back a hidden top bar. The flag check avoids calling
                // showTopBar on every frame.
                if (!p0.topBarVisible) {
                    p0.showTopBar()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val p0 = owner as BaseFeedPanel<*>
                // curIndex still holds the previous page here. That page's holder is paused before
                // curIndex is overwritten, unless the index is negative, equals position, or is
                // past the adapter count.
                val previous = p0.curIndex
                if (previous != position && previous >= 0) {
                    if (previous < p0.feedAdapter!!.count) {
                        val holder = (owner as BaseFeedPanel<*>).feedAdapter!!.viewHolders[previous]
                        holder?.onPausePlay(null)
                    }
                }
                val panel = owner as BaseFeedPanel<*>
                val current = panel.curIndex
                // Direction of the move: 3 to 5, or reselecting 3, counts as forward, and 5 to 3
                // counts as backward.
                val forward = position >= current
                val source = panel.feedAdapter!!.dataSource
                // Both ends are bounds-checked, so an index outside the list reports null instead
                // of throwing.
                val from: Aweme? = if (current >= 0 && current < source.items.size) {
                    ListProtector.get(source.items, current)
                } else {
                    null
                }
                val target = (owner as BaseFeedPanel<*>).feedAdapter!!.dataSource
                val to: Aweme? = if (position >= 0 && position < target.items.size) {
                    ListProtector.get(target.items, position)
                } else {
                    null
                }
                panel.mobPageScroll(forward, from, to)
                val selected = owner as BaseFeedPanel<*>
                // curIndex changes only after mobPageScroll, because direction and the from item
                // were read from the old value.
                selected.curIndex = position
                val provider = selected.feedAdapter!!.dataSource
                val t: Aweme? = if (position >= 0 && position < provider.items.size) {
                    ListProtector.get(provider.items, position)
                } else {
                    null
                }
                // The selected item's author uid, id and object are published to shared state. A
                // null item clears all three.
                PreferenceKeys.authorUid = t?.let { it -> it.getAuthorUid() }
                PreferenceKeys.keyPrimary = t?.let { it -> it.getAid() }
                CurrentAweme.aweme = t
                (owner as BaseFeedPanel<*>).checkLoadMore()
                if (t != null) {
                    // The external service is looked up on each selection and skipped when
                    // unavailable.
                    val pg = pluggableSpi(IExternalService::class.java) as IExternalService?
                    pg?.let {
                        it.setVideoIdParam(t)
                    }
                }
                val pSpace = (owner as BaseFeedPanel<*>).bottomSpace!!.visibility
                // 8 is View.GONE, so a hidden bottom space triggers adaptation. Below, 0 is
                // View.VISIBLE, so a showing play icon is hidden once a page is selected.
                if (pSpace == 8) {
                    (owner as BaseFeedPanel<*>).adaptation()
                }
                val pl = (owner as BaseFeedPanel<*>).ivPlay!!.visibility
                if (pl == 0) {
                    (owner as BaseFeedPanel<*>).hideIvPlay()
                }
                (owner as BaseFeedPanel<*>).playController!!.player.reportPlayResume()
                PlayController2.bind((owner as BaseFeedPanel<*>).playController)
            }
            1 -> {
                (owner as FeedPageScroller<*>).setPageSelected(position)
            }
            2 -> {
                val p0 = owner as KidsDraftVideoFeedFragment
                val count = p0.adapter.count
                // Each existing fragment is told whether it is the selected one. Only the fragment
                // at position gets true, and missing fragments are skipped.
                for (r in 0 until count) {
                    val fragmentAt = (owner as KidsDraftVideoFeedFragment).adapter.getFragment(r)
                    fragmentAt?.setSelectedState(r == position)
                }
                val g = owner as KidsDraftVideoFeedFragment
                // The model comes from the adapter's list at position. The draft is rebuilt from
                // it, or set to null when there is no model.
                g.model = ListProtector.get(g.adapter.models, position)
                val pg = owner as KidsDraftVideoFeedFragment
                val model: VideoPublishEditModel? = pg.model
                val draft: AwemeDraft?
                if (model != null) {
                    EditModelFactory("VideoPublishFragment")
                    draft = EditModelFactory.build(model, "KidsEdit")
                } else {
                    draft = null
                }
                pg.draft = draft
                val page = owner as KidsDraftVideoFeedFragment
                // pageNumber is 1-based: position 0 is shown as page 1.
                page.pageNumber = position + 1
                // With DownloadHelper2 enabled, the last recorded progress is shown. Otherwise,
                // pending handler messages with code 1, then code 2, choose the downloading or
                // failed state, and only when the progress view exists. With neither, the view is
                // hidden.
                if (DownloadHelper2.enabled) {
                    page.setProgressVisible(true)
                    page.downloadProgressView?.updateProgress(VideoDownloadStatusBar2.lastProgress)
                } else {
                    val progress = if (page.downloadProgressView != null) {
                        val progressHandler = VideoDownloadStatusBar2.progressHandler
                        progressHandler.hasMessages(1)
                    } else false
                    if (progress) {
                        page.setProgressVisible(true)
                        page.downloadProgressView?.showDownloadingState()
                    } else {
                        val v = if (page.downloadProgressView != null) {
                            val progressHandler = VideoDownloadStatusBar2.progressHandler
                            progressHandler.hasMessages(2)
                        } else false
                        if (v) {
                            page.setProgressVisible(true)
                            page.downloadProgressView?.showFailedState()
                        } else {
                            page.setProgressVisible(false)
                        }
                    }
                }
                // Only the last page (position count - 1) animates the footer. The footer is found
                // by id once and cached in host.footer for later selections.
                if (position == (owner as KidsDraftVideoFeedFragment).adapter.count - 1) {
                    val host = owner as KidsDraftVideoFeedFragment
                    var g0: View? = host.footer
                    if (g0 == null) {
                        var found: View? = null
                        val g1 = host.view
                        if (g1 != null) {
                            found = g1.findViewById<View>(R.id.n43)
                        }
                        host.footer = found as FeedFooterView?
                        g0 = found
                    }
                    val footer = g0 as FeedFooterView
                    val animation = footer.startAnimation(true)
                    animation?.play()
                    // The footer is put into state 1 and reset when a listener is attached.
                    footer.state = 1
                    if (footer.listener != null) {
                        footer.reset()
                    }
                    // A recorded timestamp is cleared back to -1 only when the label is non-empty.
                    if (footer.timestamp != -1L && !TextUtils.isEmpty(footer.label)) {
                        footer.timestamp = -1L
                    }
                }
            }
            3 -> {
                // Selecting a page clears its holder's tracked items. Unlike the idle handler,
                // this uses a plain get with a null check.
                val p0 = (owner as FeedPagerHost).holders.get(position)
                if (p0 != null) {
                    (p0 as ResourcePanelHolder).scrollHelper?.trackedItems?.clear()
                }
            }
            4 -> {
                // callbacks must be a ListCallbacks3, and the selected position is passed straight
                // to its callback.
                val p0 = (owner as ResourcePagerScene).callbacks as ListCallbacks3
                p0.pageSelectedCallback.invoke(position)
            }
        }
    }

}
