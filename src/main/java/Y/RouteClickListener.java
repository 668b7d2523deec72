/*
 * Opens the route named by url with a context taken from the holder. Each of the nine branches
 * casts holder to a different type and otherwise does the same thing: build a SmartRouter route
 * for that context and url, then open it. The branch fixed at construction must match the holder's
 * real type, or the cast in the chosen handler throws ClassCastException.
 */
package Y;

import X.CardInputHolder;
import X.CellView;
import X.DateInputHolder;
import X.DateInputState;
import X.PaymentInputView;
import X.PaymentRegionView;
import X.RoutableLabel;
import X.RoutableTile;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.bytedance.tux.icon.TuxIconView;

// Opens the route in url using the context of the holder view; branch selects the holder type.
public class RouteClickListener implements View.OnClickListener {
   /**
    * 0 to 8 choose a handler by holder type; other values leave clicks ignored.
    */
   public final int branch;
   public Object holder;
   /**
    * The same url is used by every branch; only the source of the context changes.
    */
   public String url;

   public RouteClickListener(Object holder, String url, int command) {
      this.branch = command;
      this.holder = holder;
      this.url = url;
   }

   public static final void onIconClick(RouteClickListener listener, View view) {
      // The context comes from the holder, not from the clicked view, so the route opens in the
      // holder's context even when the listener sits on a different view.
      SmartRouter.buildRoute(((TuxIconView) listener.holder).getContext(), listener.url).open();
   }

   public static final void onCellClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((CellView) listener.holder).getContext(), listener.url).open();
   }

   public static final void onPaymentInputClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((PaymentInputView) listener.holder).getContext(), listener.url).open();
   }

   public static final void onTileClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((RoutableTile) listener.holder).getContext(), listener.url).open();
   }

   public static final void onPaymentRegionClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((PaymentRegionView) listener.holder).getContext(), listener.url).open();
   }

   public static final void onDateStateClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((DateInputState) listener.holder).getContext(), listener.url).open();
   }

   public static final void onLabelClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((RoutableLabel) listener.holder).getContext(), listener.url).open();
   }

   public static final void onCardInputClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((CardInputHolder) listener.holder).getContext(), listener.url).open();
   }

   public static final void onDateInputClick(RouteClickListener listener, View view) {
      SmartRouter.buildRoute(((DateInputHolder) listener.holder).getContext(), listener.url).open();
   }

   @Override
   public final void onClick(View view) {
      // Each case differs only in the holder cast, and values outside 0 to 8 do nothing.
      switch (this.branch) {
         case 0:
            onIconClick(this, view);
            return;
         case 1:
            onCellClick(this, view);
            return;
         case 2:
            onPaymentInputClick(this, view);
            return;
         case 3:
            onTileClick(this, view);
            return;
         case 4:
            onPaymentRegionClick(this, view);
            return;
         case 5:
            onDateStateClick(this, view);
            return;
         case 6:
            onLabelClick(this, view);
            return;
         case 7:
            onCardInputClick(this, view);
            return;
         case 8:
            onDateInputClick(this, view);
            return;
         default:
            return;
      }
   }
}
