/*
 * Watches an amount EditText. Each edit restarts a debounce run on a main-looper handler and
 * strips the text down to digits and the currency's decimal separator. An edit that fails the
 * number pattern or a configured length limit is undone by restoring the text captured in
 * beforeTextChanged. Accepted text is formatted through AmountFormatter, pushed as an Amount into
 * the recharge view model, and written back with the cursor at the end. The watcher detaches
 * itself around its own setText calls and reaches the view model by casting itself to
 * RechargeAmountWatcher.
 */
package app.ui;

import teldaRex.DebounceRunnable;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pipo.ttpay.recharge.network.Amount;
import com.bytedance.pipo.ttpay.recharge.widget.NumberTextWatcher$1;

import java.lang.ref.WeakReference;

import kotlin.text.Regex;
import kotlin.text.a0;
import kotlin.text.u;

import unnamed.CurrencyFormat;
import unnamed.PollingConfig;

// Edit-text value that allows decimal points up to 2 decimals.
public class AmountTextWatcher2 implements TextWatcher {
    /**
     * Owner whose lifecycle receives the NumberTextWatcher$1 observer in the constructor.
     */
    public final LifecycleOwner lifecycleOwner;
    public final EditText editText;
    public final CurrencyFormat currencyFormat;
    /**
     * The constructor sets this to 0. It is compared with the a0.LJJLIIIJLJLI result and also
     * passed to formatAmount as the decimals argument.
     */
    public final int maxDecimals;

    public final BPEAHandler handler;
    /**
     * Built with this watcher. On every edit it is cancelled on the handler and handed back to
     * ViewUtils5.postDelayed.
     */
    public final DebounceRunnable debounceRunnable;
    /**
     * Debounce delay in milliseconds, derived from PollingConfig's interval in seconds.
     */
    public final long debounceMillis;

