/*
 * Collects the keys of tracked views whose screen rectangles overlap an anchor view. It walks the
 * referenced views in ComponentShowStatus.entries and keeps those that are live, visible and
 * intersect the anchor. The result is EmptyState when none qualify, or a FailedState5 carrying the
 * keys.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class OverlappingViewsFinder extends _0mlQ implements Function0 {
   public final ComponentShowStatus status;
   public final View anchorView;

   @Override
   public final Object invoke() {
      View anchorView = this.anchorView;
      ArrayList overlappingKeys = new ArrayList<>();
      Rect anchorRect = ViewScreenRects.getScreenRect(anchorView);
      for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.status.entries).entrySet()) {
         Object key = entry.getKey();
         View candidateView = (View) ((Reference) entry.getValue()).get();

         // A view is skipped if its reference was cleared, it is detached or has no window token,
         // it is not VISIBLE (0), or its alpha is 0.001 or less.
         if (candidateView != null && candidateView.isAttachedToWindow() && candidateView.getWindowToken() != null && candidateView.getVisibility() == 0 && candidateView.getAlpha() > 0.001) {
            Rect candidateRect = ViewScreenRects.getScreenRect(candidateView);

            // The comparisons are strict, so rectangles that only touch do not count: a candidate
            // with left 100 against an anchor with right 100 is not overlapping.
            boolean isOverlapping = candidateRect.left < anchorRect.right
                    && candidateRect.right > anchorRect.left
                    && candidateRect.top < anchorRect.bottom
                    && candidateRect.bottom > anchorRect.top;
            if (isOverlapping) {
               overlappingKeys.add(key);
            }
         }
      }

      return overlappingKeys.isEmpty() ? EmptyState.INSTANCE : new FailedState5(new FoundViewKeys(overlappingKeys));
   }

   public OverlappingViewsFinder(ComponentShowStatus status, View view) {
      super(0);
      this.status = status;
      this.anchorView = view;
   }
}
