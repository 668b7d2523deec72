/*
 * Returns two paragraph styles together for the same range: a block span and a line-height span
 * built from a converted value of 1.
 */
package app.ui;

import android.text.style.LineHeightSpan;
import android.text.style.ParagraphStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LineHeightStyleFactory implements SpanFactory2 {
    @Override
    @Nullable
    public final Object create(@NonNull RenderContext3 renderContext, @NonNull PropStore props) {
        LineHeightSpan span = LineHeightSpanFactory.createSpan(ConverterUtil.convert(1));
        return new ParagraphStyle[]{new BlockSpan(renderContext.context), span};
    }
}
