/*
 * Clickable span that, on a debounced click, runs the whisper item's click callback and then tells
 * the holder it was tapped.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

public final class ReportClickableSpan extends DebouncedClickListener5 {
    public final WhisperViewHolder holder;
    public final WhisperMessageItem whisperItem;

    public ReportClickableSpan(WhisperMessageItem whisperItem, WhisperViewHolder viewHolder) {
        this.whisperItem = whisperItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onPreClick() {
    }

    @Override
    public final void onDebouncedClick(View view) {
        // onClickCallback is invoked without a null check, so it must be set before the span is
        // clicked.
        this.whisperItem.onClickCallback.invoke();
        this.holder.onTap();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
