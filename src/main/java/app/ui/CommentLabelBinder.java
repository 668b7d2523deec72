/*
 * Puts a comment's label into a TuxTextView, or hides the view by passing 8, View.GONE's value.
 * bindLabel shows the label text styled by label type, or the aj1 string for Tako-generated
 * comments. bindFallbackLabel shows a formatted resource string instead of the label text.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentLabelBinder {
    public static void bindFallbackLabel(Comment comment, TuxTextView tuxTextView) {
        String str = "";
        // Label text or Tako generation only decides whether that string is built. Without either,
        // str stays empty and the view is hidden, as it also is when the formatted string trims to
        // empty.
        if (!TextUtils.isEmpty(comment.getLabelText()) || comment.getIsTakoGenerated()) {
            str = ViewUtils5.formatString(tuxTextView.getResources().getString(R.string.f71), new Object[]{""}).trim();
        }
        if (!TextUtils.isEmpty(str)) {
            ViewUtils5.setVisibility(tuxTextView, 0);
            tuxTextView.setText(str);
            tuxTextView.setTuxFont(62);
            tuxTextView.setTextColor(ViewVisibilityHelper4.resolveColor(R.attr.a0u, R.attr.a0u, tuxTextView.getContext()));
            return;
        }
        ViewUtils5.setVisibility(tuxTextView, 8);
    }

    public static void bindLabel(Comment comment, TuxTextView tuxTextView) {
        String labelText = comment.getLabelText();
        if (!comment.getIsTakoGenerated()) {
            // Label type 9 is hidden even when label text is present.
            if (TextUtils.isEmpty(labelText) || comment.getLabelType() == 9) {
                ViewUtils5.setVisibility(tuxTextView, 8);
                return;
            }
            ViewUtils5.setVisibility(tuxTextView, 0);
            tuxTextView.setText(labelText);
            // Types 1 and 22 get the base style plus either the alternative style or font 62,
            // chosen by FlagBitGate; every other type only gets a text color.
            if (comment.getLabelType() == 1 || comment.getLabelType() == 22) {
                TuxTextStyler2.applyBaseStyle(tuxTextView);
                if (FlagBitGate.hasBitTwo()) {
                    TuxTextStyler2.applyAltStyle(tuxTextView);
                } else {
                    tuxTextView.setTuxFont(62);
                }
            } else {
                tuxTextView.setTextColor(ViewVisibilityHelper4.resolveColor(R.attr.a0u, R.color.dh, tuxTextView.getContext()));
            }
        } else {
            ViewUtils5.setVisibility(tuxTextView, 0);
            TuxTextView tuxTextView2 = tuxTextView;
            tuxTextView2.setText(tuxTextView2.getResources().getString(R.string.aj1));
            tuxTextView.setTextColor(ViewVisibilityHelper4.resolveColor(R.attr.a0u, R.attr.a0u, tuxTextView.getContext()));
        }
    }
}
