/*
 * Locates a DataChannelOwner and returns its DataChannel. getDataChannel first tries the
 * fragment's activity. It then walks up the fragment's parent chain. Last, it searches the
 * activity's fragment tree depth-first, using the top NavigationActivity's container fragment
 * manager when the navigation flag is on. Every search returns the first match, or null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelFragmentFinder {

    /**
     * Pre-order: each fragment is checked before its children, and an owner is returned even if
     * its provideDataChannel is null.
     */
    public static final DataChannelOwner findChannelFragment(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DataChannelOwner) {
                return (DataChannelOwner) fragment;
            }

            DataChannelOwner nestedProvider = findInChildFragments(fragment);
            if (nestedProvider != null) {
                return nestedProvider;
            }
        }

        return null;
    }

    /**
     * Detached fragments are skipped; a throwable at this level ends this fragment's search with
     * null, while each nested call catches its own.
     */
    public static final DataChannelOwner findInChildFragments(Fragment fragment) {
        try {
            if (fragment == null) return null;
            if (fragment.isDetached()) return null;

            for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
                if (childFragment instanceof DataChannelOwner) {
                    return (DataChannelOwner) childFragment;
                }

                DataChannelOwner nestedProvider = findInChildFragments(childFragment);
                if (nestedProvider != null) {
                    return nestedProvider;
                }
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    public static final DataChannelOwner findInActivity(HostActivity activity) {
        if (activity == null) return null;

        // With the flag on and a NavigationActivity on top, only its container fragment manager is
        // searched, even if nothing is found there; otherwise the activity's support fragment
        // manager is used.
        if (NavigationActivityFlag.isEnabled()) {
            ScenePageHost scenePageHost = ActivityStack.getTopHost();

            Object topActivity = scenePageHost != null ? scenePageHost.host : null;
            if (topActivity instanceof NavigationActivity) {
                FragmentManager containerFragmentManager =
                        ((NavigationActivity) topActivity).getContainerFragmentManager();

                if (containerFragmentManager != null) {
                    return findChannelFragment(containerFragmentManager);
                }
            }
        }

        return findChannelFragment(activity.getSupportFragmentManager());
    }

    @StrategyMarker
    public static final DataChannel getDataChannel(Fragment fragment) {
        Object hostActivity = fragment != null ? fragment.getActivity() : null;
        // An activity that is itself an owner wins outright, even when its channel is null.
        if (hostActivity instanceof DataChannelOwner) {
            return ((DataChannelOwner) fragment.getActivity()).provideDataChannel();
        }

        // Fallback order: the nearest owner among the fragment and its ancestors, then a downward
        // search from the activity.
        DataChannelOwner provider = findProviderUpward(fragment);

        if (provider == null) {
            provider = findInActivity(fragment != null ? fragment.getActivity() : null);
        }

        if (provider == null) {
            return null;
        }

        return provider.provideDataChannel();
    }

    /**
     * Unlike the downward search, an owner counts here only when provideDataChannel is non-null;
     * otherwise the walk moves to the parent, ending with null at the root or at a detached
     * fragment.
     */
    public static final DataChannelOwner findProviderUpward(Fragment fragment) {
        try {
            if (fragment == null) return null;
            if (fragment.isDetached()) return null;

            if (fragment instanceof DataChannelOwner && ((DataChannelOwner) fragment).provideDataChannel() != null) {
                return (DataChannelOwner) fragment;
            }

            return findProviderUpward(fragment.getParentFragment());
        } catch (Throwable ignored) {
            return null;
        }
    }
}
