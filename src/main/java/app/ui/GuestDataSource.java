/*
 * Lookup contract that the guest window presenter uses to read a guest's player info, ticket
 * state, link type, names and score type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public interface GuestDataSource {
    LinkPlayerInfo getLinkPlayerInfo(long j, String str);

    TicketIconStoreInfo getTicketState(long j, String str);

    int getUserLinkType(long j);

    String getUserName(long j);

    String getUserNickname(long j);

    int getScoreType();
}
