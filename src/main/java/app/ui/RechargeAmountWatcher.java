/*
 * Recharge amount watcher whose RechargeAssem serves as the base watcher's lifecycle owner and
 * provides the view model that receives each amount.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.pipo.ttpay.recharge.RechargeAssem;

import unnamed.CurrencyFormat;

public final class RechargeAmountWatcher extends AmountTextWatcher2 {
    public final RechargeAssem rechargeAssem;

    public RechargeAmountWatcher(RechargeAssem assem, EditText edit, CurrencyFormat info) {
        super(assem, edit, info);
        // Assigned only after the base constructor returns, so that constructor cannot use it.
        this.rechargeAssem = assem;
    }
}
