/*
 * Shows a tooltip with the stored text when clicked. Both handlers build a fresh TooltipBuilder2
 * from the owner's context, anchor it below the owner's notice icon with auto-dismiss on, and show
 * it. Type 0 expects a PaymentMethodView owner and type 1 a PaymentMethodView2.
 */
package app.ecommerce.clicks;

import app.ui.PaymentMethodView;
import app.ui.PaymentMethodView2;
import app.ui.PopupParams;
import app.ui.PopupPosition4;
import app.ui.ThrottledClickListener7;
import app.ui.TooltipBuilder2;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public class NoticeClickListener extends ThrottledClickListener7 {
    public final int type;
    public Object owner;
    public String text;

    public NoticeClickListener(Object owner, String text, int type) {
        super(700L);
        this.type = type;
        this.owner = owner;
        this.text = text;
    }

    public static final void onPaymentMethodNoticeClick(NoticeClickListener listener, View view) {
        if (view != null) {
            TooltipBuilder2 builder = new TooltipBuilder2(((PaymentMethodView) listener.owner).getContext());
            builder.text = listener.text;
            TuxIconView icNoticeFromXml = ((PaymentMethodView) listener.owner).getIcNoticeFromXml();
            PopupParams params = builder.params;
            // The tooltip is anchored to the icon from getIcNoticeFromXml, not to the clicked
            // view, so it appears under that icon whichever view received the click.
            params.anchorView = icNoticeFromXml;
            params.position = PopupPosition4.BOTTOM;
            params.duration = -1001L;
            // Each click creates a new builder and shows a new tooltip.
            params.autoDismiss = true;
            builder.build().show();
        }
    }

    public static final void onPaymentMethod2NoticeClick(NoticeClickListener listener, View view) {
        if (view != null) {
            TooltipBuilder2 builder = new TooltipBuilder2(((PaymentMethodView2) listener.owner).getContext());
            builder.text = listener.text;
            TuxIconView icNoticeFromXml = ((PaymentMethodView2) listener.owner).getIcNoticeFromXml();
            PopupParams params = builder.params;
            params.anchorView = icNoticeFromXml;
            params.position = PopupPosition4.BOTTOM;
            params.duration = -1001L;
            params.autoDismiss = true;
            builder.build().show();
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onPaymentMethodNoticeClick(this, view);
              return;
            case 1:
              onPaymentMethod2NoticeClick(this, view);
              return;
            // Type codes other than 0 and 1 go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
