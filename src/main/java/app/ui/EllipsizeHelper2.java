/*
 * Shortens a description TextView so that its last allowed line, followed by "..." and a suffix
 * measured with the toggle view's paint, fits within the description's width. It then replaces the
 * text with the trimmed prefix plus "...". Line bounds come from the view's current Layout, so it
 * is meant to run after layout, as EllipsizeLayoutListener does from its global layout callback.
 */
package app.ui;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class EllipsizeHelper2 {
    public final TextView toggleView;
    public final TextView descriptionView;

    public EllipsizeHelper2(TuxTextView toggle, TextView description) {
        this.toggleView = toggle;
        this.descriptionView = description;
    }

    /**
     * maxLines is one-based, and line index maxLines-1 is the line that gets trimmed; if the
     * layout has fewer lines, the exception is logged and the text stays unchanged.
     */
    public final void ellipsize(int maxLines, String suffix) {
        CharSequence text = this.descriptionView.getText();
        int lineStart;
        int lineEnd;
        try {
            if (this.descriptionView.getLayout() != null) {
                Layout layout = this.descriptionView.getLayout();
                int lastLine = maxLines - 1;
                lineStart = layout.getLineStart(lastLine);
                lineEnd = this.descriptionView.getLayout().getLineEnd(lastLine);
            } else {
                lineStart = 0;
                lineEnd = 0;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            ToolsLog.error(EffectLogLevel.ERROR, "FakeFeedViewHelper", String.valueOf(e.getMessage()));
            return;
        }
        // With no layout, or an end offset of zero, half the text length is used as the end, and
        // lineStart stays 0.
        if (lineEnd == 0) {
            lineEnd = text.length() / 2;
        }
        String suffixText = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("...").append(suffix));
        // Number of trailing characters to drop from the last visible line
        int cutLength;
        try {
            float suffixWidth = this.toggleView.getPaint().measureText(suffixText);
            int width = this.descriptionView.getWidth();
            float lineWidth = this.descriptionView.getPaint().measureText(text, lineStart, lineEnd);
            ((PublishPreviewServiceImpl) ServiceManager.get().getService(IAVServiceProxy.class).getPublishPreviewService()).getClass();
            float overflow = lineWidth + suffixWidth + (FeatureFlags136.enableNewStyle ? this.descriptionView.getPaint().measureText("...", 0, 3) : 0.0f) - width;
            if (overflow <= 0.0f) {
                cutLength = 0;
            } else {
                int maxCut = (lineEnd - lineStart) + 1;
                cutLength = -1;
                // Widens a tail window back from the line end one character at a time; the first
                // count whose width covers the overflow is the number of characters to drop. If
                // none does, suffix length plus one is used, and a measuring exception falls back
                // to suffix length.
                for (int count = 1; count <= maxCut; count++) {
                    if (this.descriptionView.getPaint().measureText(text, lineEnd - count, lineEnd) >= overflow) {
                        cutLength = count;
                        break;
                    }
                }
                if (cutLength == -1) {
                    cutLength = suffixText.length() + 1;
                }
            }
        } catch (Exception e) {
            cutLength = suffixText.length();
        }
        // Looks at the two characters just before the cut point; if they contain an emoji, it cuts
        // one character earlier. For example, with lineEnd 20 and cutLength 3, chars 16–17 are
        // checked, and the text is kept to 16 instead of 17.
        int emojiCut = cutLength + 1;
        CharSequence truncated;
        if (lineEnd >= emojiCut) {
            IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class).publishService();
            int emojiStart = lineEnd - emojiCut;
            String tail = text.subSequence(emojiStart, Math.min(emojiStart + 2, lineEnd)).toString();
            truncated = publishService.containEmoji(tail) ? text.subSequence(0, Math.max(0, emojiStart)) : text.subSequence(0, Math.max(0, lineEnd - cutLength));
        } else {
            truncated = text.subSequence(0, Math.max(0, lineEnd - cutLength));
        }
        // A trailing newline is dropped so the appended "..." stays on the same line.
        if (truncated.length() > 0 && truncated.charAt(truncated.length() - 1) == '\n') {
            truncated = truncated.subSequence(0, truncated.length() - 1);
        }
        SpannableStringBuilder append = new SpannableStringBuilder(truncated).append("...");
        // Setting a String keeps no spans from the original text.
        this.descriptionView.setText(append.toString());
    }
}
