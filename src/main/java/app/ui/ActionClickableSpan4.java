/*
 * Debounced click handler that runs the click callback of a PublicScreenTextMessage; its debounce
 * hook does nothing.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

public final class ActionClickableSpan4
extends DebouncedClickListener5 {
    public final PublicScreenTextMessage textMessage;

    public ActionClickableSpan4(PublicScreenTextMessage publicScreenTextMessage) {
        this.textMessage = publicScreenTextMessage;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.textMessage.onClick.invoke();
    }

    @Override
    public final void onDebounced() {
    }

    /**
     * Left empty, so the TextPaint is not changed here.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
