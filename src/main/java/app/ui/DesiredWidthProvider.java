/*
 * Lazily measures the width that a slice of text needs with the view's paint. The slice runs from
 * start to the end index held in a shared IntHolder, and a fixed padding is added.
 */
package app.ui;

import android.text.Layout;

import kotlin.jvm.functions.Function0;

public final class DesiredWidthProvider extends LambdaBase implements Function0 {
    public final IntHolder endRef;
    public final float padding;
    public final int start;
    public final ItemTextView text;
    public final String textStr;

    public DesiredWidthProvider(String textStr, int i, IntHolder intHolder, ItemTextView itemTextView, float f) {
        super(0);
        this.textStr = textStr;
        this.start = i;
        this.endRef = intHolder;
        this.text = itemTextView;
        this.padding = f;
    }

    @Override
    public final Object invoke() {
        // The end index is read at each call, so changes made to the holder after construction are
        // picked up.
        return Float.valueOf(Layout.getDesiredWidth(this.textStr, this.start, this.endRef.element, this.text.getPaint()) + this.padding);
    }
}
