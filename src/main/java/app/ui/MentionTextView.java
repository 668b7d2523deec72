/*
 * Mention text view that turns off the tap-highlight colour and logs, rather than rethrows,
 * exceptions from the inherited measure pass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class MentionTextView extends ClickSpanWorkaroundTextView {
    public MentionTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Colour 0 is fully transparent, so tapped links show no highlight box.
        setHighlightColor(0);
    }

    @Override
    public void onMeasure(int i, int i2) {
        try {
            super.onMeasure(i, i2);
        } catch (Exception e) {
            ToolsLog.error("MentionTextView super.onMeasure error", e);
        }
    }
}
