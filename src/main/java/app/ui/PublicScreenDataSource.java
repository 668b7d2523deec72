/*
 * Declares a data source that is initialized, observed for view-holder state, queried for its
 * current state, given listeners and cleared.
 */
package app.ui;

import androidx.lifecycle.Observer;

public interface PublicScreenDataSource {
    void observeData(Observer<ViewHolderState<? extends HasMessageId>> observer);

    SecondaryTrayViewModel getDataState();

    void addListener(PublicScreenDataListener listener);

    void clearData();

    void init();
}
