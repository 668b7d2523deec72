/*
 * Turns an item index into a request flow: a ReportGhostEntranceNotInterestedMutation wrapped with
 * the ghost music tab set path.
 */
package app.ui;

public final class GhostMusicTabApi implements IndexedItemSource {
    @Override
    public final FlowSource3 getItemAt(int i) {
        return MusicListUtils.wrapRequest(MutationFactory.getInstance().mutate(new ReportGhostEntranceNotInterestedMutation(i)), "/tiktok/user/ghost_music_tab/set/v1/", null);
    }
}
