/*
 * Builds two request flows through MutationFactory. fetchByIdAndName sends a
 * HighlightMusicMutation built from both strings, and fetchByName runs a GetNewReleasedListQuery.
 * Each is wrapped with its own request path and a null final argument.
 */
package app.ui;

public final class HighlightMusicRepo implements CombinedOperatorApi {
    @Override
    public final FlowSource3 fetchByIdAndName(String str, String str2) {
        return MusicListUtils.wrapRequest(MutationFactory.getInstance().mutate(new HighlightMusicMutation(str, str2)), "/tiktok/user/highlight_music/set/v1/", null);
    }

    @Override
    public final FlowSource3 fetchByName(String str) {
        return MusicListUtils.wrapRequest(MutationFactory.getInstance().query(new GetNewReleasedListQuery(str)), "/tiktok/user/new_release_music/list/v1/", null);
    }
}
