/*
 * Declares notifications for a fragment navigation host: container ready, a tagged switch between
 * two fragments, a navigation request with flags and a bundle, a new intent, a reset, and a view
 * attach.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public interface FragmentNavigationCallback {
    void onContainerReady(ViewGroup viewGroup);

    void onFragmentChanged(String str, Fragment fragment, Fragment fragment2);

    void onNavigate(String str, String str2, boolean z, boolean z2, Bundle bundle, String str3);

    void onNewIntent(Intent intent);

    void onReset();

    void onViewAttached(View view);
}
