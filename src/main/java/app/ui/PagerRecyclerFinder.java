/*
 * Locates the RecyclerView on the visible page of a ViewPager. It scans the pager's children for
 * the first one whose global visible rectangle starts at x = 0 and has some width. That page's
 * first child is returned if it is a RecyclerView. getCurrentIndex reads the pager's current item,
 * or 0 for a null view.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class PagerRecyclerFinder extends TrackMoveController {
  /**
   * One reusable buffer is overwritten for each child tested, so the scan allocates no Rect per
   * page; its contents only matter during a scan.
   */
  public final Rect visibleRect = new Rect();
  public final PageListener pageListener;

  public PagerRecyclerFinder() {
    this.pageListener = new PageListener(this, 1);
  }

  @Override
  public final RecyclerView findRecyclerView(View view) {
    ViewGroup viewGroup = (ViewGroup) view;
    int childCount = viewGroup.getChildCount();
    ViewGroup currentPage = null;
    // The current page is the first child whose visible area starts at the left edge.
    for (int i = 0; i < childCount; i++) {
      // Each page must be a ViewGroup, because every child is cast before testing.
      ViewGroup child =
          (ViewGroup) viewGroup.getChildAt(i);
      child.getGlobalVisibleRect(this.visibleRect);
      Rect rect = this.visibleRect;
      // A page visible from 0 to 1080 matches, while a half-scrolled page whose visible part
      // starts at 540 is skipped; right > 0 rejects an empty rectangle at the edge.
      if (rect.left == 0 && rect.right > 0) {
        currentPage = child;
        break;
      }
    }
    if (currentPage == null) {
      return null;
    }
    View childAt = currentPage.getChildAt(0);
    return childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
  }

  @Override
  public final int getCurrentIndex(View view) {
    ViewPager viewPager = (ViewPager) view;
    if (viewPager != null) {
      return viewPager.getCurrentItem();
    }
    return 0;
  }
}
