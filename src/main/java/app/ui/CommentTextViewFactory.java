/*
 * Function that builds a new single-line TuxTextView for the stored Context on each invocation and
 * returns it as the result.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function0;

import views.ViewTouchHelper;

public final class CommentTextViewFactory extends LambdaBase implements Function0 {
    public final Context context;

    public CommentTextViewFactory(Context context2) {
        super(0);
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        TuxTextView textView = new TuxTextView(this.context, null, 6, 0);
        // -2 is WRAP_CONTENT in both directions. Gravity 1 centers the view horizontally inside
        // its LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setId(com.ss.android.ugc.tiktok.lite.R.id.og3);
        layoutParams.gravity = 1;
        ViewUtils5.setLayoutParams(textView, layoutParams);
        // With at most one line, overflowing text is cut with a trailing ellipsis. Being focusable
        // and marked as a heading lets accessibility services reach it and announce it as a
        // heading.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setFocusable(true);
        textView.setMaxLines(1);
        ViewTouchHelper.setAccessibilityHeading(textView, true);
        return textView;
    }
}
