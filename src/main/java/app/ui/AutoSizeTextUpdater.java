/*
 * Sets the title and each name view to strings from one list and gives them all one fitted text
 * size. invoke turns off platform auto-sizing, fits the title's text to the anchor's measured
 * width, then copies that size in pixels to every name view in order.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fits the text size of the title and name views to the anchor width. */
public final class AutoSizeTextUpdater extends LambdaBase implements Function0 {
    public final TextView titleView;
    public final List<String> texts;
    public final IntHolder indexRef;
    public final View anchorView;
    public final BattlePairViewHolder holder;

    public AutoSizeTextUpdater(TextView titleView, List<String> texts, IntHolder indexRef, View anchorView, BattlePairViewHolder holder) {
        super(0);
        this.titleView = titleView;
        this.texts = texts;
        this.indexRef = indexRef;
        this.anchorView = anchorView;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        this.titleView.setAutoSizeTextTypeWithDefaults(0);
        this.titleView.setText(ListUtils17.getItem(this.indexRef.element, this.texts));
        // The anchor's measured width is used, so this should run after the anchor has been
        // measured; before that the width reads 0.
        float fitTextSize = TextSizeUtils.fitTextSize(this.titleView, 12, 10, this.anchorView.getMeasuredWidth(), 0);
        // A non-positive fit result falls back to the title's current size, which the name views
        // then take.
        if (fitTextSize <= 0.0f) {
            fitTextSize = this.titleView.getTextSize();
        }
        int index = 0;
        for (Object next : this.holder.nameViews) {
            int index2 = index + 1;
            // Guards against the int counter wrapping negative on an oversized collection.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            TextView textView = (TextView) next;
            textView.setAutoSizeTextTypeWithDefaults(0);
            textView.setText(ListUtils17.getItem(index, this.texts));
            textView.setTextSize(0, fitTextSize);
            textView.invalidate();
            index = index2;
        }
        return Unit.INSTANCE;
    }
}
