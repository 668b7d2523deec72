/*
 * Layout-change listener that unregisters itself on its first callback, so each registration
 * reacts once. Kind 0 compares a scrollable view's content height with the fragment's view height.
 * When the content is tall enough, it adds the fragment's action item to the owner's action list.
 * Kinds 1 and 2 run a callback and then clear a tag on the owner view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdSparkHybridFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class LayoutChangeHandler4 implements View.OnLayoutChangeListener {
   public final int kind;
   /**
    * The view this listener is removed from. It is a ScrollableView for kind 0 and any View for
    * kinds 1 and 2.
    */
   public Object owner;
   /**
    * The AdSparkHybridFragment for kind 0, or the Function0 to run for kinds 1 and 2.
    */
   public Object callback;

   public LayoutChangeHandler4(Object owner, Object callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   public static final void onLayoutChange$0(LayoutChangeHandler4 handler, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ((ScrollableView) handler.owner).removeOnLayoutChangeListener(handler);
      // The listener is already removed here, so a non-scrollable view ends the work with no later
      // retry.
      if (view instanceof ScrollableView) {
         ScrollableView scrollableView = (ScrollableView)view;
         if (scrollableView != null) {
            int contentHeight = scrollableView.getContentHeight();
            View fragmentView = ((AdSparkHybridFragment) handler.callback).getView();
            if (fragmentView != null) {
               // Example: a height of 1000 needs content above 1200, so 1200 itself fails. A zero
               // height or zero content skips the check entirely.
               int height = fragmentView.getHeight();
               // Only content clearly taller than the fragment gets the fragment's action
               if (height > 0 && contentHeight > 0 && (double)contentHeight > (double)height * 1.2D) {
                  ScrollableView ownerView = (ScrollableView) handler.owner;
                  ActionItem actionItem = ((AdSparkHybridFragment) handler.callback).actionItem;
                  // The list is created whenever the size test passes, even if there is no action
                  // item, so the owner can end up with an empty list rather than null.
                  if (ownerView.actionItems == null) {
                     ownerView.actionItems = new ArrayList();
                  }

                  if (actionItem != null) {
                     // Nothing is checked for duplicates; each registration that passes appends
                     // the item once more.
                     ownerView.actionItems.add(actionItem);
                     return;
                  }
               }
            }
         }
      }

   }

   /**
    * Kinds 1 and 2 are identical. The tag is cleared only after the callback returns, so the
    * callback still sees it set.
    */
   public static final void onLayoutChange$1(LayoutChangeHandler4 handler, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ((View) handler.owner).removeOnLayoutChangeListener(handler);
      ((Function0) handler.callback).invoke();
      ((View) handler.owner).setTag(R.id.e6y, (Object)null);
   }

   public static final void onLayoutChange$2(LayoutChangeHandler4 handler, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ((View) handler.owner).removeOnLayoutChangeListener(handler);
      ((Function0) handler.callback).invoke();
      ((View) handler.owner).setTag(R.id.e6y, (Object)null);
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Unknown kinds do nothing and, since removal happens inside the handlers, stay registered.
      switch(this.kind) {
      case 0:
         onLayoutChange$0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
         return;
      case 1:
         onLayoutChange$1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
         return;
      case 2:
         onLayoutChange$2(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
         return;
      default:
      }
   }
}
