/*
 * Sets a text view's text from a balance setting, but only when that setting is enabled and
 * display is not suppressed. The constructor's index picks the handler that accept runs: 0 reads
 * the setting through a SemiPopBalanceProtocol, and 1 treats the source as the setting itself. Any
 * other index does nothing, and both handlers ignore the incoming value.
 */
package Y;

import app.ui.Consumer2;
import app.ui.LiveSettings;
import app.ui.TraceLogger;

import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.business.balance.SemiPopBalanceProtocol;

public class BalanceTextConsumer implements Consumer2 {

    /**
     * When true, both handlers leave the text view untouched even if the setting is enabled.
     */
    public boolean suppressed;

    public Object textView;
    public final int index;
    /**
     * Its runtime type must match index: a SemiPopBalanceProtocol for 0 and a LiveSettings for 1,
     * or the cast in the handler fails.
     */
    public Object balanceSource;

    public static final void showBalanceFromProtocol(BalanceTextConsumer consumer, Object value) {
        TraceLogger.begin("SemiPopBalanceProtocol@dd22.afterSemiPopCreated$1$1");
        LiveSettings balance = ((SemiPopBalanceProtocol) consumer.balanceSource).getBalance();
        if (balance != null && balance.isEnabled() && !consumer.suppressed) {
            TextView balanceView = (TuxTextView) consumer.textView;
            // The balance is fetched a second time to get the text, so a null result on this read
            // sets null text on the view instead of skipping the update.
            LiveSettings currentBalance = ((SemiPopBalanceProtocol) consumer.balanceSource).getBalance();
            balanceView.setText(currentBalance != null ? currentBalance.getText() : null);
        }
        TraceLogger.end("SemiPopBalanceProtocol@dd22.afterSemiPopCreated$1$1");
    }

    public static final void showBalanceFromSettings(BalanceTextConsumer consumer, Object value) {
        TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.onMore$12$2$1");
        if (((LiveSettings) consumer.balanceSource).isEnabled() && !consumer.suppressed) {
            ((TuxTextView) consumer.textView).setText(
                    ((LiveSettings) consumer.balanceSource).getText());
        }
        TraceLogger.end("ProfileNavbarSettingProtocol@e8db.onMore$12$2$1");
    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                showBalanceFromProtocol(this, value);
                break;
            case 1:
                showBalanceFromSettings(this, value);
                break;
        }
    }

    public BalanceTextConsumer(Object balanceSource, boolean suppressed, Object textView,
                               int index) {
        this.index = index;
        this.balanceSource = balanceSource;
        this.suppressed = suppressed;
        this.textView = textView;
    }
}
