/*
 * Inline view explaining message request filtering for a risk level. setupRiskView inflates its
 * layout once, colors the background from a theme attribute and wires a click listener that
 * receives the level. For ALL_RISKY it also fills the text. When an experiment value is positive,
 * that text carries a styled part whose KeywordSettingsSpan opens keyword settings.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

import Y.ACListenerS114S0200000_14;

/**
 * Inline notice describing how message requests are filtered for a risk level.
 */
public final class RiskNoticeView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Guards setupRiskView so the layout is inflated at most once; it stays false after a null
     * level, so a later call can still inflate.
     */
    public boolean inflated;

    public RiskNoticeView(Context context) {
        super(context, null, 0);
    }

    /**
     * Builds the notice text with the keyword settings part as a clickable link.
     */
    private final SpannableStringBuilder getSpanForRiskNotice() {
        String string = getContext().getString(R.string.h77);
        String string2 = getContext().getString(R.string.h76, new Object[]{string});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2);
        int start = a0.LJJIL(string2, string, 0, false, 6);
        int length = string.length() + start;
        // Spans are added only when start is 0 or more; e.g. start 10 with an 8-character link
        // text covers 10 to 18.
        if (start >= 0 && length >= 0) {
            Context context = getContext();
            Integer resolveAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.a0r, context);
            // If the theme attribute does not resolve, the color falls back to 0.
            KeywordSettingsSpan keywordSpan = new KeywordSettingsSpan(resolveAttrColor != null ? resolveAttrColor.intValue() : DEFAULT_VALUE, this);
            // A failing setSpan is swallowed, so the text is still returned without that span.
            try {
                spannableStringBuilder.setSpan(keywordSpan, start, length, 33);
            } catch (Throwable th) {
            }
            FontAttrSpan fontAttrSpan = new FontAttrSpan(42, false);
            try {
                spannableStringBuilder.setSpan(fontAttrSpan, start, length, 33);
            } catch (Throwable th2) {
            }
        }
        return spannableStringBuilder;
    }

    public final void setupRiskView(RiskLevel riskLevel) {
        if (riskLevel != null && !this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.cvj, this);
            Integer resolveAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.c6, getContext());
            if (resolveAttrColor != null) {
                setBackgroundColor(resolveAttrColor.intValue());
            }

            ViewUtils5.setOnViewClick(new ACListenerS114S0200000_14(this, riskLevel, 17), findViewById(R.id.js6));
            TextView textView = (TextView) findViewById(R.id.js5);
            // Other levels inflate and style the view but set no text here.
            if (riskLevel == RiskLevel.ALL_RISKY) {
                if (((Number) ExperimentSetting3411.value.getValue()).intValue() > 0) {
                    // LinkMovementMethod lets the TextView pass taps to the ClickableSpan.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(getSpanForRiskNotice());
                } else {
                    textView.setText(getContext().getString(R.string.kxu));
                }
            }
        }
    }
}
