/*
 * Bundles two three-argument callbacks into one class, and the $t value given at construction
 * picks which body invoke runs. The three captured objects in l0, l1 and l2 mean different things
 * for each body. Body 0 handles a tapped link: it reports a rich-text action to a fragment, then
 * builds a route for the URL, adds lane parameters found from the tapped view, and opens it. Body
 * 1 logs an optional tracking tag, then sends the captured address to the address handler as an
 * "edit" action and opens the address editor.
 */
package Y;

import X.ActionType4;
import X.AddressActionHandler;
import X.AddressContext;
import X.ArgumentFragment;
import X.BundleHelper;
import X.CreateOrderState;
import X.EventDispatcher3;
import X.LaneParamsProvider;
import X.PaymentTracker;
import X.PropertyRef;
import X.SuspendFunction3;
import X.UrlBuilder;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.HashMap;

import kotlin.Unit;

public class AObjectS210S0300000_18 implements SuspendFunction3 {
    /**
     * Selector fixed at construction; 0 and 1 map to the two bodies, and any other value makes
     * invoke return null.
     */
    public final int $t;
    /**
     * For body 0 this holds the ArgumentFragment; for body 1 it holds the USOspPudoAddressCell.
     */
    public Object l0;
    /**
     * For body 0 this holds the Context used to build the route; for body 1 it holds the
     * AddressContext whose address is edited.
     */
    public Object l1;
    /**
     * For body 0 this holds the ECRichText sent with the action; for body 1 it holds a View whose
     * context opens the editor.
     */
    public Object l2;

    public AObjectS210S0300000_18(Object capture, Object capture1, Object capture2, int i) {
        this.$t = i;
        this.l0 = capture;
        this.l1 = capture1;
        this.l2 = capture2;
    }

    /**
     * Expects p0 to be the tapped View and p1 the URL string; p2 is not used.
     */
    public static final Object invoke$0(AObjectS210S0300000_18 lambda, Object p0, Object p1, Object p2) {
        View view = (View) p0;
        String it = (String) p1;
        // A null URL skips both the action dispatch and the navigation, so nothing happens apart
        // from returning Unit.
        if (it != null) {
            ArgumentFragment argumentFragment = (ArgumentFragment) lambda.l0;
            Context context = (Context) lambda.l1;
            ECRichText richText = (ECRichText) lambda.l2;
            // The captured fragment may be null, in which case only the navigation runs.
            if (argumentFragment != null) {
                EventDispatcher3.dispatch(argumentFragment, new ActionType4(), new CreateOrderState(richText, 83));
            }
            // The route starts with an empty parameter map, so only the parameters attached below
            // are carried.
            SmartRoute route = UrlBuilder.buildRoute(context, it, new HashMap(), false);
            ArgumentFragment fragment = LaneParamsProvider.fromView(view);
            // Parameters are attached only when a fragment can be resolved from the tapped view,
            // and this must happen before open so the opened page receives them.
            if (fragment != null) {
                BundleHelper.attachParams(route, fragment);
            }
            route.open();
        }
        return Unit.INSTANCE;
    }

    /**
     * Expects view to be the tapped View and model a non-null marker; obj is not used.
     */
    public static final Object invoke$1(AObjectS210S0300000_18 lambda, Object view, Object model, Object obj) {
        String str = ((USOspPudoAddressCell) lambda.l0).switchTrackTag;
        // Tracking runs only when the cell has a switch tag, and it runs even when model is null.
        if (str != null) {
            PaymentTracker.logEvent(PaymentTracker.INSTANCE, str,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -2, 131071);
        }
        // A null model skips both the handler call and the editor, so only the tracking above may
        // run.
        if (model != null) {
            ((AddressActionHandler) ((USOspPudoAddressCell) lambda.l0).addressHandler.getValue()).handleAction(((AddressContext) lambda.l1).address, ((USOspPudoAddressCell) lambda.l0).getOrderViewModel(), "edit", ((AddressActionHandler) ((USOspPudoAddressCell) lambda.l0).addressHandler.getValue()).extraParams);
            // The key comes from the tapped view, while the editor's Context comes from the
            // captured view in l2.
            String viewKey = BundleHelper.getString((View) view);
            AssemVMLazy assemVMLazy = ((USOspPudoAddressCell) lambda.l0).addressViewModel;
            PropertyRef<Object>[] propertyRefs = USOspPudoAddressCell.propertyRefs;
            OspAddressViewModel.editAddress((OspAddressViewModel) assemVMLazy.getValue(), ((View) lambda.l2).getContext(), viewKey, null, "c48002.d1226", ((USOspPudoAddressCell) lambda.l0).getOrderViewModel(), null, 36);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // $t selects which of the grouped lambda bodies runs.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj, obj2, obj3);
            case 1:
                return invoke$1(this, obj, obj2, obj3);
            // Unknown selectors return null instead of Unit.
            default:
                return null;
        }
    }
}
