/*
 * Handles a tap on one preset amount option. It logs a pipo_option_click event describing the
 * option, moves the highlight to the tapped view and copies the amount's value into the keypad's
 * input field. The amount, its zero-based position and the owning keypad are fixed at
 * construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.pipo.ttpay.recharge.network.Amount;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class AmountOptionClickListener implements View.OnClickListener {
    public final Amount amount;
    /**
     * Zero-based position among the options; it is reported as the rank after adding one.
     */
    public final int index;
    public final AmountKeypadView keypadView;

    public AmountOptionClickListener(Amount amount, int index, AmountKeypadView keypadView) {
        this.amount = amount;
        this.index = index;
        this.keypadView = keypadView;
    }

    @Override
    public final void onClick(View view) {
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("event_type", "click");
        pairs[1] = new Pair<>("option_id", "button_" + amount.getValue());
        pairs[2] = new Pair<>("option_type", "amount_selected");
        // The rank is one-based: the first option (index 0) is logged as "1".
        pairs[3] = new Pair<>("rank", String.valueOf(index + 1));
        Map params = MapUtilsKt.mutableMapOf(pairs);
        // The keypad-wide params are merged last, so on a shared key they replace the values set
        // above.
        params.putAll(this.keypadView.clickEventParams);
        BnplEventLogger.INSTANCE.logEvent("pipo_option_click", params);
        // Backgrounds are reset first and only then set on the tapped view, so the reset cannot
        // undo the new highlight.
        this.keypadView.resetRecommendBackgrounds();
        view.setBackgroundResource(R.drawable.aq5);
        TextView textView = this.keypadView.inputField;
        // The input field may be null; in that case only the logging and the highlighting happen.
        if (textView != null) {
            textView.setText(this.amount.getValue());
        }
    }
}
