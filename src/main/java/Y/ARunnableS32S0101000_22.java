/*
 * A Runnable that carries a tag, a target object and an int, and whose run() switches on the tag
 * to one of nineteen static bodies. Each body acts on the target, mostly by scrolling a list or
 * selecting a pager page, and reads the int as a position, pixel offset, count, state or scroll
 * delta. Every body opens and closes a TraceSection with its own label. All but refreshProfileTabs
 * run their work inside a try that drops throwables ExceptionFilter calls ignorable and rethrows
 * the rest. Tag 9 goes through handleScrollDelta, which updates scroll-tracking fields on a
 * fragment reached through the target and can queue a follow-up task on an executor.
 */
package Y;

import app.ui.AwemeStatsCache;
import app.ui.ExceptionFilter;
import app.ui.FeatureFlag25;
import app.ui.LoadMoreAdapterWrapper;
import app.ui.MessageListFragment;
import app.ui.MultiScrollListener5;
import app.ui.PagerView;
import app.ui.PowerList;
import app.ui.ProfileTextFormatter;
import app.ui.BaseEffectAdapter5;
import app.ui.TraceSection;
import app.ui.ViewPreloader;

import android.graphics.Rect;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPagerAssem;
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailAreaFilterAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailFilterAssem;
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeFilterAssem;
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem;
import com.ss.android.ugc.nearby.container.NearbyContentAssem;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

public class ARunnableS32S0101000_22 implements Runnable {
   /**
    * Fixed at construction and read only by run() and toString(). Values 0 to 18 pick a body.
    */
   public final int tag;
   /**
    * The object the chosen body casts and acts on. Its required type depends on the tag, so a
    * mismatched pair fails with ClassCastException.
    */
   public Object target;
   /**
    * How this is read depends on the tag: an adapter or pager index for most tags, a horizontal
    * pixel offset for tag 15, a loop count for tag 10, a state value for tag 11, and a signed
    * scroll delta for tag 9.
    */
   public int position;

   // Dispatches to the body selected by tag.
   @Override
   public final void run() {
      // There is no default branch, so a tag outside 0 to 18 makes run() return without doing
      // anything.
      switch (this.tag) {
         case 0:
            scrollDistanceList(this);
            break;
         case 1:
            scrollDistanceListAlt(this);
            break;
         case 2:
            scrollLandmarkList(this);
            break;
         case 3:
            selectMapModeCard(this);
            break;
         case 4:
            selectRevisitCard(this);
            break;
         case 5:
            scrollLinearLayout(this);
            break;
         case 6:
            setPagerItemNoSmooth(this);
            break;
         case 7:
            selectDetailCard(this);
            break;
         case 8:
            smoothScrollNearby(this);
            break;
         case 9:
            updateAwemeScroll(this);
            break;
         case 10:
            refreshProfileTabs(this);
            break;
         case 11:
            setLoadMoreState(this);
            break;
         case 12:
            scrollRecyclerToOffset(this);
            break;
         case 13:
            scrollAreaList(this);
            break;
         case 14:
            scrollOptionsList(this);
            break;
         case 15:
            scrollFilterChips(this);
            break;
         case 16:
            setFavoritesTab(this);
            break;
         case 17:
            selectQuizPoi(this);
            break;
         case 18:
            scrollToVisibleBottom(this);
      }
   }

   @Override
   public String toString() {
      // Puts the tag in front of the default Object text so instances can be told apart by their
      // body.
      return this.tag + "_" + super.toString();
   }

   /**
    * This constructor leaves position at its default of 0, so a body started from it acts on index
    * 0.
    */
   public ARunnableS32S0101000_22(PoiMapModeFilterAssem assem, int type) {
      this.tag = type;
      this.target = assem;
   }

   public ARunnableS32S0101000_22(int position, Object target, int type) {
      this.tag = type;
      this.target = target;
      this.position = position;
   }

