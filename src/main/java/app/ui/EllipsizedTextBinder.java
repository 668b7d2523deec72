/*
 * Sets a TextView to at most two lines of a string followed by an optional icon and a themed icon,
 * shortening the string so the icons fit beside a button. The space comes from the measured widths
 * of the root view and button. When the root is not yet measured, the width comes out non-positive
 * and the plain string is set. The cut point comes from a StaticLayout at a reduced width, and the
 * icons are image spans over appended spaces.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class EllipsizedTextBinder {
    public final View rootView;
    public final TextView textView;
    public final LoadingIconButton button;
    public String currentText;

    public EllipsizedTextBinder(View rootView, TextView textView, LoadingIconButton button) {
        this.rootView = rootView;
        this.textView = textView;
        this.button = button;
        this.currentText = "";
    }

    public final void bindText(String text, boolean showIcon) {
        if (this.textView == null) {
            return;
        }
        if (this.rootView == null) {
            return;
        }
        if (this.button == null) {
            return;
        }
        int dimension = DisplayUtils3.getDimensionPx(R.dimen.av4);
        int dimension2 = DisplayUtils3.getDimensionPx(R.dimen.av6);
        int dimension3 = DisplayUtils3.getDimensionPx(R.dimen.av5);
        // Example: root 1000 px, button 200, the three dimensions 30 in total and horizontal
        // padding 20 give newTextWidth 750.
        int actuallyUsefulWidth = (((this.rootView.getMeasuredWidth() - this.button.getMeasuredWidth()) - dimension) - dimension2) - dimension3;
        int textPaddingStart = this.textView.getPaddingLeft() + this.textView.getPaddingRight();
        int newTextWidth = actuallyUsefulWidth - textPaddingStart;
        if (newTextWidth <= 0) {
            this.textView.setText(text);
            return;
        }
        TextPaint textPaint = this.textView.getPaint();
        int dimension4 = DisplayUtils3.getDimensionPx(R.dimen.av7);
        int icon2Width = DisplayUtils3.getDimensionPx(R.dimen.av2);
        int spaceWidth = (int)(textPaint.measureText(" ") * 3);
        // Reserves room for what is appended after the text: the optional icon, the second icon,
        // three spaces and "...". Continuing the example with icons 40 and 48, spaces 30 and
        // ellipsis 25, textWidth is 607.
        int textWidth = (((newTextWidth - (dimension4 + icon2Width)) - spaceWidth) - ((int)(textPaint.measureText("..."))));
        if (textWidth <= 0) {
            this.textView.setText(text);
            return;
        }
        StaticLayout rebuild = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth).setMaxLines(2).build();
        // line2End is the character offset just past the second laid-out line, or the whole length
        // when the text fits on one line; an empty string gives 0 either way.
        int line2End = (rebuild.getLineCount() > 1) ? rebuild.getLineEnd(1) : text.length();
        if (line2End <= 0) {
            line2End = text.length();
        }
        SpannableStringBuilder textContentBuilder = new SpannableStringBuilder(a0.LJLI(text.substring(0, line2End)).toString());
        // "..." is added only when the text was actually cut.
        if (line2End < text.length()) {
            textContentBuilder.append("...");
        }
        textContentBuilder.append(" ");
        if (showIcon) {
            Drawable drawableResource = DisplayUtils3.getDrawableResource(R.drawable.er5);
            if (drawableResource != null) {
                drawableResource.setBounds(0, 0, dimension4, dimension4);
                DrawableSpan3 drawableSpan = new DrawableSpan3(drawableResource);
                // The icon covers exactly the one space appended next, via flag 33
                // (SPAN_EXCLUSIVE_EXCLUSIVE); if setSpan throws, that space stays as plain text.
                int length = textContentBuilder.length();
                textContentBuilder.append(" ");
                try {
                    textContentBuilder.setSpan(drawableSpan, length, length + 1, 33);
                } catch (Throwable e) {}
            }
        }
        textContentBuilder.append(" ");
        // The attribute differs for right-to-left layouts; if it does not resolve, no second icon
        // is added.
        StatefulShapeDrawable statefulShapeDrawable = ThemeAttributeResolver.resolveDrawable(DisplayUtils3.isRtl() ? R.attr.cyg : R.attr.cyt, this.textView.getContext());
        if (statefulShapeDrawable != null) {
            statefulShapeDrawable.setTint(ThemeAttributeResolver.resolveColor(R.attr.en4, this.textView.getContext()));
            statefulShapeDrawable.setBounds(0, 0, icon2Width, icon2Width);
            statefulShapeDrawable.setBounds(0, 0, icon2Width, icon2Width);
            DrawableSpan3 drawableSpan2 = new DrawableSpan3(statefulShapeDrawable);
            int length2 = textContentBuilder.length();
            textContentBuilder.append(" ");
            try {
                textContentBuilder.setSpan(drawableSpan2, length2, length2 + 1, 33);
            } catch (Throwable e) {}
        }
        this.textView.setText(textContentBuilder);
    }
}
