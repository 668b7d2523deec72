/*
 * Hooks into a fragment's view lifecycle: creation with saved state, view inflation, view created,
 * and view destruction.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.ies.uikit.base.AbsFragment;

public interface FragmentViewCallback2 {
    void onCreate(AbsFragment fragment, Bundle bundle);

    View onCreateView(AbsFragment fragment, LayoutInflater layoutInflater);

    void onDestroyView();

    void onViewCreated(AbsFragment absFragment, View view);
}
