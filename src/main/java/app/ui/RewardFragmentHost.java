/*
 * Contract for a host that supplies a Fragment and takes a FragmentManager. It binds items or
 * auto-open items with their listeners, and updates, removes or clears items by index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface RewardFragmentHost {
    void attachFragmentManager(FragmentManager fragmentManager);

    void bindAutoOpenItem(Object obj, AdContainerDelegate adContainerDelegate, HostActivity hostActivity, GmtAutoOpenClickListener gmtAutoOpenClickListener);

    void bindItem(Object obj, ItemData itemData, HostActivity hostActivity, GmtRewardAdListener gmtRewardAdListener);

    void clearItems();

    Fragment getFragment();

    void onDestroyView();

    void removeItem(int i);

    void updateItem(int i, Object obj);
}
