/*
 * A single shared implementation of LinkRoomConfig that holds no state. Every setter and event
 * method does nothing. Getters return null, false, zero or an empty string, and the maps returned
 * are empty. The one exception is getServerTime, which returns the current time.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import alrelin.linkmic.common.CohostUserInfo;

public final class NoOpCoHostState implements LinkRoomConfig {
    public static final NoOpCoHostState INSTANCE = new NoOpCoHostState();

    @Override // app.ui.LinkRoomConfig
    public final long getServerTime() {
        // This is the only method here that reads anything outside the object; it returns
        // TimeUtils5.now() rather than zero.
        return TimeUtils5.now();
    }

    @Override // app.ui.LinkRoomConfig
    public final Map<Long, Long> emptyLongMap() {
        // A new mutable LinkedHashMap is built on every call, so entries a caller adds are not
        // seen by other callers.
        return new LinkedHashMap();
    }

    @Override // app.ui.LinkRoomConfig
    public final Map<Long, Boolean> emptyBooleanMap() {
        return new LinkedHashMap();
    }

    @Override // app.ui.LinkRoomConfig
    public final Map<Long, Map<Long, CohostUserInfo>> getCohostUserMap() {
        // Unlike the two maps above, this returns MapUtilsKt.emptyMap() rather than building a new
        // LinkedHashMap.
        return MapUtilsKt.emptyMap();
    }

    @Override // app.ui.LinkRoomConfig
    public final Boolean getMuteState(long j) {
        // The boxed return type lets this return null for every id, rather than false.
        return null;
    }

    @Override // app.ui.LinkRoomConfig
    public final boolean isConnected() {
        return false;
    }

    @Override // app.ui.LinkRoomConfig
    public final void onMessage(String str) {
    }

    @Override // app.ui.LinkRoomConfig
    public final RoomState getStateInfo() {
        // Callers must handle null here, and also from getCurrentCohost and getPendingCohost.
        return null;
    }

    @Override // app.ui.LinkRoomConfig
    public final void onCohostRemoved(long j) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void setCohostInfo(SeiFrameInfo seiFrameInfo) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void onStatusChanged(String str) {
    }

    @Override // app.ui.LinkRoomConfig
    public final String getLabel() {
        // getLabel, getErrorMessage and getStatusLabel all return an empty string rather than
        // null.
        return "";
    }

    @Override // app.ui.LinkRoomConfig
    public final SeiFrameInfo getCurrentCohost() {
        return null;
    }

    @Override // app.ui.LinkRoomConfig
    public final void reset() {
    }

    @Override // app.ui.LinkRoomConfig
    public final void setCohostUserMap(Map<Long, ? extends Map<Long, CohostUserInfo>> map) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void removeCohost(long j) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void onCohostAdded(long j) {
    }

    @Override // app.ui.LinkRoomConfig
    public final String getErrorMessage() {
        return "";
    }

    @Override // app.ui.LinkRoomConfig
    public final void onNotice(String str) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void clearState() {
    }

    @Override // app.ui.LinkRoomConfig
    public final void onInviteUpdate(long j, InviteInfo inviteInfo) {
    }

    @Override // app.ui.LinkRoomConfig
    public final SeiFrameInfo getPendingCohost() {
        return null;
    }

    @Override // app.ui.LinkRoomConfig
    public final boolean isMuted() {
        return false;
    }

    @Override // app.ui.LinkRoomConfig
    public final void setPendingCohost(SeiFrameInfo seiFrameInfo) {
    }

    @Override // app.ui.LinkRoomConfig
    public final String getStatusLabel() {
        return "";
    }

    @Override // app.ui.LinkRoomConfig
    public final void updateCohost(long j) {
    }

    @Override // app.ui.LinkRoomConfig
    public final long getCohostCount() {
        // The count, duration and channel id are all zero, which matches isConnected always
        // returning false.
        return 0;
    }

    @Override // app.ui.LinkRoomConfig
    public final void setMicEnabled(boolean z) {
    }

    @Override // app.ui.LinkRoomConfig
    public final void onTimeout(long j) {
    }

    @Override // app.ui.LinkRoomConfig
    public final long getDuration() {
        return 0;
    }

    @Override // app.ui.LinkRoomConfig
    public final long getChannelId() {
        return 0;
    }
}
