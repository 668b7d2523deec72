/*
 * Read-only accessors that describe one link-mic participant's channel, seat, role, status, name,
 * join time and mute state.
 */
package app.ui;

public interface LinkMicParticipant {
	long getChannelId();

	long getChannelIdFor(boolean z);

	int getRole();

	SeatInfo getSeatInfo();

	int getSeatIndex();

	int getStatus();

	String getUserName();

	long getJoinTime();

	boolean isMuted();
}
