/*
 * Long-click listener whose behaviour comes from the kind fixed at construction. Kind 0 handles a
 * long press inside a WebView. When the press lands on an image with an http or https URL, it
 * shows a one-item action sheet whose item is wired to an ImageActionClickListener for that URL.
 * It then returns true to consume the press. Kinds 1 through 6 pass the pressed view to a listener
 * held by the target and always consume the event. Any other kind returns false.
 */
package app.ui;

import Y.ImageActionClickListener;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.ss.android.ugc.tiktok.lite.R;

public class LongClickHandler2 implements View.OnLongClickListener {
   public final int kind;
   public Object target;

   /**
    * The position is not stored; only the adapter becomes the target.
    */
   public LongClickHandler2(CardAdapter adapter, int position, int kind) {
      this.kind = kind;
      this.target = adapter;
   }

   public LongClickHandler2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final boolean onLongClick$0(LongClickHandler2 handler, View view) {
      // Returning false leaves the long press unconsumed, so other handling can proceed.
      if (!(view instanceof WebView)) {
         return false;
      } else {
         WebView webView = (WebView)view;
         // The hit result may be null when nothing was hit, which also returns false.
         WebView.HitTestResult hitTestResult = webView.getHitTestResult();
         // Only image hits (IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE) offer the save action
         if (hitTestResult != null && webView.getSettings() != null && (hitTestResult.getType() == 5 || hitTestResult.getType() == 8)) {
            String extra = hitTestResult.getExtra();
            Context context = webView.getContext();
            if (extra != null && context != null && !StringUtils7.isEmpty(extra) && (extra.toLowerCase().startsWith("http://") || extra.toLowerCase().startsWith("https://"))) {
               HostActivity activity = ActivityResolver2.findActivity(context);
               // If no activity is found the sheet is skipped, yet the press is still consumed
               // below.
               if (activity != null) {
                  ActionSheetBuilder2 builder = new ActionSheetBuilder2();
                  SortableItem[] items = new SortableItem[1];
                  SortableItem item = new SortableItem();
                  // The sheet's title comes from the string resource R.string.yrf.
                  String title = context.getString(R.string.yrf);
                  item.title = title;
                  item.clickListener = new ImageActionClickListener(context, extra, 1);
                  items[0] = item;
                  builder.setItems(items);
                  // "saveImage" is the fragment tag under which the sheet is shown.
                  builder.build().show(activity.getSupportFragmentManager(), "saveImage");
               }

               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Returns true even with no listener set, so the long press is always consumed.
    */
   public static final boolean onLongClick$1(LongClickHandler2 handler, View view) {
      CarouselClickListener clickListener = ((CardAdapter) handler.target).clickListener;
      if (clickListener != null) {
         clickListener.onItemLongClick(view);
      }

      return true;
   }

   /**
    * Kinds 2 through 6 share this pattern. Kind 2 reads from a ComponentListenerHolder, and kinds
    * 3 to 6 from an AiHintsAdHolder; a null callback host is skipped.
    */
   public static final boolean onLongClick$2(LongClickHandler2 handler, View view) {
      ComponentListener callbackHost = ((ComponentListenerHolder) handler.target).callbackHost;
      if (callbackHost != null) {
         callbackHost.onViewLongClicked(view);
      }

      return true;
   }

   public static final boolean onLongClick$3(LongClickHandler2 handler, View view) {
      ComponentListener callbackHost = ((AiHintsAdHolder) handler.target).callbackHost;
      if (callbackHost != null) {
         callbackHost.onViewLongClicked(view);
      }

      return true;
   }

   public static final boolean onLongClick$4(LongClickHandler2 handler, View view) {
      ComponentListener callbackHost = ((AiHintsAdHolder) handler.target).callbackHost;
      if (callbackHost != null) {
         callbackHost.onViewLongClicked(view);
      }

      return true;
   }

   public static final boolean onLongClick$5(LongClickHandler2 handler, View view) {
      ComponentListener callbackHost = ((AiHintsAdHolder) handler.target).callbackHost;
      if (callbackHost != null) {
         callbackHost.onViewLongClicked(view);
      }

      return true;
   }

   public static final boolean onLongClick$6(LongClickHandler2 handler, View view) {
      ComponentListener callbackHost = ((AiHintsAdHolder) handler.target).callbackHost;
      if (callbackHost != null) {
         callbackHost.onViewLongClicked(view);
      }

      return true;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Unknown kinds leave the long press unconsumed.
      switch(this.kind) {
      case 0:
         return onLongClick$0(this, view);
      case 1:
         return onLongClick$1(this, view);
      case 2:
         return onLongClick$2(this, view);
      case 3:
         return onLongClick$3(this, view);
      case 4:
         return onLongClick$4(this, view);
      case 5:
         return onLongClick$5(this, view);
      case 6:
         return onLongClick$6(this, view);
      default:
         return false;
      }
   }
}
