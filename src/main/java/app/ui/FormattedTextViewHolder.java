/*
 * Keeps the title, subtitle, description, count, two container and avatar views of one item, each
 * looked up once by id at construction. The static bindFormattedText puts a FormattedText into a
 * TextView and, from API 28 on, colors the first occurrence of its bold substring with a theme
 * color. styledTypes is a fixed set holding 1 and 2.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.discover.model.FormattedText;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

import kotlin.text.a0;

public final class FormattedTextViewHolder {
    public static final Set<Integer> styledTypes = ArrayUtils.setOf(new Integer[]{1, 2});
    public final AvatarView avatarView;
    public final TextView countView;
    public final TextView descriptionText;
    public final View itemView;
    public final FrameLayout leftContainer;
    public boolean isBoldEnabled = false;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FrameLayout rightContainer;

    public FormattedTextViewHolder(View view) {
        this.itemView = view;
        // findViewById returns null when the item has no view with that id, and the field then
        // stays null.
        this.titleText = (TextView) view.findViewById(R.id.nwf);
        this.subtitleText = (TextView) view.findViewById(R.id.fdd);
        this.descriptionText = (TextView) view.findViewById(R.id.pgp);
        this.countView = (TextView) view.findViewById(R.id.riy);
        this.leftContainer = (FrameLayout) view.findViewById(R.id.rio);
        this.rightContainer = (FrameLayout) view.findViewById(R.id.rip);
        this.avatarView = (AvatarView) view.findViewById(R.id.lii);
    }

    public static void bindFormattedText(TextView textView, FormattedText formattedText) {
        // A null FormattedText leaves the TextView unchanged.
        if (formattedText != null) {
            // Below API 28 the plain text is set with no span.
            if (Build.VERSION.SDK_INT < 28) {
                textView.setText(formattedText.getText());
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formattedText.getText());
            String bold = formattedText.getBold();
            Context context = textView.getContext();
            // Opaque black (0xFF000000) is kept when there is no context or the theme attribute
            // does not resolve.
            int intValue = -16777216;
            if (context != null) {
                Integer num = ThemeAttrResolver2.resolveAttr(R.attr.a0r, context);
                if (num != null) {
                    intValue = num.intValue();
                }
            }
            // Colors the first occurrence of the bold part
            if (bold != null) {
                String text = formattedText.getText();
                int indexOf$default = a0.LJJIL(text, bold, 0, false, 6);
                // An index of -1 skips the span, so the text is shown uncolored.
                if (indexOf$default != -1) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(intValue);
                    // Span end is exclusive: bold "abc" found at index 4 covers indexes 4 to 6,
                    // end 7.
                    int length = indexOf$default + bold.length();
                    try {
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either
                        // edge would take the color too; any exception from setSpan is swallowed
                        // and the text is still set without color.
                        spannableStringBuilder.setSpan(foregroundColorSpan, indexOf$default, length, 18);
                    } catch (Throwable th) {
                    }
                }
            }
            textView.setText(spannableStringBuilder);
        }
    }
}
