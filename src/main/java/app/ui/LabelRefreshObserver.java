/*
 * LiveData observer that ignores the emitted value and, on every change, asks the held label
 * container widget to refresh its label.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;

public final class LabelRefreshObserver<T> implements Observer<T> {
    public final LabelContainerWidget widget;

    public LabelRefreshObserver(LabelContainerWidget labelContainerWidget) {
        this.widget = labelContainerWidget;
    }

    @Override
    public final void onChanged(T t) {
        widget.refreshLabel();
    }
}