   /**
    * Moves the target's distance list to the given adapter position. If the list is null, nothing
    * happens.
    */
   public static final void scrollDistanceList(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$1$1");

      try {
         RecyclerView list = ((PoiMapModeFilterAssem)runnable.target).distanceList;
         if (list != null) {
            list.scrollToPosition(runnable.position);
         }
      } catch (Throwable e) {
         // An ignorable throwable is dropped, so the end trace call below still runs. Any other
         // throwable is rethrown, and the end call is skipped.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$1$1");
   }

   /**
    * Does the same scroll as scrollDistanceList, but under a different trace label.
    */
   public static final void scrollDistanceListAlt(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$2");

      try {
         RecyclerView list = ((PoiMapModeFilterAssem)runnable.target).distanceList;
         if (list != null) {
            list.scrollToPosition(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$2");
   }

   /**
    * Releases preloaded views once per unit of position, so a count of 0 or less releases nothing.
    * This body has no try, so any throwable propagates and skips the end trace call.
    */
   public static final void refreshProfileTabs(ARunnableS32S0101000_22 runnable) {
      AwemeListFragmentImpl fragment = (AwemeListFragmentImpl)runnable.target;
      int count = runnable.position;
      TraceSection.begin("AwemeListFragmentImpl@a373.tryRefreshList$3L");
      int index = 0;

      while (index < count) {
         // The flag is read again on each pass. The "mine" key is used only when the flag is true
         // and the fragment is the user's own profile. For example, with the flag true on another
         // user's profile, the plain key is used.
         if ((Boolean)FeatureFlag25.mineProfileFlag.getValue() && fragment.isMyProfile) {
            ViewPreloader.releaseViewByKey(fragment.getActivity(), "profile_item_aweme_mine");
         } else {
            ViewPreloader.releaseViewByKey(fragment.getActivity(), "profile_item_aweme");
         }

         index++;
      }

      TraceSection.end("AwemeListFragmentImpl@a373.tryRefreshList$3L");
   }

   /**
    * Passes position to the wrapper's state listener as the new state value.
    */
   public static final void setLoadMoreState(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("LoadMoreAdapterWrapper@b6fe.onStateChanged$1");

      try {
         ((LoadMoreAdapterWrapper)runnable.target).stateListener.onStateChanged(runnable.position);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("LoadMoreAdapterWrapper@b6fe.onStateChanged$1");
   }

   public static final void scrollRecyclerToOffset(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("VCBaseAdapter@7fdb.scrollToPosition$1");

      try {
         RecyclerView list = ((BaseEffectAdapter5)runnable.target).recyclerView;
         // The manager is checked here, and then the field is read and checked again before the
         // cast. Any layout manager that is not a LinearLayoutManager leaves the list where it is.
         if ((list != null ? list.getLayoutManager() : null) instanceof LinearLayoutManager) {
            RecyclerView currentList = ((BaseEffectAdapter5)runnable.target).recyclerView;
            Object manager;
            if (currentList != null) {
               manager = currentList.getLayoutManager();
            } else {
               manager = null;
            }

            if (manager instanceof LinearLayoutManager) {
               LinearLayoutManager linearManager = (LinearLayoutManager)manager;
               if (linearManager != null) {
                  // An offset of 0 aligns the item's start with the list's start edge, rather than
                  // scrolling only far enough to show it.
                  linearManager.scrollToPositionWithOffset(runnable.position, 0);
               }
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("VCBaseAdapter@7fdb.scrollToPosition$1");
   }

   /**
    * Moves the target's area list to position, skipping a null list.
    */
   public static final void scrollAreaList(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapDetailAreaFilterAssem@38f4.areaScrollToPosition$1$1");

      try {
         RecyclerView list = ((PoiMapDetailAreaFilterAssem)runnable.target).areaList;
         if (list != null) {
            list.scrollToPosition(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapDetailAreaFilterAssem@38f4.areaScrollToPosition$1$1");
   }

   /**
    * Moves the target's options list to position, skipping a null list.
    */
   public static final void scrollOptionsList(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapDetailAreaFilterAssem@38f4.optionsScrollToPosition$1$1");

      try {
         RecyclerView list = ((PoiMapDetailAreaFilterAssem)runnable.target).optionsList;
         if (list != null) {
            list.scrollToPosition(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapDetailAreaFilterAssem@38f4.optionsScrollToPosition$1$1");
   }

   public static final void scrollFilterChips(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapDetailFilterAssem@c9a4.initChips$2$4");

      try {
         HorizontalScrollView scrollView = ((PoiMapDetailFilterAssem)runnable.target).scrollView;
         if (scrollView != null) {
            // Here position is an absolute x in pixels and y stays 0, so the chip row only scrolls
            // horizontally.
            scrollView.scrollTo(runnable.position, 0);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapDetailFilterAssem@c9a4.initChips$2$4");
   }

   /**
    * Position is treated as one-based, so position 1 selects page 0 and position 3 selects page 2.
    */
   public static final void setFavoritesTab(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("FavoritesFragmentV2@3256.initTabLiveData$2$1");

      try {
         FavoritesFragmentV2 fragment = (FavoritesFragmentV2)runnable.target;
         // The flag is cleared before the page change, so it stays cleared even if selecting the
         // page throws.
         fragment.pendingFlag = false;
         PagerView viewPager = fragment.viewPager;
         PagerView pager = viewPager;
         if (viewPager == null) {
            pager = null;
         }

         pager.setCurrentItem(runnable.position - 1);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("FavoritesFragmentV2@3256.initTabLiveData$2$1");
   }

   /**
    * Selects the pager page at position on the quiz card assem, skipping a null pager.
    */
   public static final void selectQuizPoi(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiQuizHorizontalCardAssem@9ecf.selectTargetPoi$1$1");

      try {
         PagerView pager = ((PoiQuizHorizontalCardAssem)runnable.target).pager;
         if (pager != null) {
            pager.setCurrentItem(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiQuizHorizontalCardAssem@9ecf.selectTargetPoi$1$1");
   }

   /**
    * Nudges the message list so that the item at position is fully visible above the bottom
    * padding.
    */
   public static final void scrollToVisibleBottom(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("AiChatMessageFeatureScene@61e1.onViewCreated$1$onItemRangeInserted$1");

      try {
         MessageListFragment scene = (MessageListFragment)runnable.target;
         int itemPosition = runnable.position;
         PowerList list = scene.getMessageList();
         RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
         if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager)layoutManager;
            if (manager != null) {
               // This returns null when the item is not currently laid out, and in that case no
               // scroll happens.
               View itemView = manager.findViewByPosition(itemPosition);
               if (itemView != null) {
                  int bottom = manager.getDecoratedBottom(itemView);
                  int paddingBottom = list.getPaddingBottom();
                  int height = list.getHeight();
                  // For example, with height 1000 and bottom padding 40, visibleBottom is 960. An
                  // item spanning 900 to 1020 overlaps that edge, so the list scrolls by 1020 -
                  // 960 = 60.
                  int visibleBottom = height - paddingBottom;
                  // Scroll only as far as needed to reveal a partly hidden item.
                  if (manager.getDecoratedTop(itemView) < visibleBottom && bottom > visibleBottom) {
                     list.smoothScrollBy(0, bottom - visibleBottom);
                  }
               }
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("AiChatMessageFeatureScene@61e1.onViewCreated$1$onItemRangeInserted$1");
   }

   /**
    * Moves the target's landmark list to position, skipping a null list.
    */
   public static final void scrollLandmarkList(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapModeFilterAssem@3cf.landmarkScrollToPosition$1$1");

      try {
         RecyclerView list = ((PoiMapModeFilterAssem)runnable.target).landmarkList;
         if (list != null) {
            list.scrollToPosition(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapModeFilterAssem@3cf.landmarkScrollToPosition$1$1");
   }

   /**
    * Selects the card at position on the map-mode card pager, skipping a null pager.
    */
   public static final void selectMapModeCard(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapModeHorizontalCardAssem@4d0e.subscribe$4$1$1");

      try {
         PagerView pager = ((PoiMapModeHorizontalCardAssem)runnable.target).cardPager;
         if (pager != null) {
            pager.setCurrentItem(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapModeHorizontalCardAssem@4d0e.subscribe$4$1$1");
   }

   /**
    * Selects the card at position on the revisit card pager, skipping a null pager.
    */
   public static final void selectRevisitCard(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiRevisitHorizontalCardAssem@80a6.initObserver$4$1$1");

      try {
         PagerView pager = ((PoiRevisitHorizontalCardAssem)runnable.target).cardPager;
         if (pager != null) {
            pager.setCurrentItem(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiRevisitHorizontalCardAssem@80a6.initObserver$4$1$1");
   }

   /**
    * Here the target is the layout manager itself. An offset of 0 pins the item at position to the
    * start edge.
    */
   public static final void scrollLinearLayout(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("TuxMultiSelectionSheet@ec28.onCreateView$5$1");

      try {
         ((LinearLayoutManager)runnable.target).scrollToPositionWithOffset(runnable.position, 0);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("TuxMultiSelectionSheet@ec28.onCreateView$5$1");
   }

   /**
    * Passing false switches to the page immediately, with no smooth scroll animation.
    */
   public static final void setPagerItemNoSmooth(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("CommentInnerPagerAssem@d4d7.onViewCreated$1$onRefreshSuccess$1");

      try {
         PagerView pager = ((CommentInnerPagerAssem)runnable.target).pagerView;
         if (pager != null) {
            pager.setCurrentItem(runnable.position, false);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("CommentInnerPagerAssem@d4d7.onViewCreated$1$onRefreshSuccess$1");
   }

   /**
    * Selects the card at position on the detail card pager, skipping a null pager.
    */
   public static final void selectDetailCard(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("PoiMapDetailCommonHorizontalCardAssem@e6aa.trySelectItem$1$1");

      try {
         PagerView pager = ((PoiMapDetailCommonHorizontalCardAssem)runnable.target).cardPager;
         if (pager != null) {
            pager.setCurrentItem(runnable.position);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PoiMapDetailCommonHorizontalCardAssem@e6aa.trySelectItem$1$1");
   }

   /**
    * Animates the scroll to position on whatever im() returns, instead of jumping there.
    */
   public static final void smoothScrollNearby(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("NearbyContentAssem@bf9f.onResume$1$1");

      try {
         ((NearbyContentAssem)runnable.target).im().smoothScrollToPosition(runnable.position);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("NearbyContentAssem@bf9f.onResume$1$1");
   }

   /**
    * Only wraps handleScrollDelta with tracing and the exception filter.
    */
   public static final void updateAwemeScroll(ARunnableS32S0101000_22 runnable) {
      TraceSection.begin("AwemeListFragmentImpl@a373.initAdapter$1$onScrolled$1");

      try {
         runnable.handleScrollDelta();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("AwemeListFragmentImpl@a373.initAdapter$1$onScrolled$1");
   }

   // Tracks the visible range while scrolling and reports a new maximum upward scroll span.
   public final void handleScrollDelta() {
      // The target here is a MultiScrollListener5, and the fragment is its own target field. Each
      // later read below goes through that same chain.
      AwemeListFragmentImpl fragment = (AwemeListFragmentImpl)((MultiScrollListener5)this.target).target;
      RecyclerView list = fragment.recyclerView;
      if (list != null) {
         Rect rect = fragment.visibleRect;
         // The index is computed once and then compared against the saved bounds according to the
         // direction of the scroll.
         int visibleIndex = AwemeStatsCache.computeVisibleIndex(list, rect);
         int delta = this.position;
         // A positive delta raises the saved first index and resets the last index to match it.
         // For example, with a saved first of 3 and a visible index of 7, both become 7. A delta
         // of 0 changes nothing.
         if (delta > 0) {
            AwemeListFragmentImpl current = (AwemeListFragmentImpl)((MultiScrollListener5)this.target).target;
            if (visibleIndex > current.savedFirstIndex) {
               current.savedFirstIndex = visibleIndex;
               current.savedLastIndex = visibleIndex;
            }
         } else if (delta < 0) {
            AwemeListFragmentImpl current = (AwemeListFragmentImpl)((MultiScrollListener5)this.target).target;
            // A negative delta can only lower the saved last index.
            if (visibleIndex < current.savedLastIndex) {
               current.savedLastIndex = visibleIndex;
            }

            // For example, with first 7 and last 2, the span is 5. If the saved count is 4, the
            // span is recorded and a report is sent. A smaller or equal span sends nothing.
            int span = current.savedFirstIndex - current.savedLastIndex;
            if (span > current.savedScrollCount) {
               current.savedScrollCount = span;
               boolean isMyProfile = current.isMyProfile;
               String tabText = ProfileTextFormatter.format(current.tabType);
               AwemeListFragmentImpl latest = (AwemeListFragmentImpl)((MultiScrollListener5)this.target).target;
               int scrollCount = latest.savedScrollCount;
               String label = latest.currentLabel;
               // The profile flag, the formatted tab text, the new count and the label are handed
               // to the AwemeStatsCache executor rather than handled on this call.
               AwemeStatsCache.executor.submit(new ARunnableS0S2011000_12(isMyProfile, tabText, scrollCount, label, 0));
            }
         }
      }

   }
}
