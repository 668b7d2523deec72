/*
 * Fallback InteractStateProvider singleton. State getters return empty or no-op objects, and
 * setters, resets and tag changes do nothing. The match settings and match room getters return
 * null, so callers must null-check those two.
 */
package app.ui;

public final class NoOpInteractionDelegate implements InteractStateProvider {

    public static final NoOpInteractionDelegate INSTANCE = new NoOpInteractionDelegate();

    @Override
    public final GiftModeStore getMatchStatus() {
        // Unlike the other getters, this builds a new empty repository on every call.
        return new EmptyDesignatedGiftRepository();
    }

    @Override
    public final RivalRoomState getRoomState() {
        return EmptyInteractState.EMPTY;
    }


    @Override
    public final LinkRoomConfig getLinkRoomConfig() {
        return NoOpCoHostState.INSTANCE;
    }

    @Override
    public final GrowthInfo getSwitchState() {
        return NoOpInteractSession.INSTANCE;
    }

    @Override
    public final MatchDataSource getMatchSettings() {
        return null;
    }

    @Override
    public final MultiGuestController getMatchRoom() {
        return null;
    }

    @Override
    public final BattleRoomInfo getBattleRoom() {
        // Pairs with NoOpCrossRoomDataStore, so battle-room reads and writes stay inert.
        return NoOpCrossRoomDataStore.INSTANCE;
    }

    @Override
    public final void setPlayerTag(String s) {
    }

    @Override
    public final void setIsAnchor(boolean isAnchor) {
    }

    /**
     * The flag is ignored, and the same no-op session comes back as from getSwitchState.
     */
    @Override
    public final GrowthInfo setSwitchState(boolean data) {
        return NoOpInteractSession.INSTANCE;
    }

    @Override
    public final void resetMatch() {
    }

    @Override
    public final void clearPlayerTag(String tag) {
    }

    @Override
    public final boolean isSceneLinkMember(SceneProvider scene) {
        // Both membership checks answer true for any scene, null included, so code gated on
        // membership still runs under this fallback.
        return true;
    }

    @Override
    public final boolean isLinkMember(SceneProvider scene) {
        return true;
    }

}
