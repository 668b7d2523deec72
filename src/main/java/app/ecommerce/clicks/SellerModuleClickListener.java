/*
 * Serves two click families with one boolean flag. Types 0 to 5 ask a seller module holder to
 * contact the seller, passing the clicked view's context and the flag. Types 6 and 7 run the
 * owner's view-more installment plans callback and, when the flag is set, post an
 * EcInstallmentPlanViewAllClickEvent. Each pair of seller types targets one holder class: 0 and 1
 * USSESSellerModuleV3VH, 2 and 3 USSESSellerModuleVH, 4 and 5 USSESSellerModuleV2VH.
 */
package app.ecommerce.clicks;

import app.ui.EcInstallmentPlanViewAllClickEvent;
import app.ui.EventBus2;
import app.ui.InstallmentPlanView;
import app.ui.PaymentMethodView;
import app.ui.ThrottledClickListener7;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH;

public class SellerModuleClickListener extends ThrottledClickListener7 {
    public boolean flag;
    public final int type;
    public Object owner;

    /**
     * obj and z become owner and flag. owner must be an instance of the class the type code casts
     * to, or the first click throws ClassCastException.
     */
    public SellerModuleClickListener(Object obj, boolean z, int type) {
        super(700L);
        this.type = type;
        this.owner = obj;
        this.flag = z;
    }

    public static final void onSellerModuleV3Click(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleV3VH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    /**
     * Does the same as onSellerModuleV3Click, so type codes 0 and 1 behave identically; likewise 2
     * and 3, and 4 and 5.
     */
    public static final void onSellerModuleV3ClickSecondary(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleV3VH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    public static final void onSellerModuleClick(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleVH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    public static final void onSellerModuleClickSecondary(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleVH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    public static final void onSellerModuleV2Click(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleV2VH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    public static final void onSellerModuleV2ClickSecondary(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((USSESSellerModuleV2VH) listener.owner).contactSeller(view.getContext(), listener.flag);
        }
    }

    public static final void onPaymentMethodViewMoreClick(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((PaymentMethodView) listener.owner).getOnViewMoreInstallmentPlansClickListener().invoke();
            // The view-more callback has already run whatever the flag is; the flag only adds the
            // event. If no payment method is set, the event carries a null id.
            if (listener.flag) {
                // getPaymentMethod is read at click time, so the event names whichever method the
                // view holds then.
                PaymentMethod paymentMethod = ((PaymentMethodView) listener.owner).getPaymentMethod();
                EventBus2.post(new EcInstallmentPlanViewAllClickEvent(paymentMethod != null ? paymentMethod.id : null));
            }
        }
    }

    public static final void onInstallmentPlanViewMoreClick(SellerModuleClickListener listener, View view) {
        if (view != null) {
            ((InstallmentPlanView) listener.owner).getOnViewMoreInstallmentPlansClickListener().invoke();
            // Same steps as type 6, with the callback and payment method read from an
            // InstallmentPlanView owner.
            if (listener.flag) {
                PaymentMethod paymentMethod = ((InstallmentPlanView) listener.owner).getPaymentMethod();
                EventBus2.post(new EcInstallmentPlanViewAllClickEvent(paymentMethod != null ? paymentMethod.id : null));
            }
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onSellerModuleV3Click(this, view);
              return;
            case 1:
              onSellerModuleV3ClickSecondary(this, view);
              return;
            case 2:
              onSellerModuleClick(this, view);
              return;
            case 3:
              onSellerModuleClickSecondary(this, view);
              return;
            case 4:
              onSellerModuleV2Click(this, view);
              return;
            case 5:
              onSellerModuleV2ClickSecondary(this, view);
              return;
            case 6:
              onPaymentMethodViewMoreClick(this, view);
              return;
            case 7:
              onInstallmentPlanViewMoreClick(this, view);
              return;
            // Type codes outside 0 to 7 go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
