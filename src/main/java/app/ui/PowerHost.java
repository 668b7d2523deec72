/*
 * Describes what a list host exposes to pages and cells: Android context, lifecycle, current
 * activity and fragment, list config, item count and index lookups, and refresh.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public interface PowerHost {
    HostActivity getCurrentActivity();

    Context getContext();

    LifecycleOwner getLifecycleOwner();

    Fragment getCurrentFragment();

    int getItemCount();

    ListConfig3 getListConfig();

    int indexOfCell(PowerPageHost page);

    int indexOfPage(PowerPageHost page);

    void refresh();
}
