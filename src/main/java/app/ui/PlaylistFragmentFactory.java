/*
 * Creates a PlaylistChoosePanelFragment whose arguments Bundle carries the aweme, the entry source
 * and method, the preselected playlist and whether the call comes from publishing.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelFragment;

public final class PlaylistFragmentFactory {

    public static PlaylistChoosePanelFragment createFragment(Aweme aweme, String enterFrom, String enterMethod, String selectedPlaylistId, String selectedPlaylistName, boolean isFromPublish) {
        Bundle bundle = new Bundle();
        // The string helper takes key, value, bundle, while the serializable and boolean helpers
        // take the bundle first; keep that order when adding keys.
        ViewUtils5.putString("key_selected_playlist_id", selectedPlaylistId, bundle);
        ViewUtils5.putString("key_selected_playlist_name", selectedPlaylistName, bundle);
        ViewUtils5.putString("enter_from", enterFrom, bundle);
        ViewUtils5.putString("enter_method", enterMethod, bundle);
        ViewUtils5.putSerializable(bundle, "key_aweme_add_to_playlist", aweme);
        ViewUtils5.putBoolean(bundle, "key_is_from_publish", isFromPublish);
        PlaylistChoosePanelFragment playlistChoosePanelFragment = new PlaylistChoosePanelFragment();
        // The arguments are attached before the fragment is returned, so they are in place before
        // anyone adds it.
        playlistChoosePanelFragment.setArguments(bundle);
        return playlistChoosePanelFragment;
    }
}
