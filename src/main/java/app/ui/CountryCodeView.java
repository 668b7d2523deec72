/*
 * Shows a country name and a dialing code in two inflated text views. Each instance registers with
 * CountryListenerRegistry on construction, so broadcast country changes keep the views in step.
 * setCountry writes both texts and then fires the optional onCountryCodeChanged callback. The
 * getters read the texts back, with the code reduced to digits and parsed to an int.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.a0;
import kotlin.text.u;

public final class CountryCodeView extends LinearLayout implements CountryChangeListener {
    public static final CountryEntry DEFAULT_COUNTRY = CountryEntry.DEFAULT;
    /**
     * Matches runs of non-digit characters; getCountryCodeString deletes them, so "+86" becomes
     * "86".
     */
    public static final Regex NON_DIGIT_PATTERN = new Regex("\\D+");

    public TuxTextView countryNameView;
    public TuxTextView countryCodeNumberView;
    /**
     * Invoked at the end of every setCountry call, including one with a null country; a null field
     * means no callback.
     */
    public Function0<Unit> onCountryCodeChanged;

    public CountryCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.y5, this);
        // Held weakly so that country changes reach this view without keeping it alive
        synchronized (CountryListenerRegistry.class) {
            // Taken under the same class lock that notifyCountryChanged holds while iterating, so
            // a registration cannot interleave with a notification pass.
            CountryListenerRegistry.countryListeners.add(new WeakReference<>(this));
        }
    }

    @Override
    public void onCountryChanged(CountryEntry country) {
        setCountry(country);
    }

    /**
     * A NumberFormatException from parsing yields 0 rather than propagating; for example, the text
     * "+1" gives the string "1" and the result 1.
     */
    public final int getCountryCode() {
        try {
            return CastIntegerProtector.parseInt(getCountryCodeString());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Looks up the view on first use and caches it; the matching setter can replace the cached
     * reference.
     */
    public final TuxTextView getCountryCodeDdNameFromXml() {
        View view = countryNameView;
        if (view == null) {
            view = findViewById(R.id.eqi);
            countryNameView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxTextView getCountryCodeDdNumberFromXml() {
        View view = countryCodeNumberView;
        if (view == null) {
            view = findViewById(R.id.eqk);
            countryCodeNumberView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final String getCountryCodeString() {
        CharSequence cs = getCountryCodeDdNumberFromXml().getText();
        if (cs != null) {
            String s = NON_DIGIT_PATTERN.replace(cs, "");
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    /**
     * Returns "" when the view text is null, and otherwise the result of the a0.LJJZZI call on
     * that text.
     */
    public final String getCountryName() {
        CharSequence cs = getCountryCodeDdNameFromXml().getText();
        if (cs != null) {
            String s2 = cs.toString();
            if (s2 != null) {
                String obj = a0.LJJZZI(s2).toString();
                if (obj != null) {
                    return obj;
                }
            }
        }
        return "";
    }

    public final Function0<Unit> getOnCountryCodeChanged() {
        return onCountryCodeChanged;
    }

    /**
     * A null country or a null field becomes "", which clears the matching view. The callback runs
     * only after both texts are set.
     */
    public final void setCountry(CountryEntry country) {
        String code = country != null ? country.countryCode : null;
        if (code == null) {
            code = "";
        }
        setCountryCode(code);
        String name = country != null ? country.countryName : null;
        if (name == null) {
            name = "";
        }
        setCountryName(name);
        Function0<Unit> callback = onCountryCodeChanged;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * A "+" is prepended only when code is non-empty and u.LJJIII on code and "+" returns false.
     * For example, "86" becomes "+86" when that check is false, while "" stays "".
     */
    public final void setCountryCode(String code) {
        String prefix;
        if (code.length() > 0) {
            if (!u.LJJIII(code, "+", false)) prefix = "+";
            else prefix = "";
        } else {
            prefix = "";
        }
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(prefix);
        builder.append(code);
        getCountryCodeDdNumberFromXml().setText(StringBuilderUtils.build(builder));
    }

    public final void setCountryCodeDdNameFromXml(TuxTextView textView) {
        countryNameView = textView;
    }

    public final void setCountryCodeDdNumberFromXml(TuxTextView textView) {
        countryCodeNumberView = textView;
    }

    public final void setCountryName(String name) {
        getCountryCodeDdNameFromXml().setText(name);
    }

    public final void setOnCountryCodeChanged(Function0<Unit> callback) {
        onCountryCodeChanged = callback;
    }
}
