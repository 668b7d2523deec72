/*
 * Measures and trims the text of an EditText for the watchers in this package. countLines reports
 * how many lines the text fills, and truncateLongText uses it to decide whether to shorten the
 * text, then writes a shorter copy back into the view. countLines builds its own StaticLayout when
 * the view has not been laid out yet.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.EditText;

public final class EditTextLineUtils {
    /**
     * Returns 0 for a null view, or when measuring throws; the exception is logged and not
     * rethrown, so callers get a count either way.
     */
    public static final int countLines(EditText editText, int width) {
        if (editText == null) {
            return 0;
        }
        try {
            // Before the first layout pass getLayout() is null, so the text is measured with the
            // view's own paint at the given width, with line spacing 1.0 and padding included.
            if (editText.getLayout() == null) {
                return new StaticLayout(ApiCallHooks.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null)), editText.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true).getLineCount();
            }
            return editText.getLayout().getLineCount();
        } catch (Exception e) {
            ViewUtils.logException(e);
            return 0;
        }
    }

    public static boolean truncateLongText(EditText editText, int maxLines) {
        boolean truncated = false;
        if (editText != null) {
            CharSequence charSequence = ApiCallHooks.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null));
            // Trimming starts when the text wraps past maxLines at the view's max width or is
            // longer than 50 chars; null or empty text is left as it is.
            if (charSequence != null && charSequence.length() != 0 && (countLines(editText, editText.getMaxWidth()) > maxLines || ApiCallHooks.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null)).length() > 50)) {
                String text = ApiCallHooks.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null)).toString();
                int length = text.length();
                // Example: maxLines 3 gives a cap of 120, and the 50-char cap below then applies,
                // so at most 50 chars survive; maxLines 1 gives a cap of 40.
                int limit = maxLines * 40;
                if (length >= limit) {
                    text = text.substring(0, limit);
                }
                if (text.length() > 50) {
                    text = text.substring(0, 50);
                }
                // One more char is always dropped, so 50 chars become 49 and a 30-char text that
                // wrapped too far becomes 29. setText fires the watchers again, so a caller in
                // afterTextChanged keeps trimming until neither condition holds.
                String substring = text.substring(0, text.length() - 1);
                int index = substring.length() - 1;
                // Drop trailing high surrogates so no half pair is left
                while (index >= 0 && Character.isHighSurrogate(substring.charAt(index))) {
                    substring = substring.substring(0, index);
                    index--;
                }
                editText.setText(substring);
                truncated = true;
            }
        }
        return truncated;
    }
}
