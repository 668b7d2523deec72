/*
 * Host contract: loading and status visibility, content fragment access and hiding, room request
 * binding and room entry.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public interface LiveHostView {
    void showLoading(int visibility);
    void setStatus(int visibility);
    Fragment getContentFragment();
    void hideContent();
    void bindRequest(RoomRequestHolder requestHolder);
    void enterRoom(EnterRoomConfig config, TopLiveStateHolder state);
}
