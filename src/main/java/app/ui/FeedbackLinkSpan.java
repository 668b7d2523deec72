/*
 * Clickable text span that opens the feedback page. A click reads the configured feedback URL,
 * builds it through EventBuilder7 and opens the result as a scheme using the stored context.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxFeedbackUrl;

public final class FeedbackLinkSpan extends ClickableSpan {
    public final Context context;

    public FeedbackLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        String feedbackUrl = LiveSubscribeLynxFeedbackUrl.INSTANCE.getValue();
        String url = new EventBuilder7(feedbackUrl)
            .build();
        SchemeOpener.INSTANCE.getClass();
        SchemeOpener.openScheme(this.context, url.toString(), null);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Turns off the underline that ClickableSpan draws by default.
        textPaint.setUnderlineText(false);
    }
}
