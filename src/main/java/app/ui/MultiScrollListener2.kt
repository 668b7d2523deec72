/*
 * Routes RecyclerView scroll callbacks to per-screen handlers, chosen by the integer kind fixed at
 * construction, and each handler casts the mutable target to the one screen type it serves.
 * Scroll-state changes (0 idle, 1 dragging, 2 settling) usually flip a flag, update view-model
 * state, hide the keyboard or submit a search keyword. Scroll-offset events are handled for only
 * seven kinds and often read a flag that the state handler for the same kind wrote earlier, so the
 * state callback is expected to run first. Kinds without a branch fall back to the base listener.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.MessageInboxWidget
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchAssem
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFilterUserListFragment
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchAllTabListAssem
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchTabListAssem
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionRecommendListAssem
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionSearchListAssem
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarAssem
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListViewModel
import com.ss.android.ugc.aweme.tag.assem.SearchResultListAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagFriendsListAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostListAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.cell.SchoolPostCell
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorTabContactListAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * Scroll listener shared by several list screens; [kind] selects which screen's
 * handling applies to [target].
 */
class MultiScrollListener2(var target: Any?, val kind: Int) : ScrollListenerBase() {

  /**
   * Each branch passes this listener so the static handler can read target; target must be
   * non-null and of the type that branch casts to, or the cast throws (kind 5 alone tolerates
   * null).
   */
  override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
      when (this.kind) {
          0 -> handleSchoolUsersScrollState(this, view, scrollState)
          1 -> handleMessageInboxScrollState(this, view, scrollState)
          2 -> handleHistorySearchScrollState(this, view, scrollState)
          3 -> handleInboxSearchFilterScrollState(this, view, scrollState)
          4 -> handleInboxSearchAllTabScrollState(this, view, scrollState)
          5 -> handleInboxSearchScrollState(this, view, scrollState)
          6 -> handleInboxSearchTabScrollState(this, view, scrollState)
          7 -> handleMentionRecommendScrollState(this, view, scrollState)
          8 -> handleMentionSearchScrollState(this, view, scrollState)
          9 -> handleSearchResultScrollState(this, view, scrollState)
          10 -> handleVideoTagFriendsScrollState(this, view, scrollState)
          11 -> handleSelectorSearchScrollState(this, view, scrollState)
          12 -> handleSelectorTabContactScrollState(this, view, scrollState)
          13 -> handleLoadMoreScrollState(this, view, scrollState)
          14 -> handleSchoolGroupsScrollState(this, view, scrollState)
          15 -> handleStoryCalendarScrollState(this, view, scrollState)
          16 -> handleStoryListScrollState(this, view, scrollState)
          17 -> handleSlideShareScrollState(this, view, scrollState)
          18 -> handleSchoolPostScrollState(this, view, scrollState)
          19 -> handleWidgetScrollState(this, view, scrollState)
          else -> super.onScrollStateChanged(view, scrollState)
      }
  }

    /**
     * Only kinds 0, 11, 12, 14, 15, 16 and 18 react to offset changes; every other kind, including
     * kinds handled in onScrollStateChanged, goes to the base implementation.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    when (this.kind) {
          0 -> handleSchoolUsersScrolled(this, view, dx, dy)
          11 -> handleSelectorSearchScrolled(this, view, dx, dy)
          12 -> handleSelectorTabContactScrolled(this, view, dx, dy)
          14 -> handleSchoolGroupsScrolled(this, view, dx, dy)
          15 -> handleStoryCalendarScrolled(this, view, dx, dy)
          16 -> handleStoryListScrolled(this, view, dx, dy)
          18 -> handleSchoolPostScrolled(this, view, dx, dy)
          else -> super.onScrolled(view, dx, dy)
      }
    }

  /**
   * Handlers are kept static and take the listener explicitly, so each reads target through its
   * own cast instead of sharing typed fields.
   */
  companion object {

      /**
       * loadedFlag is true only while the user drags; handleSchoolUsersScrolled forwards it to
       * positionCallback, so it reflects the last state change before that scroll.
       */
      fun handleSchoolUsersScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as SchoolUsersListAssem).loadedFlag = (newState == 1)
      }


      /**
       * newState is forwarded unchanged; if the lazy holds no value, nothing happens.
       */
      fun handleMessageInboxScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as MessageInboxWidget).groupSocialStatusLazy.value?.onInboxListScrollStateChanged(newState)
      }


      /**
       * Runs on every state change, idle included; the panel is hidden only when an
       * ArtistDetailView ability is found for this assem.
       */
      fun handleVideoTagFriendsScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          AbilityLookup.find(listener.target as VideoTagFriendsListAssem, KClassLookup.of(ArtistDetailView::class.java), null)?.hidePanel()
      }


      /**
       * Any state change, even the return to idle, sets keyboardVisible to false.
       */
      fun handleSelectorSearchScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as SelectorSearchPageAssem).viewModel.setState { it.copy(keyboardVisible = false) }
      }

      fun handleSelectorTabContactScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          val selectorTabContactListAssem = listener.target as SelectorTabContactListAssem
          // Resolved once from the contact selector scope and cached on the assem.
          val containerAbility = selectorTabContactListAssem.selectorContainerAbility ?: synchronized(selectorTabContactListAssem) {
              selectorTabContactListAssem.selectorContainerAbility ?: run {
                  val contentPageScope = selectorTabContactListAssem.contentPageScope ?: run {
                      val searchTreeEntry = selectorTabContactListAssem.searchTreeEntry
                          ?: ScopeChecker.resolveTreeEntry(selectorTabContactListAssem).also { selectorTabContactListAssem.searchTreeEntry = it }
                      ScopeChecker.findScope(searchTreeEntry, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java)).also { selectorTabContactListAssem.contentPageScope = it }
                  }
                  contentPageScope?.getAbility(CellRepository::class.java).also { selectorTabContactListAssem.selectorContainerAbility = it }
              }
          } ?: run {
              (listener.target as SelectorTabContactListAssem).updateScrolledState(true)
              // When no ability is found the scrolled state is still set before returning, so the
              // assem records scrolling whether or not the ability exists.
              return
          }
          // The ability is told first and the assem's scrolled state second.
          containerAbility.onContactListScrollStateChanged()
          (listener.target as SelectorTabContactListAssem).updateScrolledState(true)
      }


      /**
       * Runs on any state change, not only idle, and posts the pending runnable to the main thread
       * rather than running it inline.
       */
      fun handleLoadMoreScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          val layoutManager = (listener.target as ContactListPresenter).layoutManager ?: return
          val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
          val contactListPresenter = listener.target as ContactListPresenter
          // Load-more fires only when loadState is 0 and the last fully visible row is the final
          // item; for example with 20 items, position 19 must be completely visible.
          if (contactListPresenter.loadState == 0 && findLastCompletelyVisibleItemPosition == contactListPresenter.getItemCount() - 1) {
              val pendingRunnable = (listener.target as ContactListPresenter).pendingRunnable
              if (pendingRunnable != null) {
                  MainThreadRunner2.post(pendingRunnable)
              }
          }
      }

      /**
       * Same pattern as school users: needsRefresh is true only while dragging and is read later
       * by handleSchoolGroupsScrolled.
       */
      fun handleSchoolGroupsScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as SchoolGroupsListAssem).needsRefresh = (newState == 1)
      }

      fun handleStoryCalendarScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          val model = (listener.target as StoryArchiveV2CalendarAssem).archiveViewModel
          // Idle (0) and settling (2) both count as not dragging; only 1 clears the flag.
          val notDragging = newState != 1
          model.setState { it.copy(notDragging = notDragging) }
      }

      /**
       * Mirrors the calendar handler but for the list view model: notDragging is false only for
       * state 1.
       */
      fun handleStoryListScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          val model = (listener.target as StoryArchiveV2ListAssem).archiveViewModel
          val notDragging = newState != 1
          model.setState { it.copy(notDragging = notDragging) }
      }

      /**
       * Only the start of a drag switches the head adapter into select mode and records a
       * slide-share click; other states do nothing.
       */
      fun handleSlideShareScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState == 1) {
              val adapter = (listener.target as SharePanelImHeadView).contactAdapter
              if (adapter is SharePanelHeadAdapter) {
                  adapter.isSelectMode = true
              }
              // The click is recorded only if clickedActions is non-null.
              ShareClickReporter.clickedActions?.add(ShareClickType.SLIDE_SHARE.getValue())
          }
      }


      /**
       * isDragging is written on every state change and is later passed to scrollCallback by
       * handleSchoolPostScrolled.
       */
      fun handleSchoolPostScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as SchoolPostListAssem).isDragging = (newState == 1)
          // At idle, pageType reverts from SLIDE_SHOW_MORE_CONTENT to OTHER, undoing the switch
          // made in handleSchoolPostScrolled when dy is non-zero.
          if (newState == 0) {
              if ((listener.target as SchoolPostListAssem).viewModel.pageType == PageType14.SLIDE_SHOW_MORE_CONTENT.getValue()) {
                  (listener.target as SchoolPostListAssem).viewModel.pageType = PageType14.OTHER.getValue()
              }

              // A retry is attempted only when the last list load ended in ErrorResult and the
              // grid has reached its end.
              if (((listener.target as SchoolPostListAssem).viewModel.getState() as SchoolPostsListState).listState.result is ErrorResult) {
                  val layoutManager = (listener.target as SchoolPostListAssem).listView.layoutManager
                  if (layoutManager is StaggeredGridLayoutManager) {
                      // The array is sized by LJJIII() and filled by LJIJJ, one entry per slot,
                      // and its largest value is taken as the furthest position.
                      val lastVisiblePositions = IntArray(layoutManager.LJJIII())
                      layoutManager.LJIJJ(lastVisiblePositions)
                      // An empty array yields -1, which can never reach the last index, so no
                      // retry follows.
                      val lastPosition = IntArrays.maxOrNull(lastVisiblePositions) ?: -1
                      val adapter = (listener.target as SchoolPostListAssem).listView.adapter
                      if (adapter != null) {
                          val itemCount = adapter.itemCount
                          // Example: 30 items with per-span positions [28, 29] give lastPosition
                          // 29 >= 29, so the next page is retried; an empty adapter never retries.
                          if (itemCount > 0 && lastPosition >= itemCount - 1) {
                              (listener.target as SchoolPostListAssem).viewModel.manualListRetry(LoadType.Next)
                          }
                      }
                  }
              }
          }
      }

      /**
       * Kind 19 notifies the action bar on every state change without passing the state.
       */
      fun handleWidgetScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          (listener.target as ShareActionBar).onListScrollStateChanged()
      }

      /**
       * Dragging or settling (any non-zero state) shows the history keywords; returning to idle
       * does not.
       */
      fun handleHistorySearchScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState != 0) {
              (listener.target as HistorySearchAssem).keywordAbilityLazy.value?.showHistoryKeyword()
          }
      }

      /**
       * Hides the keyboard of the search bar's edit text on any non-idle state.
       */
      fun handleInboxSearchFilterScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState != 0) {
              val fragment = listener.target as InboxSearchFilterUserListFragment
              var headerView = fragment.headerView
              // The header view is found by id on first use and cached on the fragment, so later
              // calls skip the view lookup.
              if (headerView == null) {
                  headerView = fragment.view?.findViewById<View>(R.id.k6s) as InboxSearchBarView?
                  fragment.headerView = headerView
              }
              KeyboardHelper.hideKeyboard(headerView!!.getEditText())
          }
      }

      /**
       * Any non-idle state submits the keyword through the result callback, if present.
       */
      fun handleInboxSearchAllTabScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState != 0) {
              (listener.target as InboxSearchAllTabListAssem).resultCallback.value?.submitKeyword()
          }
      }

      /**
       * The target itself is the keyword ability, cast as nullable, so a null target makes this a
       * no-op.
       */
      fun handleInboxSearchScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState != 0) {
              (listener.target as InboxSearchKeyWordAbility?)?.submitKeyword()
          }
      }

      /**
       * Non-idle states submit the keyword via the lazily held adapter, when it has a value.
       */
      fun handleInboxSearchTabScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState != 0) {
              (listener.target as InboxSearchTabListAssem).adapterLazy.value?.submitKeyword()
          }
      }


      /**
       * The list's layout manager must be a LinearLayoutManager or the cast throws; its first
       * visible position is sent to the index letter bar on every state change.
       */
      fun handleMentionRecommendScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          val findFirstVisibleItemPosition = ((listener.target as VideoCaptionMentionRecommendListAssem).listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
          (listener.target as VideoCaptionMentionRecommendListAssem).indexLetterBarLazy.value.setRecycleViewPos(findFirstVisibleItemPosition)
      }

      /**
       * Only dragging (1) or settling (2) hide the keyboard; idle does nothing.
       */
      fun handleMentionSearchScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          if (newState == 1 || newState == 2) {
              val activityFromView = FragmentUtils2.findActivity(listener.target as VideoCaptionMentionSearchListAssem)
              // With no focused view in the activity, nothing is hidden; otherwise the soft input
              // is closed for that view's window and its focus cleared.
              activityFromView?.currentFocus?.let {
                  (ViewUtils5.getSystemService(activityFromView, "input_method") as InputMethodManager).hideSoftInputFromWindow(it.getWindowToken(), 0)
                  it.clearFocus()
              }
          }
      }


      /**
       * Same as the video-tag case: any state change hides the ArtistDetailView panel if the
       * ability exists.
       */
      fun handleSearchResultScrollState(listener: MultiScrollListener2, view: RecyclerView, newState: Int) {
          AbilityLookup.find(listener.target as SearchResultListAssem, KClassLookup.of(ArtistDetailView::class.java), null)?.hidePanel()
      }


      /**
       * Passes the total vertical offset, this event's dy and the drag flag set by the state
       * handler.
       */
      fun handleSchoolUsersScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          val computeVerticalScrollOffset = view.computeVerticalScrollOffset()
          ((listener.target as SchoolUsersListAssem).positionCallback)?.invoke(computeVerticalScrollOffset, dy, (listener.target as SchoolUsersListAssem).loadedFlag)
      }

      /**
       * The loading view is shown (0, VISIBLE) only when the first fully visible item is past
       * position 0; a non-linear layout manager or no fully visible item gives 0 or -1 and hides
       * it (8, GONE).
       */
      fun handleSelectorSearchScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          val layoutManager = (listener.target as SelectorSearchPageAssem).listView.layoutManager
          val findFirstCompletelyVisibleItemPosition: Int? = if (layoutManager is LinearLayoutManager) {
              layoutManager.findFirstCompletelyVisibleItemPosition()
          } else {
              null
          }

          ViewUtils5.setVisibility(if (NullableInts.unboxIntOrZero(findFirstCompletelyVisibleItemPosition) > 0) 0 else 8, (listener.target as SelectorSearchPageAssem).loadingView.value)
      }

      /**
       * Notifies the container ability on vertical scrolls, and also whenever the top item is
       * fully visible, even for horizontal-only events.
       */
      fun handleSelectorTabContactScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          val selectorTabContactListAssem = listener.target as SelectorTabContactListAssem
          val scrolledVertically = dy != 0
          val im = selectorTabContactListAssem.listView
          val context: Context = AppContextHolder.context
          val position = im.layoutManager
          val findFirstCompletelyVisibleItemPosition: Int? = if (position is LinearLayoutManager) {
              position.findFirstCompletelyVisibleItemPosition()
          } else {
              null
          }
          // A null position unboxes to 0, so a non-linear layout manager is treated as being at
          // the top.
          val scrolledPastTop = NullableInts.unboxIntOrZero(findFirstCompletelyVisibleItemPosition) > 0
          // Example: dy 0 with first fully visible position 3 skips the call; dy 0 at position 0
          // still calls with false.
          if (scrolledVertically || !scrolledPastTop) {
              // Resolved once from the contact selector scope and cached on the assem.
              val containerAbility = selectorTabContactListAssem.selectorContainerAbility ?: synchronized(selectorTabContactListAssem) {
                  selectorTabContactListAssem.selectorContainerAbility ?: run {
                      val contentPageScope = selectorTabContactListAssem.contentPageScope ?: run {
                          val searchTreeEntry = selectorTabContactListAssem.searchTreeEntry
                              ?: ScopeChecker.resolveTreeEntry(selectorTabContactListAssem).also { selectorTabContactListAssem.searchTreeEntry = it }
                          ScopeChecker.findScope(searchTreeEntry, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java)).also { selectorTabContactListAssem.contentPageScope = it }
                      }
                      contentPageScope?.getAbility(CellRepository::class.java).also { selectorTabContactListAssem.selectorContainerAbility = it }
                  }
              } ?: return
              containerAbility.onContactListScrolled(scrolledPastTop)
          }
      }

      /**
       * Forwards offset, dy and the needsRefresh flag written by handleSchoolGroupsScrollState.
       */
      fun handleSchoolGroupsScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          val computeVerticalScrollOffset = view.computeVerticalScrollOffset()
          ((listener.target as SchoolGroupsListAssem).scrollCallback)?.invoke(computeVerticalScrollOffset, dy, (listener.target as SchoolGroupsListAssem).needsRefresh)
      }

      /**
       * Every offset change, in any direction, recollects the calendar's visible keys.
       */
      fun handleStoryCalendarScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          (listener.target as StoryArchiveV2CalendarAssem).collectVisibleKeys()
      }

      /**
       * Visible items are collected first, then the calendar day offset is recomputed from the
       * first item's view.
       */
      fun handleStoryListScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          (listener.target as StoryArchiveV2ListAssem).collectVisibleItems()
          val model: StoryArchiveV2ListViewModel = (listener.target as StoryArchiveV2ListAssem).viewModel
          view.layoutManager?.also { layoutManager ->
              val findViewByPosition = if (ListUtils17.firstOrNull(model.getListItems(model.getState() as ExtendedListContract)) is StoryArchiveSkeletonEmpty) {
                  layoutManager.findViewByPosition(0)
              } else {
                  null
              }
              // Visible part of the first item's height, used as the calendar offset.
              val dayOffset: Int? = if (findViewByPosition != null) {
                  val height = findViewByPosition.height
                  // Example: height 1200, list height 1000, top -100 gives 100; height 300, list
                  // 1000, top 0 gives -700, clamped to 0.
                  MathUtils4.clamp(height - view.height + findViewByPosition.top, 0, height)
              } else {
                  null
              }
              // The same state object is returned when the offset is unchanged, so unchanged
              // scrolls do not produce a new state.
              model.setState {
                  if (it.calendarDayOffset == dayOffset) {
                      it
                  } else {
                      it.copy(calendarDayOffset = dayOffset)
                  }
              }
          }
      }

      fun handleSchoolPostScrolled(listener: MultiScrollListener2, view: RecyclerView, dx: Int, dy: Int) {
          // Any vertical movement moves pageType from OTHER to SLIDE_SHOW_MORE_CONTENT and marks
          // the view model as having scrolled.
          if (dy != 0) {
              if ((listener.target as SchoolPostListAssem).viewModel.pageType == PageType14.OTHER.getValue()) {
                  (listener.target as SchoolPostListAssem).viewModel.pageType = PageType14.SLIDE_SHOW_MORE_CONTENT.getValue()
              }
              if (dy != 0) {
                  (listener.target as SchoolPostListAssem).viewModel.hasScrolled = true
              }
          }
          // scrollCallback gets the total offset, dy and the isDragging flag set by
          // handleSchoolPostScrollState.
          val computeVerticalScrollOffset = view.computeVerticalScrollOffset()
          ((listener.target as SchoolPostListAssem).scrollCallback)?.invoke(computeVerticalScrollOffset, dy, (listener.target as SchoolPostListAssem).isDragging)

          // Only attached children are walked, so impressions are checked for cells currently laid
          // out, on every scroll event.
          for (i in 0 until view.getChildCount()) {
              val childAt = view.getChildAt(i)
              if (childAt != null) {
                  val findContainingViewHolder = view.findContainingViewHolder(childAt)
                  if (findContainingViewHolder is SchoolPostCell) {
                      findContainingViewHolder.checkImpression()
                      // A cell that already has an impression is marked invisible once it has no
                      // on-screen area left.
                      if (findContainingViewHolder.hasImpression) {
                          val rect = Rect()
                          // getGlobalVisibleRect returns false when no part of the view is
                          // visible; a zero-height rect is treated the same.
                          if (!findContainingViewHolder.itemView.getGlobalVisibleRect(rect) || rect.height() <= 0) {
                              findContainingViewHolder.markInvisible()
                          }
                      }
                  }
              }
          }
      }
  }
}
