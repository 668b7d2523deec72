/*
 * Two-argument callback that shows or masks a wallet balance amount on a card item view. Each call
 * reads the balance from the shared widget state. If the balance object, its price or the amount
 * string is null, the amount view is hidden. Otherwise the view shows the amount or a mask,
 * depending on the second argument. In both cases the amount views' height is then adjusted for
 * the compact or normal layout, and Unit is returned.
 */
package app.ui;

import android.view.View;

import com.bytedance.pipo.stellar.base.model.PriceDO;
import com.bytedance.pipo.ttpay.portal.wallet.BalanceCardAdapter;
import com.bytedance.pipo.ttpay.portal.wallet.BalanceDO;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceAmountLambda extends LambdaBase implements Function2 {
    public final TTPayBalanceWidget balanceState;
    public final View itemView;
    public final boolean compact;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the second argument matters; the first is ignored, and a null here throws on
        // unboxing.
        boolean amountVisible = (Boolean) obj2;
        BalanceDO balanceDO = balanceState.balanceDO;
        PriceDO balance;
        String amount;
        if (balanceDO != null && (balance = balanceDO.balance) != null && (amount = balance.getAmount()) != null) {
            View view = itemView;
            boolean compactLayout = compact;
            TuxTextView amountView = (TuxTextView) view.findViewById(R.id.apj);
            // For example, an amount of "12.50" shows as "12.50" when visible and as "******" when
            // masked.
            amountView.setText(!amountVisible ? "******" : amount);
            // 0 is View.VISIBLE, which undoes an earlier hide when the view is bound again.
            ViewUtils5.setVisibility(amountView, 0);
            BalanceCardAdapter.setAmountViewsHeight(view, compactLayout);
        } else {
            View view = itemView;
            boolean compactLayout = compact;
            // 8 is View.GONE, so a missing balance takes up no space.
            ViewUtils5.setVisibility((TuxTextView) view.findViewById(R.id.apj), 8);
            BalanceCardAdapter.setAmountViewsHeight(view, compactLayout);
        }

        return Unit.INSTANCE;
    }

    public BalanceAmountLambda(TTPayBalanceWidget balanceState, View view, boolean compact) {
        // Arity 2 matches Function2.
        super(2);
        this.balanceState = balanceState;
        this.itemView = view;
        this.compact = compact;
    }
}
