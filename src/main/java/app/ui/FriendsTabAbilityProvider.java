/*
 * Looks up friends-tab abilities from the ability registry: tab layout, social tab protocol,
 * bottom tab layout, bottom avatar and router. Each ability has a core getter that takes a
 * search-tree scope and casts the registry result to the wanted interface. The context, fragment
 * and host variants first build that scope from a host activity or a fragment, then delegate.
 * Context variants return null when the context has no host activity. Fragment variants return
 * null when the fragment has no fragment manager. Every registry call and scope builder here
 * receives null as its last argument.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility;
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomTabLayoutAbility;
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabLayoutAbility;
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabRouterAbility;
import com.ss.android.ugc.aweme.friendstab.interfaces.ISocial2TabProtocolAbility;

public final class FriendsTabAbilityProvider {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolves the host activity behind the context; when none is found, the method returns null
     * without touching the registry.
     */
    public static IFriendsTabLayoutAbility getTabLayoutAbilityFromContext(Context context) {
        HostActivity findHostActivity = TuxDialogHelper.findHostActivity(context);
        return findHostActivity != null ? getTabLayoutAbility(AbilityScope.forHost(findHostActivity, null)) : null;
    }

    /**
     * A fragment that is not associated with a fragment manager returns null before any scope is
     * built.
     */
    public static IFriendsTabLayoutAbility getTabLayoutAbilityFromFragment(Fragment fragment) {
        if (fragment.getFragmentManager() == null) {
            return null;
        }
        return getTabLayoutAbility(AbilityScope.forFragment(fragment, null));
    }

    /**
     * A registry result of another type would fail this cast with ClassCastException, while a null
     * result is returned as null.
     */
    public static IFriendsTabLayoutAbility getTabLayoutAbility(SearchTreeEntry searchTreeEntry) {
        return (IFriendsTabLayoutAbility) AbilityRegistry.getAbility(searchTreeEntry, IFriendsTabLayoutAbility.class, null);
    }

    public static ISocial2TabProtocolAbility getSocial2TabAbilityFromContext(Context context) {
        HostActivity findHostActivity = TuxDialogHelper.findHostActivity(context);
        return findHostActivity != null ? getSocial2TabAbility(AbilityScope.forHost(findHostActivity, null)) : null;
    }

    /**
     * Unlike the context variant, this takes the host directly and performs no null check on it.
     */
    public static ISocial2TabProtocolAbility getSocial2TabAbilityFromHost(HostActivity hostActivity) {
        return getSocial2TabAbility(AbilityScope.forHost(hostActivity, null));
    }

    public static ISocial2TabProtocolAbility getSocial2TabAbility(SearchTreeEntry searchTreeEntry) {
        return (ISocial2TabProtocolAbility) AbilityRegistry.getAbility(searchTreeEntry, ISocial2TabProtocolAbility.class, null);
    }

    public static IBottomTabLayoutAbility getBottomTabLayoutAbilityFromContext(Context context) {
        HostActivity findHostActivity = TuxDialogHelper.findHostActivity(context);
        return findHostActivity != null ? getBottomTabLayoutAbility(AbilityScope.forHost(findHostActivity, null)) : null;
    }

    /**
     * Uses the same fragment-manager guard as the tab-layout fragment variant.
     */
    public static IBottomTabLayoutAbility getBottomTabLayoutAbilityFromFragment(Fragment fragment) {
        if (fragment.getFragmentManager() == null) {
            return null;
        }
        return getBottomTabLayoutAbility(AbilityScope.forFragment(fragment, null));
    }

    public static IBottomTabLayoutAbility getBottomTabLayoutAbility(SearchTreeEntry searchTreeEntry) {
        return (IBottomTabLayoutAbility) AbilityRegistry.getAbility(searchTreeEntry, IBottomTabLayoutAbility.class, null);
    }

    public static IBottomFriendsTabAvatarAbility getBottomAvatarAbilityFromContext(Context context) {
        HostActivity findHostActivity = TuxDialogHelper.findHostActivity(context);
        return findHostActivity != null ? getBottomAvatarAbility(AbilityScope.forHost(findHostActivity, null)) : null;
    }

    public static IBottomFriendsTabAvatarAbility getBottomAvatarAbility(SearchTreeEntry searchTreeEntry) {
        return (IBottomFriendsTabAvatarAbility) AbilityRegistry.getAbility(searchTreeEntry, IBottomFriendsTabAvatarAbility.class, null);
    }

    /**
     * The router lookup has only a host-based form and builds the host scope inline instead of
     * going through a scope overload.
     */
    public static IFriendsTabRouterAbility getRouterAbility(HostActivity hostActivity) {
        return (IFriendsTabRouterAbility) AbilityRegistry.getAbility(AbilityScope.forHost(hostActivity, null), IFriendsTabRouterAbility.class, null);
    }
}
