/*
 * Builds the mutual-list fragment by fetching IFriendsService from ServiceManager and passing the
 * source, tracking info, position and callback straight through. The factory keeps no state.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friends.service.IFriendsService;
import com.ss.android.ugc.aweme.relation.muflist.MufPageTrackInfo;

import kotlin.jvm.functions.Function0;

public final class FriendsFragmentFactory {
  public static final FriendsFragmentFactory INSTANCE = new FriendsFragmentFactory();

  public static Fragment createFragment(CellSource source, MufPageTrackInfo info, int position, Function0 callback) {
    // The service lookup result is cast directly, so a missing service surfaces here rather than
    // inside the fragment.
    return ((IFriendsService) ServiceManager.get().getService(IFriendsService.class)).createMufListFragment(source, info, position, callback);
  }
}
