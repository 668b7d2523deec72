/*
 * Serves music-tab data through IProfileMusicTabService, which is looked up from ServiceManager on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;

public final class ProfileMusicTabRepository implements MusicTabRepository {
  @Override
  public final Flow fetchArtistMusicAwemeList(String value) {
    // Wraps the value in a GetArtistMusicAwemeListQuery built as a query, then fetches from the
    // list endpoint with a null final argument.
    return ServiceManager.get().getService(IProfileMusicTabService.class).fetchMusicPage(MutationFactory.getInstance().buildQuery(new GetArtistMusicAwemeListQuery(value)), "/tiktok/v1/music/aweme/list/", null);
  }

  @Override
  public final Flow updatePinnedAweme(String first, String second) {
    // Same path as the list fetch, but the request is built as a mutation and sent to the
    // pinned-update endpoint.
    return ServiceManager.get().getService(IProfileMusicTabService.class).fetchMusicPage(MutationFactory.getInstance().buildMutation(new UpdatePinnedAwemeRequest(first, second)), "/tiktok/music/pinned_aweme/update/v1/", null);
  }
}
