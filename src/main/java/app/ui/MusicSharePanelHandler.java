/*
 * Reacts to share-complete events for music by attaching the share service's toolbar to the
 * activity and view of the fragment hosting the given MusicDescAssem.
 */
package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem;

public final class MusicSharePanelHandler {
    public final MusicDescAssem assem;

    public MusicSharePanelHandler(MusicDescAssem musicDescAssem) {
        this.assem = musicDescAssem;
        Music music = musicDescAssem.music;
        if (music != null) {
            music.getMusicName();
        }
    }

    @Subscribe
    public final void onShareCompleteEvent(ShareCompleteEvent shareCompleteEvent) {
        // Events for any other item type are ignored.
        if (TextUtils.equals("music", shareCompleteEvent.itemType)) {
            Fragment findHostFragment = FragmentUtils.findHostFragment(this.assem);

            HostActivity activity = null;
            // Without a host fragment or an attached activity, nothing happens. The fragment is
            // looked up again to get its view, which is passed as null if that second lookup finds
            // no fragment.
            if (findHostFragment != null && (activity = findHostFragment.getActivity()) != null) {
                IMSharePanelApi.Companion.getClass();
                ImSharePanelListener shareService = SharePanelConfig2.get().getShareService();
                Fragment findHostFragment2 = FragmentUtils.findHostFragment(this.assem);
                shareService.attachToolbar(activity, findHostFragment2 != null ? findHostFragment2.getView() : null, shareCompleteEvent);
            }
        }
    }
}
