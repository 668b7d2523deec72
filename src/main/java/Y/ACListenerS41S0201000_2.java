/*
 * Forwards clicks for three uses, chosen by $t. Kinds 0 and 1 relay an item click from a list
 * adapter in l0, passing the stored position i2 and the item view of the ViewHolder in l1 to the
 * adapter's callback. Kind 2 opens a route built from the UrlParamsBuilder boxed in l0. It then
 * logs a tcm_video_bar_click event for the Aweme in l1, with i2 as the bar status.
 */
package Y;

import X.CoinCloseCommerce;
import X.EventTracker43;
import X.ItemAdapter;
import X.ItemClickCallback;
import X.OptionAdapter;
import X.ParamsBuilder;
import X.UrlParamsBuilder;
import X.ValueBox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class ACListenerS41S0201000_2 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i2;

    public ACListenerS41S0201000_2(Object first, Object second, int index, int kind) {
        $t = kind;
        l0 = first;
        l1 = second;
        i2 = index;
    }

    public static final void onClick$0(ACListenerS41S0201000_2 listener, View view) {
        ItemClickCallback itemClickCallback = ((OptionAdapter) listener.l0).itemClickCallback;
        if (itemClickCallback != null) {
            View itemView = ((RecyclerView.ViewHolder) listener.l1).itemView;
            // The position is the one captured when the listener was built, not read from the
            // holder at click time; with no callback set, the click is dropped.
            itemClickCallback.onItemClick(listener.i2, itemView);
        }
    }

    public static final void onClick$1(ACListenerS41S0201000_2 listener, View view) {
        ItemClickCallback itemClickCallback = ((ItemAdapter) listener.l0).itemClickCallback;
        if (itemClickCallback != null) {
            View itemView = ((RecyclerView.ViewHolder) listener.l1).itemView;
            itemClickCallback.onItemClick(listener.i2, itemView);
        }
    }

    public static final void onClick$2(ACListenerS41S0201000_2 listener, View view) {
        // When CoinCloseCommerce reports enabled, the click neither navigates nor logs.
        if (CoinCloseCommerce.isEnabled()) {
            return;
        }
        ((UrlParamsBuilder) ((ValueBox) listener.l0).element).appendParam("use_spark", "1");
        SmartRouter.buildRoute(view.getContext(),
                ((UrlParamsBuilder) ((ValueBox) listener.l0).element).build().toString()).open();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // putSanitized takes the key first, while putString and putInt take the value first and
        // the key second.
        paramsBuilder.putSanitized("item_id", ((Aweme) listener.l1).getAid());
        paramsBuilder.putString(((Aweme) listener.l1).getStarAtlasOrderId(), "order_id");
        paramsBuilder.putInt(listener.i2, "bar_status");
        EventTracker43.logEvent("tcm_video_bar_click", paramsBuilder.params);
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            case 2:
                onClick$2(this, view);
                return;
            default:
                return;
        }
    }
}
