/*
 * Runnable that lays out a ScalableTextView2's text at its current inner width with StaticLayout.
 * When the text needs more than two lines, it calls TextStyleHelper.applyTextAppearance with 9 and
 * 700, limits the view to two lines and sets an end ellipsis. It then applies any colour held in
 * colorBox. run brackets this work in TraceLogger begin and end calls.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BannerTextConfigurer implements Runnable {
    public final ScalableTextView2 textView;
    public final ValueBox<Integer> colorBox;

    public BannerTextConfigurer(ScalableTextView2 textView, ValueBox<Integer> colorBox) {
        this.textView = textView;
        this.colorBox = colorBox;
    }

    public final void ellipsizeAfterTwoLines() {
        ScalableTextView2 view = this.textView;
        Integer num;
        if (view == null) {
            return;
        }
        ValueBox<Integer> box = this.colorBox;
        // Width excludes horizontal padding and is read now, so the check reflects the size the
        // view has when the runnable runs.
        int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        TextPaint paint = view.getPaint();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        float lineSpacingMultiplier = view.getLineSpacingMultiplier();
        float lineSpacingExtra = view.getLineSpacingExtra();
        boolean includeFontPadding = view.getIncludeFontPadding();
        StaticLayout staticLayout = new StaticLayout(view.getText(), paint, availableWidth, alignment, lineSpacingMultiplier, lineSpacingExtra, includeFontPadding);
        if (staticLayout.getLineCount() > 2) {
            TextStyleHelper.applyTextAppearance(view, 9, 700);
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        // A null box element leaves the current text colour unchanged.
        if (((Integer) box.element) == null) {
            num = null;
        } else {
            num = (Integer) box.element;
        }
        if (num != null) {
            view.setTextColor(num.intValue());
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("BindSubFestBannerKt@456f.configureSubFestBannerText$4");
        try {
            ellipsizeAfterTwoLines();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter accepts are swallowed so end still runs; others are
            // rethrown.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BindSubFestBannerKt@456f.configureSubFestBannerText$4");
    }
}
