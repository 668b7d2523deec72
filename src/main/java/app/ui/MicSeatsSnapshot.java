/*
 * A read-only contract exposing a link session's seat state. It provides several LinkUser lists, a
 * guest count and two LinkerInfo values, and has no setters.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface MicSeatsSnapshot {
    List<LinkUser> getApplyList();

    int getGuestCount();

    List<LinkUser> getInviteList();

    List<LinkUser> getKickList();

    List<LinkUser> getMicSeatUsers();

    LinkerInfo getLinkerStatus();

    List<LinkUser> getAudienceList();

    List<LinkUser> getMicSeats();

    List<LinkUser> getPendingGuests();

    LinkerInfo getPkInfo();
}
