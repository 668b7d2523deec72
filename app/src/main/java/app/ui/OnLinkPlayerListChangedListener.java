/*
 * Callback that receives two LinkPlayerInfo lists when the link player list changes.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

public interface OnLinkPlayerListChangedListener {
    void onPlayerListChanged(List<? extends LinkPlayerInfo> list, List<? extends LinkPlayerInfo> list2);
}
