/*
 * Clickable text span tied to an IabHistoryGuideView. A click launches through AdWebBarCache with
 * the guide's Context and SparkContext, then notifies an optional AdWebListener. Drawing sets a
 * styled typeface, removes the underline and applies a theme color.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class IabHistoryLinkSpan extends BaseClickableSpan {
    public final IabHistoryGuideView guideView;
    public final SparkContext sparkContext;
    public final AdWebListener listener;

    public IabHistoryLinkSpan(final IabHistoryGuideView guideView, final SparkContext sparkContext, final AdWebListener listener) {
        this.guideView = guideView;
        this.sparkContext = sparkContext;
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        AdWebBarCache.launch(
            this.guideView.getContext(),
            this.sparkContext,
            1,
            null,
            -1
        );

        // The listener is optional; a null listener is skipped after the launch has already run.
        AdWebListener listener = this.listener;
        if (listener != null) {
            listener.onLinkClicked();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setStyle(31);
        textPaint.setTypeface(typefaceBuilder.getTypeface());
        textPaint.setUnderlineText(false);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.a11, this.guideView.getContext());
        // If the theme attribute does not resolve to a color, the paint keeps its existing color.
        if (color != null) {
            textPaint.setColor(color.intValue());
        }
    }
}
