/*
 * Contract for a live session view: room loading, live and error data, adapter access, showing a
 * panel, setting a listener and clearing.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

public interface LiveSessionView extends StateRepository {
    void clear();

    MutableLiveData getErrorData();

    MutableLiveData getLiveData();

    void loadRoom(long id, RoomInfo roomInfo);

    SessionAdapter getAdapter();

    void showPanel(FragmentManager fragmentManager);

    void setListener(SessionListener sessionListener);
}
