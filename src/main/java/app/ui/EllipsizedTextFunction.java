/*
 * Function that ellipsizes text to a given width with the view's paint, joins the result with
 * suffixText through concatWithSpans and asks the view whether it fits the stored width.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

public final class EllipsizedTextFunction extends LambdaBase implements Function1 {
    public final CharSequence text;
    public final ExpandableTextView6 expandableTextView;
    public final CharSequence suffixText;
    public final float width;

    public EllipsizedTextFunction(CharSequence text, ExpandableTextView6 expandableTextView, CharSequence suffixText, float width) {
        super(1);
        this.text = text;
        this.expandableTextView = expandableTextView;
        this.suffixText = suffixText;
        this.width = width;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its int value is the trial width, while the width field
        // is the fixed limit checked against.
        int availableWidth = ((Number) obj).intValue();
        CharSequence ellipsize = TextUtils.ellipsize(this.text, this.expandableTextView.getPaint(), availableWidth, TextUtils.TruncateAt.END);
        ExpandableTextView6 textView = this.expandableTextView;
        CharSequence suffixText = this.suffixText;
        float width = this.width;
        return textView.fitsWidth(ExpandableTextView6.concatWithSpans(suffixText, ellipsize), width);
    }
}
