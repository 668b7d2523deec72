/*
 * Supplies the pages of a ViewPager2 for a live event's guest screen, one page per entry in
 * tabTypes. Type 0 builds a LiveEventInviteGuestFragment with the share package, source and
 * invited user ids. Type 1 builds a LiveEventRegisteredGuestFragment with the source, live id and
 * registered users. Any other type yields an empty Fragment. The page count is the size of
 * tabTypes, which starts empty, so there are no pages until entries are added to it.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventInviteGuestFragment;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventRegisteredGuestFragment;
import com.ss.android.ugc.aweme.sharer.model.MultiGuestLiveEventRegisteredUser;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class LiveEventPagerAdapter extends FragmentStateAdapter {
    /**
     * The first element holds known guest ids and the second holds registered users; either may be
     * null.
     */
    public final Pair<List<Long>, List<MultiGuestLiveEventRegisteredUser>> guestPair;
    public final long liveId;
    public final SharePackage sharePackage;
    public final String source;
    /**
     * Tab type for each page position; the list is mutable and owned by this adapter.
     */
    public final List<Integer> tabTypes;

    public LiveEventPagerAdapter(Fragment fragment, SharePackage sharePackage, String source, Pair<? extends List<Long>, ? extends List<MultiGuestLiveEventRegisteredUser>> guestPair, long liveId) {
        super(fragment);
        this.sharePackage = sharePackage;
        this.source = source;
        this.guestPair = (Pair<List<Long>, List<MultiGuestLiveEventRegisteredUser>>) (Pair) guestPair;
        this.liveId = liveId;
        this.tabTypes = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.tabTypes.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Set hashSet;
        ArrayList arrayList;
        // The type at position i is read through ListProtector and unboxed via Number.
        if (((Number) ListProtector.get(this.tabTypes, i)).intValue() == 0) {
            SharePackage sharePackage = this.sharePackage;
            String sourceName = this.source;
            Iterable iterable = this.guestPair.getFirst();
            // Known guest ids plus the ids of already registered users
            if (!(iterable == null || (hashSet = ListUtils.toHashSet(iterable)) == null)) {
                List<MultiGuestLiveEventRegisteredUser> registeredUsers = this.guestPair.getSecond();
                ArrayList registeredIds;
                if (registeredUsers != null) {
                    // The id list is sized from the registered-user list.
                    registeredIds = new ArrayList(CollectionUtils.mapSize(registeredUsers, 10));
                    for (MultiGuestLiveEventRegisteredUser user : registeredUsers) {
                        Long uid = user.uid;
                        // A registered user with a null uid contributes id 0.
                        registeredIds.add(Long.valueOf(uid != null ? uid.longValue() : 0L));
                    }
                } else {
                    registeredIds = new ArrayList();
                }
                // The set removes duplicates. For example, guest ids [5, 7] and registered uids
                // [7, null] give the set {5, 7, 0}.
                hashSet.addAll(registeredIds);
                // The resulting list follows hash-set iteration order, not input order.
                arrayList = new ArrayList(hashSet);
            } else {
                // Without a guest id list, invitedUserIds is null even when registered users
                // exist.
                arrayList = null;
            }
            // Most options get fixed values. Only sharePackage, source and invitedUserIds come
            // from this adapter.
            LiveEventInviteGuestFragment liveEventInviteGuestFragment = new LiveEventInviteGuestFragment();
            liveEventInviteGuestFragment.selectedUserIds = null;
            liveEventInviteGuestFragment.isMultiSelect = false;
            liveEventInviteGuestFragment.inviteController = null;
            liveEventInviteGuestFragment.isGroupMode = false;
            liveEventInviteGuestFragment.sharePackage = sharePackage;
            liveEventInviteGuestFragment.content = null;
            liveEventInviteGuestFragment.extraParams = null;
            liveEventInviteGuestFragment.contactIds = null;
            liveEventInviteGuestFragment.shareListener = null;
            liveEventInviteGuestFragment.searchHint = null;
            liveEventInviteGuestFragment.showSearchBar = true;
            liveEventInviteGuestFragment.isFromChat = false;
            liveEventInviteGuestFragment.isFullScreen = false;
            liveEventInviteGuestFragment.showTitleBar = true;
            liveEventInviteGuestFragment.isDarkTheme = false;
            liveEventInviteGuestFragment.isKeyboardVisible = false;
            liveEventInviteGuestFragment.autoShowKeyboard = false;
            liveEventInviteGuestFragment.panelConfig = InviteGuestPanelConfig.INSTANCE;
            liveEventInviteGuestFragment.hideRecentContacts = false;
            liveEventInviteGuestFragment.source = sourceName;
            liveEventInviteGuestFragment.invitedUserIds = arrayList;
            return liveEventInviteGuestFragment;
        } else if (((Number) ListProtector.get(this.tabTypes, i)).intValue() != 1) {
            // Unknown tab types get a blank Fragment.
            return new Fragment();
        } else {
            String sourceName = this.source;
            long id = this.liveId;
            List<MultiGuestLiveEventRegisteredUser> registeredUsers = this.guestPair.getSecond();
            LiveEventRegisteredGuestFragment liveEventRegisteredGuestFragment = new LiveEventRegisteredGuestFragment();
            liveEventRegisteredGuestFragment.source = sourceName;
            liveEventRegisteredGuestFragment.liveId = id;
            // The registered-user list reference is passed on as is; it may be null.
            liveEventRegisteredGuestFragment.registeredUsers = registeredUsers;
            return liveEventRegisteredGuestFragment;
        }
    }
}
