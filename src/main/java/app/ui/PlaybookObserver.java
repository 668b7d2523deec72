/*
 * Forwards each observed value, cast to PlaybookHolder, to PlaybookListView.bindDetail.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PlaybookObserver<T> implements Observer {
    public final PlaybookListView viewModel;

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.bindDetail((PlaybookHolder) obj);
    }

    public PlaybookObserver(PlaybookListView viewModel) {
        this.viewModel = viewModel;
    }
}
