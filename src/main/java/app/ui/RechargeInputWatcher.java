/*
 * Text watcher that logs one pipo_input_click event for the input_amount box the first time the
 * text changes, adding the assem's trace parameters. Later changes log nothing, because
 * firstChange is cleared before the event is sent.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.pipo.ttpay.recharge.RechargeAssem;

import java.util.Map;

import kotlin.Pair;

public final class RechargeInputWatcher implements TextWatcher {
    public final RechargeAssem assem;
    public boolean firstChange;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public RechargeInputWatcher(RechargeAssem rechargeAssem) {
        this.assem = rechargeAssem;
        this.firstChange = true;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Pair[] pairArr;
        // Android also calls onTextChanged for text set in code, so the first change of either
        // kind uses up this single event.
        if (this.firstChange) {
            this.firstChange = false;
            pairArr = new Pair[]{new Pair("event_type", "click"), new Pair("input_box_id", "input_amount")};
            Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
            // Trace parameters are added after the fixed pairs, so a trace key with the same name
            // replaces event_type or input_box_id.
            mutableMapOf.putAll(this.assem.buildTraceParams());
            BnplEventLogger.trackEvent("pipo_input_click", mutableMapOf);
        }
    }
}
