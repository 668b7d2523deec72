/*
 * View contract for a guest's fan-ticket display: visibility, ticket updates from plain values,
 * named scenes or the score component, ticket style, and user info.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public interface GuestTicketView extends GuestView {
    void setVisibility(boolean z);

    void updateTicket(long j, String str);

    void updateTicket(String str, long j, String str2);

    void updateTicketByComponent(long j, int i);

    void updateTicketStyleByComponent(TicketStyle ticketStyle);

    void updateUserInfo(User user);
}