    /**
     * Weak reference to the edit text. afterTextChanged reads through it and treats a cleared
     * reference the same as empty input.
     */
    public final WeakReference<EditText> textRef;
    /**
     * The text as it was before the current edit; every rejected edit restores it.
     */
    public String previousText;

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int end, int after) {
        // A null sequence is stored as "", so restoring and measuring previousText never meets
        // null.
        previousText = text != null ? text.toString() : "";
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int end, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancelling the pending debounce run before scheduling it again means rapid edits do not
        // pile up queued runs.
        handler.removeCallbacks(debounceRunnable);
        ViewUtils5.postDelayed(debounceMillis, handler, debounceRunnable);
        EditText editText = textRef.get();
        Editable currentText = editText != null ? EditTextProxy.getText(editText,
                new EncodedText("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRKLtsP5CEknLUJAkWaMHDhpg==", null
                )) : null;
        // A cleared weak reference and empty text both end here. If the text reads as null while
        // the view still exists, the code goes on to validation instead.
        if (editText == null || (currentText != null && currentText.length() == 0)) {
            // Empty input counts as a zero amount.
            String formattedZero = AmountFormatter.formatAmount("0", currencyFormat, 0, false);
            // Builds a zero Amount with the currency code, or "" when there is no format or no
            // code. It is sent through a cast to RechargeAmountWatcher, which throws
            // ClassCastException for any other subclass.
            String zeroCurrencyCode = currencyFormat != null ? currencyFormat.getCurrencyCode() : null;
            Amount zeroAmount = new Amount("0", formattedZero, zeroCurrencyCode != null ? zeroCurrencyCode : "");
            ((RechargeAmountWatcher) this).rechargeAssem.vm().updateAmount(zeroAmount);
            return;
        }

        // The watcher is detached before any setText below, so those writes do not re-enter this
        // method; every later exit attaches it again.
        editText.removeTextChangedListener(this);
        String rawText = EditTextProxy.getText(editText, new EncodedText("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRKLtsP5CEknLUJAkWaMHDhpg==", null)).toString();
        
        String separator1 = currencyFormat != null ? currencyFormat.getDecimalSeparator() : null;
        // Keeps only digits and the decimal separator, which is "." by default; with ".", the text
        // "1,234.5" becomes "1234.5".
        String regex1 = "[^\\d" + (separator1 != null ? separator1 : ".") + "]";
        String disallowedSymbols = new Regex(regex1).replace(rawText, "");
        
        String separator2 = currencyFormat != null ? currencyFormat.getDecimalSeparator() : null;
        // Accepts digits optionally followed by the separator and up to two digits: "12", "12."
        // and "12.34" pass, while "12.345", ".5" and "1.2.3" fail.
        String regex = "-?\\d+(\\" + (separator2 != null ? separator2 : ".") + "\\d{0,2})?";
        if (!new Regex(regex).matches(disallowedSymbols)) {
            // On rejection the previous text is restored with the cursor at its end; for example,
            // typing 5 after "12.34" leaves "12.34" with the cursor at position 5.
            editText.setText(previousText);
            editText.setSelection(previousText.length());
            editText.addTextChangedListener(this);
            return;
        }

        // This check runs only when a currency format is present. If the a0.LJJLIIIJLJLI result is
        // longer than maxDecimals, the edit is rejected the same way.
        if (currencyFormat != null) {
            String separator = currencyFormat.getDecimalSeparator();
            if (a0.LJJLIIIJLJLI(disallowedSymbols, separator == null ? "." : separator, "").length() > maxDecimals) {
                editText.setText(previousText);
                editText.setSelection(previousText.length());
                editText.addTextChangedListener(this);
                return;
            }
        }

        // true is the fallback passed to getBooleanValue. With the setting on, the cleaned text,
        // separator included, may not exceed PollingConfig's max digit count; a limit of 6 rejects
        // "1234.56", which has 7 characters.
        if (SettingsManager.getInstance().getBooleanValue("pipo_ttpay_recharge_crash_fix_enable", true)) {
            Integer maxDigitCount = PollingConfig.getInstance().getMaxDigitCount();
            // A null max digit count imposes no limit, because Integer.MAX_VALUE is used in its
            // place.
            if (disallowedSymbols.length() > (maxDigitCount != null ? maxDigitCount.intValue() : Integer.MAX_VALUE)) {
                editText.setText(previousText);
                editText.setSelection(previousText.length());
                editText.addTextChangedListener(this);
                return;
            }
        }

        String decimalSeparator = currencyFormat != null ? currencyFormat.getDecimalSeparator() : null;
        // The boolean that u.LJIILLIIL returns for the cleaned text and separator becomes
        // formatAmount's last argument.
        boolean containsDecimalSeparator = u.LJIILLIIL(disallowedSymbols, decimalSeparator != null ? decimalSeparator : ".", false);
        String formatted = AmountFormatter.formatAmount(disallowedSymbols, currencyFormat, maxDecimals, containsDecimalSeparator);
        String currencyCode = currencyFormat != null ? currencyFormat.getCurrencyCode() : null;
        // The cleaned text, the formatted text and the currency code (or "") go into the Amount
        // that the view model receives.
        Amount amount = new Amount(disallowedSymbols, formatted, currencyCode != null ? currencyCode : "");
        ((RechargeAmountWatcher) this).rechargeAssem.vm().updateAmount(amount);
        editText.setText(amount.getShowAmount());
        // With the setting on, the cursor goes to the end of the text actually in the field, which
        // may differ from showAmount. With it off, showAmount's length is used instead, and a null
        // showAmount puts the cursor at 0.
        if (SettingsManager.getInstance().getBooleanValue("pipo_ttpay_recharge_crash_fix_enable", true)) {
            Editable editable2 = EditTextProxy.getText(editText, new EncodedText("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRKLtsP5CEknLUJAkWaMHDhpg==", null
            ));
            editText.setSelection(editable2 != null ? editable2.length() : 0);
        } else {
            String showAmount = amount.getShowAmount();
            editText.setSelection(showAmount != null ? showAmount.length() : 0);
        }
        // Re-attached last, so the next user edit is watched again.
        editText.addTextChangedListener(this);
    }

    /**
     * lifecycleOwner must not be null, because its lifecycle is read before the constructor ends.
     */
    public AmountTextWatcher2(LifecycleOwner lifecycleOwner, EditText editText, CurrencyFormat currencyFormat) {
        this.lifecycleOwner = lifecycleOwner;
        this.editText = editText;
        this.currencyFormat = currencyFormat;
        this.maxDecimals = 0;
        
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.debounceRunnable = new DebounceRunnable(this, 142);
        Float debounceInterval = PollingConfig.getInstance().getDebounceInterval();
        // A null interval falls back to 0.5 seconds, which gives 500 ms; an interval of 1.2 gives
        // 1200 ms.
        this.debounceMillis = (long) ((debounceInterval != null ? debounceInterval.floatValue() : 0.5f) * 1000L);
        this.textRef = new WeakReference<>(this.editText);
        this.previousText = "";

        // Registers a NumberTextWatcher$1 built with this watcher. This runs inside the
        // constructor, before any subclass fields such as rechargeAssem are assigned.
        lifecycleOwner.getLifecycle().addObserver(new NumberTextWatcher$1(this));
    }
}
