/*
 * Refreshes the gift entry button on every value, then shows the number as text or falls back to
 * the progress layout.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class LongValueObserver<T> implements Observer<T> {

    public LongValueObserver(GiftEntryController e, EntryButton en, ProgressBarLayout z, TextView textView) {
        this.viewModel = e;
        this.button = en;
        this.countView = z;
        this.textView = textView;
    }

    @Override
    public final void onChanged(T t) {
        // The value must be a non-null Long, or the cast or the unboxing below throws.
        Long l = (Long) t;
        viewModel.updateButton(button);
        // Only Long.MIN_VALUE selects the progress layout; 8 and 0 match View.GONE and
        // View.VISIBLE, so 42 hides the layout and shows "42".
        if (l.longValue() > Long.MIN_VALUE) {
            ViewVisibilityUtils.setLayoutVisibility(countView, 8);
            ViewVisibilityUtils.setTextViewVisibility(textView, 0);
            textView.setText(l.toString());
            return;
        }
        ViewVisibilityUtils.setLayoutVisibility(countView, 0);
        ViewVisibilityUtils.setTextViewVisibility(textView, 8);
    }

    public final GiftEntryController viewModel;
    public final EntryButton button;
    public final ProgressBarLayout countView;
    public final TextView textView;
}
