/*
 * Accessor for interaction state: battle room, link room config, match settings, match room and
 * status, rival room and switch state, plus membership checks, reset and setters.
 */
package app.ui;

public interface InteractStateProvider {
    BattleRoomInfo getBattleRoom();

    LinkRoomConfig getLinkRoomConfig();

    MatchDataSource getMatchSettings();

    MultiGuestController getMatchRoom();

    GiftModeStore getMatchStatus();

    RivalRoomState getRoomState();

    InteractSession getSwitchState();

    boolean isLinkMember(SceneProvider runtime);

    boolean isMatchMember(SceneProvider runtime);

    void resetMatch();

    void setIsAnchor(boolean isAnchor);

    void setPlayerTag(String tag);

    void setRoomTag(String tag);

    InteractSession setSwitchState(boolean opened);
}
