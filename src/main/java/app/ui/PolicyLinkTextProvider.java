/*
 * Builds the front fragment's policy sentence as styled text with a tappable link. The
 * R.string.xdj label is wrapped in a bold HTML anchor, formatted into the R.string.xdi template
 * and parsed as HTML. Each resulting URLSpan is then replaced with a SecondaryLinkSpan bound to
 * one OnboardingAccessTermAction, so a tap runs that action and the anchor's href is never
 * followed.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class PolicyLinkTextProvider extends LambdaBase implements Function0 {
    public final PcsOnboardingFrontFragment fragment;

    public PolicyLinkTextProvider(PcsOnboardingFrontFragment pcsonboardingfrontfragment) {
        super(0);
        fragment = pcsonboardingfrontfragment;
    }

    @Override
    public final Object invoke() {
        String policyLabel = fragment.getString(R.string.xdj);
        String template = fragment.getString(R.string.xdi);
        PcsOnboardingFrontFragment frontFragment = fragment;
        OnboardingAccessTermAction termAction = new OnboardingAccessTermAction(frontFragment);
        String policyLink = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("<b><a href=\"action://policy\">").append(policyLabel).append("</a></b>"));
        Object[] formatArgs = new Object[1];
        formatArgs[0] = policyLink;
        Spanned spanned = HtmlTextUtils.fromHtml(ViewUtils5.format(template, Arrays.copyOf(formatArgs, 1)), 0);
        // Copying into a SpannableString makes the spans removable and settable, which the loop
        // below needs.
        SpannableString text = new SpannableString(spanned);
        Object[] spans = text.getSpans(0, text.length(), URLSpan.class);
        // Swap every URL span for one that runs the policy action
        for (Object span : spans) {
            // Start, end and flags must be read before removeSpan, because a removed span has no
            // position; the new span reuses them to cover the same characters.
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            int spanFlags = text.getSpanFlags(span);
            text.removeSpan(span);
            SecondaryLinkSpan linkSpan = new SecondaryLinkSpan(termAction);
            // A setSpan failure is swallowed, leaving that range unlinked while the rest of the
            // text is still returned.
            try {
                text.setSpan(linkSpan, spanStart, spanEnd, spanFlags);
            } catch (Throwable e) {
            }
        }
        return text;
    }
}
